// Stand-in for shadowsocks' aidl TrafficStats (VPN core, not served): one traffic report of the tunnel.
package app.vpn.service.ipc;

import app.tunnel.core.stats.TrafficInfo;

public class TrafficStats extends TrafficInfo {
}
