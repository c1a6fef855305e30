package com.garvavio.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.garvavio.free.data.entity.Server;
import com.garvavio.free.data.entity.ServerItemEntity;
import com.garvavio.free.ui.activity.ReportActivity;
import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import app.ads.main.QualityChecker;
import app.api.store.AppSettings;
import app.core.CoreApp;
import app.ping.BatchPingJob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import kotlin.jvm.functions.Function1;

public class ConnectFlowTest extends ServerTestBase {
    @Test
    public void connectAndDisconnectRoundTrip() throws Exception {
        // Both counters start at 1000, so the later totals of 5000 and 3000 must show as 4000 down
        // and 2000 up, counted from this starting point.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        // Counts earlier conn requests, so the check after connecting needs exactly one more.
        long conns = count("GET /api/server/conn/?");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        tap(main); // asks for the VPN permission first; granting it resumes connecting
        // Request code 1002 is the VPN permission request that the first tap starts.
        assertEquals(1002, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // With prepare returning null, delivering RESULT_OK lets connecting go on.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("Connecting...", text(main, R.id.tv_connect));
        // If this tap were not ignored, it would send a second conn request and break the count
        // check below.
        tap(main); // ignored while connecting
        Intent report = awaitReport(main);
        assertEquals(conns + 1, count("GET /api/server/conn/?"));
        assertEquals("P", ((Server) CoreApp.profile).getMode());
        assertEquals("Connected", text(main, R.id.tv_state));

        ReportActivity connected = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        assertEquals("VPN Connected", text(connected, R.id.tv_state));
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(3000);
        String down = Formatter.formatFileSize(main, 4000);
        // The report screen refreshes traffic on its own, so this polls for up to 3 s instead of
        // reading once.
        assertTrue(waitFor(() -> text(connected, R.id.tv_down).equals(down), 3000));
        assertEquals(Formatter.formatFileSize(main, 2000), text(connected, R.id.tv_up));
        assertEquals("Download " + down, text(main, R.id.tv_down));

        first.pause().stop().destroy(); // a new main screen shows the live state
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> text(again, R.id.tv_state).equals("Connected"), 2000));
        tap(again);
        // The disconnecting state must show at once, before the report opens.
        assertEquals("Disconnecting...", text(again, R.id.tv_state));
        report = awaitReport(again);
        assertEquals("Connect", text(again, R.id.tv_connect));
        assertEquals("VPN disconnected", text(Robolectric.buildActivity(ReportActivity.class, report).setup().get(), R.id.tv_state));
    }

    @Test
    public void failuresEndIdleWithTheirMessageAndCityChoiceConnects() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start-up requests finish, so they do not disturb the request counts taken
        // below.
        waitFor(() -> server.requests.size() >= 3, 5000);
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService("connectivity");
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, a tap must toast and send nothing. The saved network info is put
        // back afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int before = server.requests.size();
        tap(main);
        assertEquals("Network unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests.size());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Every failure below must end in the idle look: HTTP 500, the 200002 code with its region
        // message, an unreachable API address and an empty country list.
        server.failCode = 500;
        tapAndAwaitIdle(main, "Connect Failed");
        server.failCode = 200002;
        tapAndAwaitIdle(main, "According to relevant policies, we cannot provide services in your region");
        server.failCode = 0;
        // Points the API at local port 9, where no server of this test listens, so the request
        // itself fails.
        System.setProperty("app.api.server", "http://127.0.0.1:9");
        tapAndAwaitIdle(main, "Connect Failed");
        System.setProperty("app.api.server", server.baseUrl());
        JsonElement countries = server.data.get("countries");
        // The original countries are kept and restored after this attempt.
        server.data.add("countries", new JsonArray());
        tapAndAwaitIdle(main, "Connect Failed");
        server.data.add("countries", countries);
        // A latest version of 9.0, above the app's 1.0.0, ends idle without a toast but with an
        // upgrade dialog. The version is reset so later attempts are not blocked.
        server.data.getAsJsonObject("latest").addProperty("ver", "9.0");
        tapAndAwaitIdle(main, null);
        server.data.getAsJsonObject("latest").addProperty("ver", "1.0.0");
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        upgrade.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the click's queued work so the store intent gets started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.garvavio.freefast", store.getDataString());

        // The last attempt's ad goes on 1 s after showing (it would run the next pending action).
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        main.findViewById(R.id.bg_server).performClick();
        // Imitates the list screen's answer: result code 2001 with the picked city under
        // "choose_s", city id 201.
        Intent picked = new Intent().putExtra("choose_s", new ServerItemEntity(false, "London", 201, "", "GB", 5f, ""));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 2001, picked);
        awaitReport(main);
        assertEquals(201, AppSettings.getInstance().getServer().getCityServerId());
        assertTrue(server.requests.toString().contains("GET /api/server/choice/?package=com.garvavio.freefast&version=1.0.0&"));
        assertTrue(server.requests.toString().contains("&cid=201&mode=P"));
        assertEquals("London", ((Server) CoreApp.profile).getCity());
        assertEquals("Connected", text(main, R.id.tv_state));
    }

    @Test
    public void serverPickPingsInBatchesThenPicksAmongTheFastestAvailable() throws Exception {
        List<Server> twelve = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            twelve.add(new Server("", "", "127.0.0." + (i + 2), "", "", 0, "", "", 1000f));
        }
        List<Object> results = new ArrayList<>();
        // Runs the ping job to completion on the test thread. The done callback must fire exactly
        // once.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> BatchPingJob.BatchPingJob(
                s, 2, 12, 10, twelve, new ArrayList<>(), () -> { results.add("done"); return kotlin.Unit.INSTANCE; }, c));
        assertEquals(Arrays.asList("done"), results);
        for (Server pinged : twelve) {
            // Every loopback address answers, so every server must end up available.
            assertTrue(pinged.getIp(), pinged.available());
        }

        Function1<Object, Object> onResult = results::add;
        for (boolean smart : new boolean[]{false, true}) {
            MainActivity.smartRouting = smart;
            Set<Float> picked = new HashSet<>();
            // Forty rounds give each candidate a chance to be picked at least once.
            for (int i = 0; i < 40; i++) {
                List<Server> list = servers(20f, 1000f, 5f, 12f, 9f);
                new QualityChecker(list, onResult).invoke();
                shadowOf(Looper.getMainLooper()).idle();
                // The checker sorts the list in place by ascending delay.
                assertEquals(servers(5f, 9f, 12f, 20f, 1000f), list);
                picked.add(((Server) CoreApp.profile).getDelaly());
            }
            // Without smart routing, picks come only from the two fastest (5, 9), and with it from
            // the three fastest (5, 9, 12). 20 and 1000 are never picked.
            assertEquals(new HashSet<>(smart ? Arrays.asList(5f, 9f, 12f) : Arrays.asList(5f, 9f)), picked);
        }
        results.clear();
        // An empty list and a list with only delays of 1000 and 2000 must each report false once.
        new QualityChecker(new ArrayList<>(), onResult).invoke();
        new QualityChecker(servers(1000f, 2000f), onResult).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, false), results);
    }

    private static void tap(MainActivity main) {
        main.findViewById(R.id.tv_conn_response).performClick();
    }

    // Taps connect, then waits for the idle look with the given toast (null: none) and no report.
    private static void tapAndAwaitIdle(MainActivity main, String toast) throws Exception {
        ShadowToast.reset();
        tap(main);
        assertEquals("Connecting...", text(main, R.id.tv_state));
        // canToggle turns true when an attempt has finished. 15 s leaves room for the failing
        // requests.
        assertTrue(waitFor(() -> main.canToggle, 15000));
        assertEquals("Not connected", text(main, R.id.tv_state));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A failed attempt must not open the report screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static Intent awaitReport(MainActivity main) throws Exception {
        Intent[] started = {null};
        // The array lets the lambda keep the intent it took off the queue.
        assertTrue(waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 20000));
        assertEquals(ReportActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static long count(String prefix) {
        return server.requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    /**
     * Builds servers that differ only in delay, in the given order.
     */
    private static List<Server> servers(float... delays) {
        List<Server> list = new ArrayList<>();
        for (float delay : delays) {
            list.add(new Server("", "", "", "", "", 0, "", "", delay));
        }
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
