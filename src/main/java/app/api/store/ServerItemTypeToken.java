package app.api.store;

import com.garvavio.free.data.entity.ServerItemEntity;
import com.google.gson.reflect.TypeToken;

/**
 * Its getType() supplies the ServerItemEntity type that getServer passes to Gson.
 */
public final class ServerItemTypeToken extends TypeToken<ServerItemEntity> {
}
