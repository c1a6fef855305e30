/*
 * Holds the API base URL as a mutable field, with one shared instance built lazily and under
 * synchronization through lazyInstance.
 */
package app.api.net;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ApiConfig {
  public static final ApiConfig companion = null;
  /**
   * The lazy value is built by ApiConfigInitializer on the first getValue call; later calls return
   * that same ApiConfig.
   */
  public static final Lazy<ApiConfig> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiConfigInitializer.INSTANCE);
  public String baseUrl;

  public ApiConfig() {
    this.baseUrl = "api.service.example";
  }
}
