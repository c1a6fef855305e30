package app.ads.main;

import com.garvavio.free.data.entity.Server;

import app.core.CoreApp;

import p.x.c.k;

/**
 * Makes the chosen server the VPN profile that the next tunnel start uses.
 */
public final class ServerProfileWriter {
    /**
     * Holds no state; writeProfile replaces whatever profile was set before.
     */
    public static final ServerProfileWriter instance = new ServerProfileWriter();

    public final void writeProfile(Server server) {
        k.e(server, "server");
        CoreApp.profile = server;
    }
}
