package app.ads.main;

import app.ad.type.ContainerAd;
import com.garvavio.free.data.entity.VersionInfoEntity;

/**
 * Contract the presenter calls for connection, ping, ad, loading and version updates.
 */
public interface MainView extends f.h.a.a.f.c {
    void onConnectStart();
    void onConnectionState(f.l.a.h state);
    void onPingResult(long ping, f.l.a.i.c stats);
    void setLoading(boolean loading);
    void showAdResult(ContainerAd entity);
    void showNoServers();
    void showVersionInfo(VersionInfoEntity info, boolean serverReached);
}
