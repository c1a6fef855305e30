/*
 * Subscribes to the event upload started by RecordSessionJob: text replies go to the base handler,
 * and entity replies are dropped.
 */
package app.ads.main;

import app.api.net.BaseCallback;

import p.x.c.k;

public final class LogCallback extends BaseCallback {
    public LogCallback() {
        super(false, 1);
    }

    @Override
    public void onText(Object obj) {
        String str = (String) obj;
        k.e(str, "t");
        super.onText(str);
    }

    @Override
    public void onEntity(Object data) {
        k.e(data, "data");
    }
}
