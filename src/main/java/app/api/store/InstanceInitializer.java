/*
 * Zero-argument function object that AppSettings.lazyInstance invokes to build its single
 * AppSettings; construction also fetches the MMKV store.
 */
package app.api.store;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceInitializer extends Lambda<AppSettings> implements Function0<AppSettings> {
  public static final InstanceInitializer INSTANCE = new InstanceInitializer();

  public InstanceInitializer() {
    super(0);
  }

  @Override
  public AppSettings invoke() {
    return new AppSettings();
  }
}
