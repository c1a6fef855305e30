/*
 * Kotlin zero-argument function object whose invoke builds a fresh ApiConfig;
 * ApiConfig.lazyInstance calls it to create its value.
 */
package app.api.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiConfigInitializer extends Lambda<ApiConfig> implements Function0<ApiConfig> {
  public static final ApiConfigInitializer INSTANCE = new ApiConfigInitializer();

  public ApiConfigInitializer() {
    // Arity 0 matches Function0.
    super(0);
  }

  @Override
  public ApiConfig invoke() {
    return new ApiConfig();
  }
}
