/*
 * Declares the callbacks that drive the main screen: connection state, traffic stats, loading
 * flag, ads, update prompts and failure, plus a finishing check.
 */
package app.ads.main;

import app.ad.type.ContainerAd;
import com.garvavio.free.data.entity.VersionInfoEntity;

public interface MainView extends f.h.a.a.f.c {
    void showFailure();
    void showState(app.vpn.service.ConnectionState state);
    void updateStats(long time, app.vpn.service.ipc.TrafficStats stats);
    void setLoading(boolean loading);
    void showAd(ContainerAd entity);
    void resetView();
    void showUpdate(VersionInfoEntity info, boolean serverReached);
    boolean isFinishing();
}
