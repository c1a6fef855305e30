/*
 * Holds the parsed server rows and the view callback. getViewBack returns viewBack; if it is
 * unset, "viewBack" is passed to k.k and null is thrown.
 */
package app.server.list;

import com.garvavio.free.data.entity.ServerItemEntity;

import java.util.ArrayList;
import java.util.HashMap;

import m.q.c0;

import p.x.c.k;

public final class ServerListViewModel extends c0 {
    public ServerListView viewBack;
    public final ArrayList<ServerItemEntity> servers = new ArrayList<>();
    /**
     * Static, so every instance shares it; ServerListCallback reads it by server ip.
     */
    public static final HashMap<String, Float> cachedPings = new HashMap<>();

    public static final ServerListView getViewBack(ServerListViewModel viewModel) {
        ServerListView serverListView = viewModel.viewBack;
        if (serverListView != null) {
            return serverListView;
        }
        k.k("viewBack");
        throw null;
    }
}
