package com.garvavio.free;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends ServerTestBase {
    @Test
    public void launcherShowsSmartServerAndIdleStateWhenNothingIsSaved() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application Robolectric builds must be the same object App hands out as its
        // instance.
        assertSame(app, App.getInstance());
        // Starting from the launcher intent checks that the manifest routes the launcher to
        // MainActivity, not only that MainActivity can be built.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("Smart Server", ((TextView) activity.findViewById(R.id.tv_server)).getText().toString());
        // Drawables cannot be compared directly, so this compares the resource ids they were
        // created from.
        assertEquals(R.mipmap.smart, shadowOf(((ImageView) activity.findViewById(R.id.img_flag)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.signal4, shadowOf(((ImageView) activity.findViewById(R.id.img_signal)).getDrawable()).getCreatedFromResId());
        assertEquals("Not connected", ((TextView) activity.findViewById(R.id.tv_state)).getText().toString());
    }
}
