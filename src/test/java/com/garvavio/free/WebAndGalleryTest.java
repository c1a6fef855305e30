package com.garvavio.free;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.free.ui.activity.WebActivity;
import com.garvavio.free.ui.gallery.GalleryFragment;
import com.garvavio.freefast.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebAndGalleryTest extends ServerTestBase {
    @Test
    public void webPageLoadsItsUrlAndShowsProgressUntilDone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "https://app-site.example/privacy");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webv);
        // The shadow only records the URL, so no network is used.
        assertEquals("https://app-site.example/privacy", shadowOf(web).getLastLoadedUrl());

        ProgressBar bar = activity.findViewById(R.id.progress_bar);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // 100 hides the bar; any lower value shows it again and sets its progress.
        chrome.onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        chrome.onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());

        // Without a url extra, the last loaded URL is empty.
        WebActivity blank = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("", shadowOf((WebView) blank.findViewById(R.id.webv)).getLastLoadedUrl());
    }

    @Test
    public void galleryFragmentShowsItsViewModelText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's view at once, so its text can be read on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GalleryFragment()).commitNow();
        TextView text = host.findViewById(R.id.text_gallery);
        assertEquals("This is gallery Fragment", text.getText().toString());
    }
}
