package com.garvavio.free;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvavio.free.data.entity.ServerItemEntity;
import com.garvavio.free.ui.activity.ListActivity;
import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;

import app.api.store.AppSettings;
import app.server.list.ServerAdapter;
import app.server.list.ServerListCallback;
import app.server.list.ServerListView;
import app.server.list.ServerListViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServerListTest extends ServerTestBase {
    private static final String LONDON = "United Kingdom, London";

    @Before
    public void noCachedPings() {
        // cachedPings is static and would carry delays from one test into the next.
        ServerListViewModel.cachedPings.clear();
    }

    @Test
    public void pickedServerReturnsToMainScreenIsSavedAndConnects() throws Exception {
        AppSettings settings = AppSettings.getInstance();
        // The stored country code must reach the servers request as country=GB.
        settings.storage.d(settings.countryCodeKey, "GB");
        ShadowVpnService.setPrepareResult(null);
        // A non-empty cache makes the list take cached delays instead of asking for pings.
        ServerListViewModel.cachedPings.put("", 1000f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bg_server).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // 1001 is the request code for opening the server list.
        assertEquals(1001, open.requestCode);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, open.intent).setup().get();
        // Six rows, with the smart entry first.
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == 6, 5000));
        assertTrue(server.requests.contains("GET /api/server/servers/?package=com.garvavio.freefast&version=1.0.0&country=GB"));
        assertEquals("Smart Server", name(row(list, 0)));
        assertEquals(LONDON, name(row(list, 3)));
        assertEquals(R.mipmap.gb, resId(row(list, 3), R.id.img_flag));
        // With no city saved, the recent section stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.layout_recent).getVisibility());

        row(list, 3).performClick();
        // Result code 2001 carries the picked server back to the main screen.
        assertEquals(2001, shadowOf(list).getResultCode());
        shadowOf(main).receiveResult(open.intent, 2001, shadowOf(list).getResultIntent());
        assertEquals(LONDON, ((TextView) main.findViewById(R.id.tv_server)).getText().toString());
        assertEquals(R.mipmap.gb, resId(main.findViewById(android.R.id.content), R.id.img_flag));
        // Connecting now: the list does not open.
        main.findViewById(R.id.bg_server).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // The pick must start connecting with city id 201.
        assertTrue(waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("GET /api/server/choice/") && r.contains("cid=201")), 3000));

        // A fresh main screen must read the saved choice.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LONDON, ((TextView) restarted.findViewById(R.id.tv_server)).getText().toString());
    }

    @Test
    public void pingsSetTheSignalsAndAreKeptForTheNextOpening() throws Exception {
        ListActivity list = open();
        // Waits until all six hosts have a cached delay and the last row shows its signal.
        assertTrue(waitFor(() -> ServerListViewModel.cachedPings.size() == 6
                && row(list, 5).findViewById(R.id.img_signal).getVisibility() == View.VISIBLE, 5000));
        // Loopback answers in under 400 ms, which maps to the strongest signal.
        assertTrue(ServerListViewModel.cachedPings.get("127.0.0.6") < 400);
        assertEquals(R.drawable.signal4, resId(row(list, 5), R.id.img_signal));

        // The next opening takes the cached delays, pings nothing and shows the saved city as recent.
        ServerListViewModel.cachedPings.put("127.0.0.4", 850f);
        AppSettings settings = AppSettings.getInstance();
        settings.storage.d(settings.chosenServerKey, new Gson().toJson(list.listAdapter.servers.get(3)));
        ListActivity again = open();
        // 850 falls in 800 to 999.9, which is level 2.
        assertEquals(R.drawable.signal2, resId(row(again, 3), R.id.img_signal));
        View recent = again.findViewById(R.id.layout_recent);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals(LONDON, name(recent));
        // Waits 1.5 s on purpose, with a condition that is never true, to show that no late ping
        // replaces the cached 850.
        waitFor(() -> false, 1500);
        assertEquals(850f, ServerListViewModel.cachedPings.get("127.0.0.4"), 0f);

        again.onBackPressed();
        assertTrue(again.isFinishing());
        // Leaving with back and no pick must return RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void everyHostIsPingedInBatchesOfTen() throws Exception {
        ServerListViewModel.cachedPings.put("", 1000f);
        ListActivity list = open();
        List<ServerItemEntity> hosts = new ArrayList<>();
        for (int i = 2; i < 26; i++) {
            hosts.add(new ServerItemEntity(false, "City" + i, i, "United States", "US", 2000f, "127.0.0." + i));
        }
        // true asks for pinging, as the responseParsing test shows.
        list.showServers(hosts, null, true);
        assertTrue(waitFor(() -> ServerListViewModel.cachedPings.size() == 24, 8000));
        for (ServerItemEntity host : hosts) {
            // Every host must replace its starting 2000 with a measured delay under 1000.
            assertTrue(host.getHost(), ServerListViewModel.cachedPings.get(host.getHost()) < 1000);
        }
    }

    @Test
    public void responseParsing() {
        ServerListViewModel model = new ServerListViewModel();
        List<Object[]> shown = new ArrayList<>();
        int[] empty = {0};
        model.viewBack = new ServerListView() {
            public void onEmpty() { empty[0]++; }
            public void setLoading(boolean loading) { }
            public void showServers(List<ServerItemEntity> servers, ServerItemEntity recent, boolean noPings) {
                shown.add(new Object[]{recent, noPings});
            }
        };
        ServerListCallback callback = new ServerListCallback(model);
        // Single quotes are swapped for double quotes. The second "basic" entry has no country and
        // is dropped.
        String json = ("{'ccc':0,'body':{'basic':[{'ctr':{'name':'X','code':'US'},'ct':[{'a':1,'b':'A','c':['h1']},"
                + "{'a':2,'b':'B','c':[]},{'a':3,'b':'C'},{'c':['h3']}]},{'ct':[{'a':4,'c':['h4']}]}]}}").replace('\'', '"');
        // Saved city B with id 2 is in the list, so it becomes the recent entry.
        ServerItemEntity saved = new ServerItemEntity(false, "B", 2, "X", "US", 300f, "h1");
        AppSettings settings = AppSettings.getInstance();
        settings.storage.d(settings.chosenServerKey, new Gson().toJson(saved));

        // Cached pings: an empty ip list keeps the previous ip, missing fields take defaults,
        // nodes without ips or countries are skipped, hosts without a cached ping count as 1000.
        ServerListViewModel.cachedPings.put("h1", 300f);
        callback.onNext(json);
        List<ServerItemEntity> servers = new ArrayList<>(model.servers);
        assertEquals(4, servers.size());
        assertTrue(servers.get(0).isSmart());
        assertEquals("X, A", servers.get(1).showName());
        assertEquals("h1", servers.get(2).getHost());
        assertEquals(300f, servers.get(2).getSpeedMs(), 0f);
        assertEquals(new ServerItemEntity(false, "", -1, "X", "US", 0f, ""), servers.get(3));
        assertEquals(1000f, servers.get(3).getSpeedMs(), 0f);
        assertEquals(saved, shown.get(0)[0]);
        // false: cached pings exist, so no pinging is asked for.
        assertEquals(false, shown.get(0)[1]);

        // No body: the list stays as it was and empty is reported.
        callback.onNext("{\"ccc\":0,\"msg\":\"\"}");
        assertEquals(servers, model.servers);
        assertEquals(1, empty[0]);
        assertEquals(1, shown.size());

        // No cached pings: speeds stay unmeasured and pinging is asked for; an unlisted saved city is no recent one.
        ServerListViewModel.cachedPings.clear();
        settings.storage.d(settings.chosenServerKey, new Gson().toJson(new ServerItemEntity(false, "Z", 9, "X", "US", 0f, "")));
        callback.onNext(json);
        assertTrue(model.servers.get(1).tempNoSpeed());
        assertNull(shown.get(1)[0]);
        assertEquals(true, shown.get(1)[1]);
    }

    @Test
    public void signalLevelFollowsDelay() {
        // Boundaries: under 400 gives signal4, 400 to 799.9 gives signal3, 800 to 999.9 gives
        // signal2, and 1000 or more gives signal1.
        float[] delays = {0.05f, 399.9f, 400f, 799.9f, 800f, 999.9f, 1000f, 2000f};
        int[] levels = {R.drawable.signal4, R.drawable.signal4, R.drawable.signal3, R.drawable.signal3,
                R.drawable.signal2, R.drawable.signal2, R.drawable.signal1, R.drawable.signal1};
        for (int i = 0; i < delays.length; i++) {
            assertEquals("delay " + delays[i], levels[i], new ServerItemEntity(false, "c", 1, "X", "US", delays[i], "h").speedLevel());
        }
        // The smart entry always shows the strongest signal; an unmeasured city shows none.
        ServerAdapter adapter = new ServerAdapter(server -> { });
        adapter.servers.add(new ServerItemEntity(true, "", -1, "", "", 2000f, ""));
        adapter.servers.add(new ServerItemEntity(false, "c", 1, "X", "US", 2000f, "h"));
        View[] rows = new View[2];
        for (int i = 0; i < 2; i++) {
            // The FrameLayout only serves as the parent for inflating each row.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        assertEquals(R.drawable.signal4, resId(rows[0], R.id.img_signal));
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.img_signal).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.img_signal).getVisibility());
    }

    private static ListActivity open() throws InterruptedException {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == 6, 5000));
        // The loading indicator must be hidden once the rows are shown.
        assertEquals(View.GONE, list.findViewById(R.id.progress_loading).getVisibility());
        return list;
    }

    private static View row(ListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Robolectric lays out no children unless measured. At 2000 px high, every row up to
        // position 5 exists, so getChildAt matches the adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.getChildAt(position);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static int resId(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
