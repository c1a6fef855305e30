/*
 * Handles the server-connection API response for ConnectPresenter. Each outcome stores a deferred
 * action in the presenter's pendingAction and then calls connect$default, so the action itself
 * runs later, when the presenter receives status event 10002. Failure and plain success queue
 * ConnectFinishAction. An entity queues an update prompt, or queues a reset when it lists no
 * servers, or selects a server, pinging several candidates in a background coroutine first. If the
 * view is finishing, the state just drops to Idle.
 */
package app.ads.main;

import com.garvavio.free.data.entity.Server;
import com.garvavio.free.data.entity.ServerConnEntity;

import app.api.ApiError;
import app.ping.BatchPingJob;
import app.api.net.BaseCallback;
import app.vpn.service.ConnectionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import p.x.c.k;

public final class ConnectCallback extends BaseCallback<ServerConnEntity> {
    public final ConnectPresenter presenter;

    @Override // app.api.net.BaseCallback
    public void onSuccess(ApiError apiError) {
        super.onSuccess(apiError);
        ConnectPresenter connectPresenter = this.presenter;
        // -1 marks success, so ConnectFinishAction takes its reset branch rather than the 200002
        // failure branch.
        connectPresenter.pendingAction = new ConnectFinishAction(this, -1);
        // Defaults mask 1 forces connectReady to false, so this pendingAction is not replaced by
        // ShowAdAction. showConnectAd true selects the connect-ad slot.
        ConnectPresenter.connect$default(connectPresenter, false, true, 1);
    }

    @Override // app.api.net.BaseCallback
    public void onFailure(int code, String message) {
        ConnectPresenter connectPresenter = this.presenter;
        // The server's code is kept so that ConnectFinishAction can show a failure for 200002 and
        // reset the view for any other code.
        connectPresenter.pendingAction = new ConnectFinishAction(this, code);
        ConnectPresenter.connect$default(connectPresenter, false, true, 1);
    }

    @Override // app.api.net.BaseCallback
    public void onEntity(ServerConnEntity data) {
        ServerConnEntity serverConnEntity = (ServerConnEntity) data;
        k.e(serverConnEntity, "data");
        MainView mainView = (MainView) this.presenter.view;
        // A null view does not stop processing; only a view that is finishing does.
        if (mainView == null || !mainView.isFinishing()) {
            ConnectPresenter connectPresenter = this.presenter;
            Objects.requireNonNull(connectPresenter);
            // An update entry whose getNew() is false takes priority over the server list.
            if (serverConnEntity.getUpdate() != null && !serverConnEntity.getUpdate().getNew()) {
                connectPresenter.pendingAction = new UpdateAction(connectPresenter, serverConnEntity);
                ConnectPresenter.connect$default(connectPresenter, false, true, 1);
            } else {
                Collection<Server> servers = serverConnEntity.getServers();
                if (servers == null || servers.isEmpty()) {
                    connectPresenter.pendingAction = new DisconnectAction(connectPresenter);
                    ConnectPresenter.connect$default(connectPresenter, false, true, 1);
                } else {
                    ServerProfileWriter picker = ServerProfileWriter.instance;
                    List<Server> input = serverConnEntity.getServers();
                    ServerSelectAction selectAction = new ServerSelectAction(connectPresenter);
                    if (input.isEmpty()) {
                        selectAction.invoke(Boolean.FALSE);
                    } else if (input.size() == 1) {
                        // A single server skips pinging: its profile is written directly and
                        // selection reports success.
                        picker.writeProfile(input.get(0));
                        selectAction.invoke(Boolean.TRUE);
                    } else {
                        // several servers: hand them to the batch job in groups of 10
                        QualityChecker resultAction = new QualityChecker(input, selectAction);
                        int size = input.size();
                        // Worked: 25 servers give 2.5 + 0.5 = 3.0, so round is 3; 12 servers give
                        // 1.7, which rounds to 2.
                        int round = Math.round((float) input.size() / 10 + 0.5F);
                        ArrayList list = new ArrayList<>();
                        // The job runs on GlobalScope, so it is not tied to the presenter's
                        // lifetime. Its results go to QualityChecker, which was built with
                        // selectAction.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> BatchPingJob.BatchPingJob(s, round, size, 10, input, list, resultAction, c));
                    }
                }
            }
        } else {
            ConnectPresenter.setState(this.presenter, ConnectionState.Idle);
        }
    }

    public ConnectCallback(ConnectPresenter connectPresenter, boolean z) {
        super(z);
        this.presenter = connectPresenter;
    }
}
