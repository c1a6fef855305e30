package com.garvavio.free;

import android.widget.TextView;

import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app in Robolectric against the stand-in API server and prints the main screen
 * (README: the start command). Not a test: `mvn test` skips it.
 */
public class AppLauncher extends ServerTestBase {
    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 5 s for at least three requests, so the printout reflects the start-up
        // calls. The result is not checked, so it prints whatever has arrived by then.
        waitFor(() -> server.requests.size() >= 3, 5000);
        System.out.println("== main screen ==");
        System.out.println("server:  " + text(activity, R.id.tv_server));
        System.out.println("state:   " + text(activity, R.id.tv_state));
        System.out.println("button:  " + text(activity, R.id.tv_connect));
        System.out.println("traffic: " + text(activity, R.id.tv_down) + " / " + text(activity, R.id.tv_up));
        System.out.println("requests the app made:");
        for (String request : server.requests) {
            System.out.println("  " + request);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
