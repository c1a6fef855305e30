/*
 * Reads settings kept in an MMKV store owned by a single lazily built instance. It gives a token
 * taken from the stored country code, and the chosen server parsed from JSON with Gson. Keys are
 * fixed strings that other classes also use to write, as ConfigCallback and IpInfoCallback do
 * through storage.d.
 */
package app.api.store;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.garvavio.free.data.entity.ServerItemEntity;

import java.lang.reflect.Type;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import p.x.c.k;

public final class AppSettings {
  public static final Lazy<AppSettings> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);
  public static final AppSettings INSTANCE = null;
  public final String chosenServerKey = "chosen_server";
  public final String configsAdKey = "configs_ad";
  public final String countryCodeKey = "country_code";
  public final MMKV storage = MMKV.c();
  public final String userIdKey = "user_id";

  /**
   * Every call returns the same instance, created by InstanceInitializer on first use under
   * synchronization.
   */
  public static final AppSettings getInstance() {
    return (AppSettings) lazyInstance.getValue();
  }

  public final String getToken() {
    String code = this.storage.b(this.countryCodeKey, "");
    // A missing or empty stored code leads to the random fallback.
    if (TextUtils.isEmpty(code)) {
      // No stored code: fall back to 6 random lowercase letters and digits
      Random random = new Random();
      StringBuffer stringBuffer = new StringBuffer();
      int i = 0;
      while (true) {
        i++;
        // nextInt(36) picks an index from 0 to 35 into the 36-character alphabet, so each
        // character is a lowercase letter or a digit.
        stringBuffer.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        // i is incremented before the check, so the loop runs exactly six times.
        if (i == 6) {
          break;
        }
      }
      // The fallback is never written back, so each call without a stored code returns a new
      // random value.
      code = stringBuffer.toString();
      k.d(code, "sb.toString()");
    }
    k.d(code, "code");
    return code;
  }

  public final ServerItemEntity getServer() {
    String json = this.storage.b(this.chosenServerKey, "");
    // With no stored server, a default ServerItemEntity is returned instead of parsing.
    if (TextUtils.isEmpty(json)) {
      return new ServerItemEntity();
    }
    Type type = new ServerItemTypeToken().getType();
    Object result = new Gson().fromJson(json, type);
    k.d(result, "Gson().fromJson(json, type)");
    return (ServerItemEntity) result;
  }
}
