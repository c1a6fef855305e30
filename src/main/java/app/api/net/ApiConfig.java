package app.api.net;

import p.e;
import p.f_2;

public final class ApiConfig {
  public static final ApiConfig companion = null;
  /**
   * Created once by ApiConfigInitializer in SYNCHRONIZED mode.
   */
  public static final e<ApiConfig> lazyInstance = n.a.o.a.X(f_2.SYNCHRONIZED, ApiConfigInitializer.INSTANCE);
  public String baseUrl;

  public ApiConfig() {
    this.baseUrl = "api.service.example";
  }
}
