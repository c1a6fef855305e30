package com.garvavio.free;

import com.garvavio.free.ui.activity.ListActivity;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.model.AdConfigStore;
import app.api.store.AppSettings;
import app.startup2.ConfigCallback;
import app.startup2.IpInfoCallback;
import stub.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartupTest extends ServerTestBase {
    private static String stored(String key) {
        return AppSettings.getInstance().storage.b(key, "");
    }

    @Test
    public void startupStoresAdConfigAndCountryWhichLaterRequestsSend() throws Exception {
        // Set non-null so the null check below shows that startup cleared it after storing
        // configs_ad.
        AdConfigStore.configJson = new JSONObject();
        assertTrue(waitFor(() -> !stored("configs_ad").isEmpty() && !stored("country_code").isEmpty(), 5000));
        assertEquals("US", stored("country_code"));
        String data = new String(Files.readAllBytes(Paths.get(ApiServer.DATA_FILE)), StandardCharsets.UTF_8);
        // Compared as parsed JSON, so spacing and key order in the data file don't matter.
        assertEquals(JsonParser.parseString(data).getAsJsonObject().get("whys"), JsonParser.parseString(stored("configs_ad")));
        assertNull(AdConfigStore.configJson);

        // Cleared so that only ListActivity's request can match, and it must carry the stored
        // country.
        server.requests.clear();
        Robolectric.buildActivity(ListActivity.class).setup();
        assertTrue(waitFor(() -> server.requests.contains(
                "GET /api/server/servers/?package=com.garvavio.freefast&version=1.0.0&country=US"), 5000));
    }

    @Test
    public void startupCallbacksStoreOnlyUsableAnswers() {
        AppSettings settings = AppSettings.getInstance();
        settings.storage.d("configs_ad", "old");
        // Each bad answer (unparsable, body empty, not an array or holding no object, nonzero ccc)
        // must leave the stored value.
        for (String bad : new String[]{"not json", "{\"ccc\":0,\"body\":[]}", "{\"ccc\":0,\"body\":[1]}",
                "{\"ccc\":0,\"body\":{}}", "{\"ccc\":7,\"msg\":\"no\",\"body\":[{\"a\":1}]}"}) {
            new ConfigCallback().onNext(bad);
            assertEquals(bad, "old", stored("configs_ad"));
        }
        // Only the first object of the body is stored.
        new ConfigCallback().onNext("{\"ccc\":0,\"body\":[{\"a\":1},{\"b\":2}]}");
        assertEquals("{\"a\":1}", stored("configs_ad"));

        settings.storage.d("country_code", "GB");
        for (String bad : new String[]{"{\"ccc\":0,\"body\":{\"isoCode\":\"\"}}", "{\"ccc\":0,\"body\":{}}",
                "{\"ccc\":0}", "{\"ccc\":5,\"body\":{\"isoCode\":\"DE\"}}", "<html>"}) {
            new IpInfoCallback().onNext(bad);
            assertEquals(bad, "GB", stored("country_code"));
        }
        new IpInfoCallback().onNext("{\"ccc\":0,\"body\":{\"isoCode\":\"DE\",\"location\":null}}");
        // getToken reads back the stored country_code.
        assertEquals("DE", settings.getToken());
        new IpInfoCallback().onError(new java.io.IOException("refused"));
        assertEquals("DE", stored("country_code"));
    }
}
