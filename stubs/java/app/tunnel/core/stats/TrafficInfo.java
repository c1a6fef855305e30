// Stand-in for the VPN core's traffic figures (not served): bytes sent and received through the tunnel.
package app.tunnel.core.stats;

public class TrafficInfo {
    public long uploadBytes;
    public long downloadBytes;
}
