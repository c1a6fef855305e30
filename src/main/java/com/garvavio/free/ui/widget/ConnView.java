package com.garvavio.free.ui.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvavio.freefast.R;

import java.util.HashMap;

import app.vpn.service.ConnectionState;
import app.vpn.service.ipc.TrafficStats;

/**
 * The connect button with its state texts, animation and traffic figures; MainActivity.showState
 * switches its look.
 */
public final class ConnView extends FrameLayout {
    // Null until the first state is shown, so that one always applies.
    public ConnectionState currentState;
    public final String idleStateText = "Not connected";
    public final String idleConnectText = "Connect";
    public final String connectingText = "Connecting...";
    public final String connectedText = "Connected";
    public final String connectedConnectText = "Disconnect";
    public final String stoppingText = "Disconnecting...";
    /**
     * Shown until the first real traffic figures arrive.
     */
    public final TrafficStats defaultStats = new TrafficStats();
    public HashMap<Integer, View> viewCache;

    public ConnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this frame (true), so the ids looked up below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.view_conn, this, true);
        ((TextView) _$_findCachedViewById(R.id.tv_state)).setText(idleStateText);
        ((TextView) _$_findCachedViewById(R.id.tv_connect)).setText(idleConnectText);
        updateStats(defaultStats);
    }

    /**
     * Sizes are formatted for the context's locale by Formatter.formatFileSize.
     */
    public void updateStats(TrafficStats stats) {
        ((TextView) _$_findCachedViewById(R.id.tv_down)).setText("Download " + Formatter.formatFileSize(getContext(), stats.downloadBytes));
        ((TextView) _$_findCachedViewById(R.id.tv_up)).setText("Upload " + Formatter.formatFileSize(getContext(), stats.uploadBytes));
    }

    /**
     * Caches each lookup by id; an id not found is cached as null and looked up again on the next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
