/*
 * Shows the server list and returns the user's choice to the caller. onCreate binds a
 * ServerListViewModel to this activity as its ServerListView, attaches a ServerAdapter to the
 * RecyclerView, shows the spinner and requests servers from ServerApi, with results observed on
 * the main thread through ServerListCallback. showServers fills the recent-server row and the
 * adapter. When asked, it also pings the servers in batches on a coroutine and records each host's
 * speed in the shared cachedPings map.
 */
package com.garvavio.free.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kit.android.ui.activity.BaseActivity;
import app.net.api.ServiceFactory;
import app.country.CountryFlags;
import app.country.AppUtils;
import app.api.net.ServerApi;
import app.api.store.AppSettings;
import app.ads.main.MainAdLoader;
import app.server.list.ServerListViewModel;
import app.server.list.RefreshListRunnable;
import app.server.list.ServerAdapter;
import app.server.list.ServerListCallback;
import app.server.list.ServerListView;
import app.ping.BatchPingJob;

import com.garvavio.free.data.entity.ServerItemEntity;
import com.garvavio.freefast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ListActivity extends BaseActivity implements View.OnClickListener, ServerListView {

    public HashMap viewCache;

    public ServerListViewModel listModel;
    public ServerAdapter listAdapter;

    /**
     * Puts the tapped server under "choose_s" with result code 2001 and finishes, so the activity
     * that started this one receives it as its result. putExtra needs ServerItemEntity to be
     * Parcelable or Serializable.
     */
    public final ServerAdapter.ServerSelector serverClickListener = new ServerAdapter.ServerSelector(){

        @Override
        public void onServerSelected(ServerItemEntity server) {
            Intent intent = new Intent();
            intent.putExtra("choose_s", server);
            setResult(2001, intent);
            finish();
        }
    };

    @Override
    public void setLoading(boolean loading) {
        findViewById(R.id.progress_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmpty() {
        Toast.makeText(this, "No servers available", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("ResourceType")
    public void showServers(List<ServerItemEntity> mData, ServerItemEntity recentlyServer, boolean pingNow) {

        // With no recent server the whole recent group is hidden; otherwise its row shows the flag
        // for the country code, the signal icon from speedLevel and the display name. The literals
        // 8 and 0 are View.GONE and View.VISIBLE.
        if (recentlyServer == null) {
            Group group_recent = (Group) findViewCached(R.id.group_recent);
            group_recent.setVisibility(8);
        } else {
            Group group_recent2 = (Group) findViewCached(R.id.group_recent);
            group_recent2.setVisibility(0);
            View layout_recent = findViewCached(R.id.layout_recent);
            ImageView iv = (ImageView) layout_recent.findViewById(R.id.img_flag);
            Integer resourceId = CountryFlags.flagFor(recentlyServer.getCountryCode());
            iv.setImageResource(resourceId.intValue());
            View layout_recent2 = findViewCached(R.id.layout_recent);
            ((ImageView) layout_recent2.findViewById(R.id.img_signal)).setImageResource(recentlyServer.speedLevel());
            View layout_recent3 = findViewCached(R.id.layout_recent);
            TextView name = (TextView) layout_recent3.findViewById(R.id.tv_name);
            name.setText(recentlyServer.showName());
        }
        ServerAdapter serverAdapter = this.listAdapter;
        // The adapter's list is refilled in place, not replaced, and notifyDataSetChanged redraws
        // every row.
        serverAdapter.servers.clear();
        serverAdapter.servers.addAll(mData);
        serverAdapter.notifyDataSetChanged();
        if (pingNow) {
            final class PingTask extends Lambda<Unit> implements Function0<Unit> {
                PingTask() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    List data = mData;
                    // Clears the static map first so hosts missing from this list drop out, then
                    // maps each host to its current getSpeedMs value. runOnUiThread runs the
                    // refresh at once on the main thread and queues it from any other thread.
                    ServerListViewModel.cachedPings.clear();
                    Iterator it = data.iterator();
                    while (it.hasNext()) {
                        ServerItemEntity server = (ServerItemEntity) it.next();
                        ServerListViewModel.cachedPings.put(server.getHost(), server.getSpeedMs());
                    }
                    runOnUiThread(new RefreshListRunnable(new app.server.list.RefreshOwner(ListActivity.this, data)));
                    return Unit.INSTANCE;
                }
            }
            PingTask action = new PingTask();
            int host_size = mData.size();
            int batch_size = 10;
            // Example: 23 servers give round(2.3 + 0.5) = round(2.8) = 3 batches of up to 10.
            int batchCount = Math.round(((float) mData.size() / batch_size) + 0.5f);
            ArrayList ipAddress = new ArrayList();
            // 分批测速，结束后刷新列表
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> BatchPingJob.BatchPingJob(s, batchCount, host_size, batch_size, (List) mData, ipAddress, action, c));
        }
    }

    @Override
    public void onBackPressed() {
        MainAdLoader.Companion companion = MainAdLoader.Companion;
        // Sets the shared MainAdLoader.loadingFlag before leaving. The dispatcher then runs any
        // registered back callbacks, or else falls back to the default, which finishes the
        // activity.
        MainAdLoader.loadingFlag.set(true);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    @SuppressLint({"ResourceType", "SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModel viewModel = new ViewModelProvider(this).get(ServerListViewModel.class);
        ServerListViewModel listModel2 = (ServerListViewModel) viewModel;
        this.listModel = listModel2;
        // viewBack is read straight away below to show the spinner, so it is set first.
        listModel2.viewBack = this;
        this.listAdapter = new ServerAdapter(this.serverClickListener);
        RecyclerView rv_content = (RecyclerView) findViewCached(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView rv_content2 = (RecyclerView) findViewCached(R.id.rv_content);
        ServerAdapter serverAdapter = this.listAdapter;
        rv_content2.setAdapter(serverAdapter);
        ServerListViewModel listModel3 = this.listModel;
        ServerListView viewBack = listModel3.viewBack;
        viewBack.setLoading(true);
        ServerApi api = ServiceFactory.create(ServerApi.class);
        String appParam = AppUtils.getPackageName();
        String clientParam = AppUtils.getAppData();
        AppSettings settings = AppSettings.INSTANCE;
        // The request sends the package name, the app data string and the stored token; responses
        // arrive on the main thread at ServerListCallback, which holds the view model.
        api.fetchServers(appParam, clientParam, AppSettings.getInstance().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerListCallback(listModel3));
        findViewCached(R.id.layout_recent).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? view.getId() : null;
        if (valueOf != null) {
            valueOf.intValue();
        }
    }

    /**
     * Looks up each id with findViewById once and keeps the view for the activity's life. A null
     * result is stored, but because get then returns null, that id is looked up again on the next
     * call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
