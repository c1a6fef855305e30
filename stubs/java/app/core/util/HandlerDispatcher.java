// Stand-in for shadowsocks' ShadowsocksConnection (VPN core, not served): binds a listener to the stand-in core
// (CoreApp) and delivers its callbacks on the given handler.
package app.core.util;

import android.content.Context;
import android.os.Handler;

import app.core.CoreApp;
import app.vpn.service.ConnectionListener;

public final class HandlerDispatcher {
    private final Handler handler;

    // listenForDeath and the default-argument mask do not matter here: the stand-in service runs in this process.
    public HandlerDispatcher(Handler handler, boolean listenForDeath, int defaultsMask) {
        this.handler = handler;
    }

    public void bind(Context context, ConnectionListener listener) {
        CoreApp.bind(this, handler, listener);
    }

    public void unbind(Context context) {
        CoreApp.unbind(this);
    }
}
