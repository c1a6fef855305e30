package com.garvavio.free;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garvavio.free.ui.activity.WebActivity;
import com.garvavio.free.ui.home.MainActivity;
import com.garvavio.freefast.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends ServerTestBase {
    private MainActivity activity;

    /**
     * Returns whether the drawer is open once the tap's animation has run.
     */
    private boolean tap(int id) {
        activity.findViewById(id).performClick();
        return drawerOpenAfterFrames();
    }

    // Robolectric draws no frames: run the drawer's per-frame step while the clock moves on.
    private boolean drawerOpenAfterFrames() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 60 steps of 16 ms move the clock about 1 s, so the drawer settles open or closed.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return drawer.isDrawerOpen(activity.findViewById(R.id.nav_view));
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirTargets() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(tap(R.id.img_setting));
        // Tapping a drawer item must close the drawer as well as open its target.
        assertFalse(tap(R.id.tv_private));
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app-site.example/privacy", web.getStringExtra("url"));

        tap(R.id.img_setting);
        assertFalse(tap(R.id.tv_rate));
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garvavio.freefast", store.getDataString());
        // Without the store app installed, the rate intent is bound to no package.
        assertNull(store.getPackage());

        tap(R.id.img_setting);
        assertFalse(tap(R.id.tv_share));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name) + " with https://play.google.com/store/apps/details?id=com.example.app",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactNeedsAMailAppRateNeedsTheStoreAndBackClosesTheDrawerFirst() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(R.id.img_setting);
        // With no app handling mailto, contact starts nothing.
        assertFalse(tap(R.id.tv_contact));
        assertNull(started());
        // Registers an app with a SENDTO mailto filter so the contact intent can resolve.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        tap(R.id.tv_contact);
        assertEquals(Intent.ACTION_SENDTO, started().getAction());

        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        // Once com.android.vending is installed, the rate intent must target it.
        shadowOf(activity.getPackageManager()).installPackage(vending);
        tap(R.id.tv_rate);
        assertEquals("com.android.vending", started().getPackage());

        assertTrue(tap(R.id.img_setting));
        // The first back press only closes the open drawer. The second one finishes the activity.
        activity.onBackPressed();
        assertFalse(drawerOpenAfterFrames());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
