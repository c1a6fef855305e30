// Stand-in for shadowsocks' ShadowsocksConnection.Callback (VPN core, not served): what a bound client hears.
package app.vpn.service;

import android.os.IInterface;

import app.vpn.service.ipc.TrafficStats;

public interface ConnectionListener {
    void onServiceConnected(IInterface service);

    void onRelease();

    void onStateChanged(ConnectionState state, String profileName, String message);

    void onStatsUpdate(long profileId, TrafficStats stats);

    void onTimeout(long profileId);
}
