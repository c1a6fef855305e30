// Stand-in for shadowsocks' IShadowsocksService (VPN core, not served): the bound service's state query.
package app.vpn.service.ipc;

import android.os.IInterface;

public interface ServiceStub extends IInterface {
    // Ordinal of app.vpn.service.ConnectionState.
    int getState();
}
