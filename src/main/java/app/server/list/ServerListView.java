/*
 * Callbacks that ServerListCallback uses to report loading, an empty response, or the parsed rows
 * together with the saved server.
 */
package app.server.list;

import com.garvavio.free.data.entity.ServerItemEntity;

import java.util.List;

public interface ServerListView {
    void onEmpty();

    void setLoading(boolean loading);

    void showServers(List<ServerItemEntity> list, ServerItemEntity selected, boolean noPings);
}
