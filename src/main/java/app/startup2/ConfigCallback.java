/*
 * Handles the config response. It parses the data as JSON and stores the first element of its
 * "body" array under the ad config key. It then sets AdConfigStore.configJson to null while
 * holding AdConfigStore.LOCK.
 */
package app.startup2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Objects;

import app.ads.model.AdConfigStore;
import app.api.net.BaseCallback;
import app.api.store.AppSettings;
import p.x.c.k;

public final class ConfigCallback extends BaseCallback<String> {
  public ConfigCallback() {
    // Passing 1 forces silent to false.
    super(false, 1);
  }

  @Override
  public void onBody(String data) {
    k.e(data, "data");
    JSONObject json = null;
    try {
      // Malformed JSON leaves json null, and the response is then ignored.
      json = new JSONObject(data);
    } catch (Exception unused) {
    }
    if (json != null) {
      JSONArray optJSONArray = json.optJSONArray("body");
      if (optJSONArray != null) {
        // An empty body array stores nothing.
        if (!(optJSONArray.length() > 0)) {
          return;
        }
        // The first entry of "body" is stored as the ad config
        JSONObject optJSONObject = optJSONArray.optJSONObject(0);
        if (optJSONObject != null) {
          AppSettings settings = AppSettings.getInstance();
          String config = optJSONObject.toString();
          k.d(config, "optJSONObject.toString()");
          Objects.requireNonNull(settings);
          k.e(config, "config");
          settings.storage.d(settings.configsAdKey, config);
          AdConfigStore adConfig = AdConfigStore.INSTANCE;
          synchronized (AdConfigStore.LOCK) {
            // This runs after the new config is written and inside the lock, so code that
            // synchronizes on AdConfigStore.LOCK sees the cleared field.
            AdConfigStore.configJson = null;
          }
        }
      }
    }
  }
}
