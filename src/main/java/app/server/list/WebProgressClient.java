/*
 * Mirrors WebView page-load progress onto WebActivity's progress bar. Below 100 the bar is shown
 * and set to the progress; at 100 it is hidden.
 */
package app.server.list;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.garvavio.free.ui.activity.WebActivity;
import com.garvavio.freefast.R;

import p.x.c.k;

public final class WebProgressClient extends WebChromeClient {
    public final WebActivity activity;

    public WebProgressClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        // Example: 40 shows the bar at 40. At 100, visibility 4 (INVISIBLE) hides the bar but,
        // unlike GONE, keeps its layout space.
        if (i != 100) {
            ProgressBar progressBar = (ProgressBar) this.activity.findViewCached(R.id.progress_bar);
            k.d(progressBar, "progress_bar");
            progressBar.setVisibility(0);
            ProgressBar updatedBar = (ProgressBar) this.activity.findViewCached(R.id.progress_bar);
            k.d(updatedBar, "progress_bar");
            updatedBar.setProgress(i);
            return;
        }
        ProgressBar progressBar = (ProgressBar) this.activity.findViewCached(R.id.progress_bar);
        k.d(progressBar, "progress_bar");
        progressBar.setVisibility(4);
    }
}
