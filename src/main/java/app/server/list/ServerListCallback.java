/*
 * Turns the server-list API response into ServerItemEntity rows for ServerListViewModel and
 * reports the result to its view. The success and failure callbacks only stop loading. onBody
 * parses the JSON, rebuilds the view model's list, puts a default entry first, looks for the saved
 * server and calls showServers. Ping times come from the shared cachedPings map, keyed by server
 * ip. Any exception raised while building the list propagates unchanged through rethrow.
 */
package app.server.list;

import com.garvavio.free.data.entity.ServerItemEntity;

import app.api.ApiError;
import app.api.net.BaseCallback;
import app.api.store.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import p.x.c.k;

public final class ServerListCallback extends BaseCallback<String> {
    public final ServerListViewModel viewModel;

    @Override // app.startup2.callback.BaseCallback
    public void onSuccess(ApiError apiError) {
        super.onSuccess(apiError);
        ServerListViewModel.getViewBack(this.viewModel).setLoading(false);
    }

    @Override // app.startup2.callback.BaseCallback
    public void onFailure(int code, String message) {
        ServerListViewModel.getViewBack(this.viewModel).setLoading(false);
    }

    @Override // app.startup2.callback.BaseCallback
    public void onBody(String data) {
        try {
            ArrayList<ServerItemEntity> parsed;
            String ip;
            k.e(data, "data");
            JSONObject body = null;
            try {
                // Only the "body" object is used; a non-JSON string and a missing body both lead
                // to the empty branch below.
                body = new JSONObject(data).optJSONObject("body");
            } catch (Exception ignored) {
                // an unparsable response is handled like a missing body
            }
            if (body == null) {
                ServerListViewModel.getViewBack(this.viewModel).setLoading(false);
                ServerListViewModel.getViewBack(this.viewModel).onEmpty();
                return;
            }
            HashMap<String, Float> pings = ServerListViewModel.cachedPings;
            // The old list is cleared only once a body exists, so an empty response leaves the
            // previous rows in place.
            this.viewModel.servers.clear();
            ArrayList<ServerItemEntity> servers = this.viewModel.servers;
            JSONArray basic = body.optJSONArray("basic");
            String empty = "";
            if (basic != null && basic.length() != 0) {
                ArrayList<ServerItemEntity> list = new ArrayList<>();
                // Checked once before the loop. With an empty ping cache, setSpeedMs is never
                // called and rows keep the 2000.0f passed to the constructor.
                boolean hasPings = !pings.isEmpty();
                int length = basic.length();
                String lastIp = empty;
                for (int i = 0; i < length; i++) {
                    // Each entry needs a "ct" node array and a "ctr" country object that supplies
                    // the name and code. An entry lacking either is skipped entirely.
                    JSONObject entry = basic.getJSONObject(i);
                    if (entry != null) {
                        JSONArray nodes = entry.optJSONArray("ct");
                        if (nodes != null) {
                            JSONObject country = entry.optJSONObject("ctr");
                            if (country != null) {
                                String countryName = country.optString("name");
                                k.d(countryName, "json.optString(\"name\")");
                                String countryCode = country.optString("code");
                                k.d(countryCode, "json.optString(\"code\")");
                                int nodeCount = nodes.length();
                                for (int j = 0; j < nodeCount; j++) {
                                    JSONObject node = nodes.optJSONObject(j);
                                    if (node != null) {
                                        // Nodes without a "c" array are skipped and do not update
                                        // lastIp.
                                        JSONArray ipArray = node.optJSONArray("c");
                                        if (ipArray != null) {
                                            // an empty ip list keeps the ip of the previous entry
                                            if (ipArray.length() > 0) {
                                                ip = ipArray.optString(0);
                                                k.d(ip, "ipArray.optString(0)");
                                            } else {
                                                ip = lastIp;
                                            }
                                            String label = node.optString("b", empty);
                                            k.d(label, "json.optString(\"b\", \"\")");
                                            // Node fields: "b" is the label (default empty) and
                                            // "a" is an int (default -1). The row takes the
                                            // country name and code from its entry.
                                            ServerItemEntity serverItemEntity = new ServerItemEntity(false, label, node.optInt("a", -1), countryName, countryCode, 2000.0f, ip);
                                            if (hasPings) {
                                                Float ping = pings.get(ip);
                                                // An ip missing from a non-empty cache gets 1000.0f.
                                                // Example: a cache holding only ip1 at 45 gives 45
                                                // for ip1 and 1000 for every other ip.
                                                serverItemEntity.setSpeedMs(ping != null ? ping.floatValue() : 1000.0f);
                                            }
                                            list.add(serverItemEntity);
                                            lastIp = ip;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                parsed = list;
            } else {
                parsed = new ArrayList<>();
            }
            servers.addAll(parsed);
            // A no-argument entry is put at index 0, so the list shown is never empty, even when
            // no nodes were parsed.
            this.viewModel.servers.add(0, new ServerItemEntity());
            ServerItemEntity selected = AppSettings.getInstance().getServer();
            ServerItemEntity match = null;
            // When the saved server is the smart entry, no search runs and match stays null.
            if (!selected.isSmart()) {
                Iterator<ServerItemEntity> it = this.viewModel.servers.iterator();
                while (it.hasNext()) {
                    if (k.a(it.next(), selected)) {
                        // The saved settings object itself is passed on, not the list entry it
                        // matched through k.a.
                        match = selected;
                        break;
                    }
                }
            }
            ServerListViewModel.getViewBack(this.viewModel).setLoading(false);
            // The third argument is true exactly when the ping cache is empty.
            ServerListViewModel.getViewBack(this.viewModel).showServers(this.viewModel.servers, match, pings.isEmpty());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ServerListCallback(ServerListViewModel serverListViewModel) {
        super(false, 1);
        this.viewModel = serverListViewModel;
    }

    // passes checked exceptions such as JSONException on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
