package app.api.store;

import com.garvavio.free.data.entity.ServerItemEntity;

/**
 * Its field b supplies the ServerItemEntity type that getServer passes to Gson.
 */
public final class ServerItemTypeToken extends f.i.e.f0.a<ServerItemEntity> {
}
