package app.api.store;

import p.x.c.l_2;

public final class InstanceInitializer extends l_2 implements p.x.b.a<AppSettings> {
  public static final InstanceInitializer INSTANCE = new InstanceInitializer();

  public InstanceInitializer() {
    super(0);
  }

  @Override
  public AppSettings d() {
    return new AppSettings();
  }
}
