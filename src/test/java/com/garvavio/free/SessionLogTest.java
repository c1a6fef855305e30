package com.garvavio.free;

import android.provider.Settings;
import android.webkit.WebView;

import com.garvavio.free.ui.home.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.main.ConnectPresenter;
import app.ads.main.RecordSessionJob;
import app.api.store.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;

public class SessionLogTest extends ServerTestBase {
    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // %032x keeps leading zeros, giving the 32 lowercase hex digits the stored device id is
        // compared with.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String deviceId() {
        return AppSettings.getInstance().storage.b("user_id", "");
    }

    private static void androidId(String value) {
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", value);
    }

    @Test
    public void mainScreenPostsOneSessionEntry() throws Exception {
        // Set before the activity starts, because the posted entry and the stored user_id must
        // both be the hash of this value.
        androidId("a1b2c3d4e5f60718");
        // Cleared so the first posted body is this activity's session entry.
        server.events.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(waitFor(() -> !server.postedEvents().isEmpty(), 5000));
        JsonArray posted = JsonParser.parseString(server.postedEvents().get(0)).getAsJsonArray();
        assertEquals(1, posted.size());
        JsonObject entry = posted.get(0).getAsJsonObject();
        assertEquals(md5("a1b2c3d4e5f60718"), entry.get("deviceId").getAsString());
        assertEquals(md5("a1b2c3d4e5f60718"), deviceId());
        assertEquals("00000000-0000-0000-0000-000000000000", entry.get("adId").getAsString());
        assertEquals(new WebView(activity).getSettings().getUserAgentString(), entry.get("ua").getAsString());
        assertEquals("free", entry.get("level").getAsString());
        assertEquals("com.garvavio.freefast", entry.get("pkg").getAsString());
    }

    @Test
    public void deviceIdIsMadeOnceAndFallsBackToRandom() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ConnectPresenter presenter = (ConnectPresenter) activity.presenter;
        AppSettings settings = AppSettings.getInstance();

        androidId("0123456789abcdef");
        // An empty user_id makes the next job create a new id.
        settings.storage.d("user_id", "");
        // The job's body runs directly on this thread, so the id is already stored when the call
        // returns.
        new RecordSessionJob(presenter, "ua", null).invokeSuspend(Unit.INSTANCE);
        assertEquals(md5("0123456789abcdef"), deviceId());
        // Once an id is stored, a changed android_id must not replace it.
        androidId("fedcba9876543210");
        new RecordSessionJob(presenter, "ua", null).invokeSuspend(Unit.INSTANCE);
        assertEquals(md5("0123456789abcdef"), deviceId());

        // For these android_id values the id must be random: two runs give different ids, and
        // neither is the hash of the value.
        for (String shared : new String[]{"9774d56d682e549c", null}) {
            androidId(shared);
            settings.storage.d("user_id", "");
            new RecordSessionJob(presenter, "ua", null).invokeSuspend(Unit.INSTANCE);
            String first = deviceId();
            settings.storage.d("user_id", "");
            new RecordSessionJob(presenter, "ua", null).invokeSuspend(Unit.INSTANCE);
            assertTrue(first, first.matches("[0-9a-f]{32}"));
            assertNotEquals(first, deviceId());
            assertNotEquals(md5("9774d56d682e549c"), first);
        }
    }
}
