package app.api.net;

import p.x.c.l_2;

public final class ApiConfigInitializer extends l_2 implements p.x.b.a<ApiConfig> {
  public static final ApiConfigInitializer INSTANCE = new ApiConfigInitializer();

  public ApiConfigInitializer() {
    super(0);
  }

  @Override
  public ApiConfig d() {
    return new ApiConfig();
  }
}
