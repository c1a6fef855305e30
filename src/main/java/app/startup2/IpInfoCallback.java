/*
 * Saves the ISO country code from an IP info response as the stored country code, which
 * AppSettings.getToken then returns.
 */
package app.startup2;

import android.text.TextUtils;

import com.garvavio.free.data.entity.IpInfoEntity;

import java.util.Objects;

import app.api.net.BaseCallback;
import app.api.store.AppSettings;
import p.x.c.k;

public final class IpInfoCallback extends BaseCallback<IpInfoEntity> {

  public IpInfoCallback() {
    super(false, 1);
  }

  @Override
  public void onEntity(IpInfoEntity ipInfoEntity) {
    IpInfoEntity entity = ipInfoEntity;
    k.e(entity, "data");
    AppSettings settings = AppSettings.getInstance();
    String isoCode = entity.getIsoCode();

    Objects.requireNonNull(settings);
    // An empty or null code is not written, so any earlier stored value is kept.
    if (!TextUtils.isEmpty(isoCode)) {
      settings.storage.d(settings.countryCodeKey, isoCode);
    }
  }

}
