// Stand-in for EventBus under its minified name: b() is getDefault(), f post, j register, l unregister.
package s.b.a;

import org.greenrobot.eventbus.EventBus;

public final class c {
    private static final c DEFAULT = new c();

    public static c b() {
        return DEFAULT;
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }

    public void j(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void l(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
