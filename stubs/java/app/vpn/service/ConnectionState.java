// Stand-in for shadowsocks' BaseService.State (VPN core, not served): the tunnel states, in the library's order.
package app.vpn.service;

public enum ConnectionState {
    Idle,
    Connecting,
    Connected,
    Stopping,
    Stopped
}
