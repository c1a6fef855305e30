// Stand-in for the shadowsocks core (Core and its VPN service, not served): a simulated tunnel that stopAll()
// starts, the com.github.shadowsocks.CLOSE broadcast stops, and that reports its state changes and, while
// connected, a traffic figure every second to the listeners bound through HandlerDispatcher.
package app.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.vpn.service.ConnectionListener;
import app.vpn.service.ConnectionState;
import app.vpn.service.ipc.ServiceStub;
import app.vpn.service.ipc.TrafficStats;

public final class CoreApp {
    public static final CoreApp INSTANCE = new CoreApp();
    public static final CoreApp instance = INSTANCE;
    public static Application app;
    // The state the screen shows (MainActivity.showState writes it); the tunnel keeps its own below.
    public static ConnectionState connectionState = ConnectionState.Idle;
    // The server the next start uses (ServerProfileWriter).
    public static Object profile;

    private static ConnectionState tunnelState = ConnectionState.Idle;
    // The application instance the state below belongs to.
    private static Application process;
    private static final List<Binding> bindings = new ArrayList<>();
    private static Handler mainHandler;
    private static boolean receiverRegistered;
    private static long rxAtStart, txAtStart;

    private static final class Binding {
        final Object owner;
        final Handler handler;
        final ConnectionListener listener;

        Binding(Object owner, Handler handler, ConnectionListener listener) {
            this.owner = owner;
            this.handler = handler;
            this.listener = listener;
        }
    }

    private static final ServiceStub service = new ServiceStub() {
        @Override
        public int getState() {
            syncProcess();
            return tunnelState.ordinal();
        }

        @Override
        public IBinder asBinder() {
            // Returns null here, unlike a real AIDL interface, which returns its binder.
            return null;
        }
    };

    private static final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopTunnel();
        }
    };

    private static final Runnable trafficTick = new Runnable() {
        @Override
        public void run() {
            if (tunnelState != ConnectionState.Connected) {
                return;
            }
            // A full-device tunnel carries all of the device's traffic since it started.
            TrafficStats stats = new TrafficStats();
            stats.downloadBytes = since(rxAtStart, android.net.TrafficStats.getTotalRxBytes());
            stats.uploadBytes = since(txAtStart, android.net.TrafficStats.getTotalTxBytes());
            for (Binding binding : new ArrayList<>(bindings)) {
                binding.handler.post(() -> {
                    if (bindings.contains(binding)) {
                        binding.listener.onStatsUpdate(0L, stats);
                    }
                });
            }
            mainHandler().postDelayed(this, 1000);
        }
    };

    // Starts the tunnel with the current profile (the library's start call, under this name).
    public static void stopAll() {
        syncProcess();
        if (tunnelState == ConnectionState.Connecting || tunnelState == ConnectionState.Connected) {
            return;
        }
        app.registerReceiver(closeReceiver, new IntentFilter("com.github.shadowsocks.CLOSE"), Context.RECEIVER_NOT_EXPORTED);
        receiverRegistered = true;
        setTunnelState(ConnectionState.Connecting);
        rxAtStart = android.net.TrafficStats.getTotalRxBytes();
        txAtStart = android.net.TrafficStats.getTotalTxBytes();
        // Reaches Connected at once without contacting any server, unlike the real service, which
        // connects asynchronously.
        setTunnelState(ConnectionState.Connected);
        mainHandler().postDelayed(trafficTick, 1000);
    }

    private static void stopTunnel() {
        if (receiverRegistered) {
            app.unregisterReceiver(closeReceiver);
            receiverRegistered = false;
        }
        mainHandler().removeCallbacks(trafficTick);
        setTunnelState(ConnectionState.Stopping);
        setTunnelState(ConnectionState.Stopped);
    }

    // Registers the listener and tells it, on its handler, that the service is connected.
    public static void bind(Object owner, Handler handler, ConnectionListener listener) {
        syncProcess();
        Binding binding = new Binding(owner, handler, listener);
        bindings.add(binding);
        handler.post(() -> {
            if (bindings.contains(binding)) {
                listener.onServiceConnected(service);
            }
        });
    }

    public static void unbind(Object owner) {
        bindings.removeIf(binding -> binding.owner == owner);
    }

    private static void setTunnelState(ConnectionState state) {
        tunnelState = state;
        for (Binding binding : new ArrayList<>(bindings)) {
            // No profile names are kept, so none is reported.
            binding.handler.post(() -> {
                if (bindings.contains(binding)) {
                    binding.listener.onStateChanged(state, null, null);
                }
            });
        }
    }

    // A new application instance is a new process: the old one's tunnel, bindings and shown state are gone.
    private static void syncProcess() {
        if (process == app) {
            return;
        }
        process = app;
        if (mainHandler != null) {
            mainHandler.removeCallbacks(trafficTick);
        }
        mainHandler = null;
        receiverRegistered = false;
        bindings.clear();
        tunnelState = ConnectionState.Idle;
        connectionState = ConnectionState.Idle;
    }

    // Bytes counted since the start; 0 where the device does not count traffic.
    private static long since(long start, long now) {
        return start < 0 || now < start ? 0 : now - start;
    }

    private static Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
