/*
 * Wraps one loaded native ad, held in nativeAd, and fills a caller's layout from it. Each bind
 * method puts one asset into a view, makes the view visible and, when the root is a NativeAdView,
 * registers the view under its role. nativeAd must be set before binding: bindTitle and
 * bindDescription throw when it is null, while the others fall back to empty content. adListener
 * forwards load, failure, click and impression events to the inherited optional callbacks.
 */
package app.ad.type

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ad.config.AdIdConfig
import app.ad.config.NativeAdControl
import app.ads.model.AdSlot
import app.util.DisplayUtil
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import f.i.b.c.a.c
import f.i.b.c.a.m_2
import f.i.b.c.b.j_2
import f.i.b.c.g.a.o80
import f.i.b.c.g.a.ut

class NativeAd(adPosition: AdSlot, config: AdIdConfig) :
         NativeAdTemplate(adPosition, config) {

    /**
     * Assigned from outside this class and null until then; every bind method and registerView
     * read it.
     */
    var nativeAd: f.i.b.c.a.c0.b? = null
    var adInfo: NativeAdControl? = null

    override fun getControl(): NativeAdControl? {
       return adInfo
    }

    /**
     * Does nothing unless the view is a NativeAdView and an ad is present.
     */
    override fun registerView(view: View) {
        if (view is NativeAdView) {
            val ad = nativeAd
            if (ad != null) {
                view.setNativeAd(ad);
            }
        }
    }

    override fun registerClickViews(view: View?, viewList: List<View>) {
        if (view is NativeAdView) {
            val ad = nativeAd
            if (ad != null) {
                view.setNativeAd(ad);
            }
        }
        // The root's last child is taken as the ad-choices view and spared. Example: root [title,
        // image, choices] with viewList [title] clears the root's and image's listeners, while
        // title and choices keep theirs.
        if (!viewList.isEmpty()) {
            val adChoicesView = (view as ViewGroup).getChildAt(
                view.childCount - 1
            )
            clearClickListeners(
                view, viewList,
                adChoicesView
            );
        }
    }

    @SuppressLint("SetTextI18n")
    override fun renderInto(context: Context, decorView: View?, adChoicesViewContainer: FrameLayout) {
        // Clearing first keeps repeated calls from stacking several labels.
        adChoicesViewContainer.removeAllViews()
        val label = TextView(context)
        label.setTextColor(Color.parseColor("#03DAC5"))
        label.setBackgroundColor(Color.parseColor("#F5F5F5"))
        // The size is multiplied by density, and setTextSize then applies its own sp scaling on
        // top.
        label.setTextSize(3.2f * context.resources.displayMetrics.density)
        label.setPadding(
            DisplayUtil.dp2px(context, 1),
            DisplayUtil.dp2px(context, 1),
            DisplayUtil.dp2px(context, 1),
            DisplayUtil.dp2px(context, 1)
        )
        label.setText("AD")
        adChoicesViewContainer.addView(label)
    }

    override fun bindCallToAction(adView: View?, view: View) {
        (view as? TextView)?.text = nativeAd?.let {
            // A RemoteException is logged and the text becomes null; the view is still shown and
            // registered.
            try {
                (it as o80).a.k()
            } catch (e: RemoteException) {
                j_2.k4("", e)
                null
            }
        }
        view.visibility = View.VISIBLE
        (adView as? NativeAdView)?.setCallToActionView(view)
    }

    override fun bindTitle(adView: View?, textView: TextView): Unit = textView.let {
        // Throws NullPointerException when no ad is set.
        val ad = nativeAd!! as o80
        val headline = try {
            ad.a.g()
        } catch (e: RemoteException) {
            j_2.k4("", e)
            null
        }
        it.text = headline
        it.visibility = View.VISIBLE
        (adView as? NativeAdView)?.setHeadlineView(it)
    }

    override fun bindIcon(adView: View?, imageView: ImageView) {
       // With no ad or no icon, the drawable is cleared but the view is still made visible.
       val icon = (nativeAd as o80?)?.c
        imageView.setImageDrawable(icon?.b_3)
        imageView.visibility = View.VISIBLE
        (adView as? NativeAdView)?.setIconView(imageView)
    }

    override fun bindMediaView(adView: View?, mediaView: View) {
        // Returns without changing the media view's visibility when the root is not a
        // NativeAdView.
        if (adView !is NativeAdView) return

        val mediaContent = nativeAd?.let {
            try {
                // v() is called a second time and wrapped in ut only when the first call returned
                // non-null.
                if ((it as o80).a.v() != null) ut(it.a.v()) else null
            } catch (e: RemoteException) {
                j_2.k4("", e)
                null
            }
        }
        // Without content the MediaView keeps what it had, yet is still shown and registered.
        if (mediaContent != null) (mediaView as MediaView).setMediaContent(mediaContent)
        (mediaView as MediaView).visibility = View.VISIBLE

        adView.setMediaView(mediaView)
    }

    override fun bindDescription(adView: View?, textView: TextView): Unit = textView.let {
        // Same flow as bindTitle, using b() for the body text; also throws when nativeAd is null.
        val ad = nativeAd!! as o80
        val headline = try {
            ad.a.b()
        } catch (e: RemoteException) {
            j_2.k4("", e)
            null
        }
        it.text = headline
        it.visibility = View.VISIBLE
         (adView as? NativeAdView)?.setBodyView(it)
    }

 private fun clearClickListeners(
        view: View,
        clickableViews: List<View>, excludedChild: View
    ) {
        // Listed views and the excluded child keep their listeners, and their subtrees are not
        // visited; every other view is cleared and its children are walked.
        if (view === excludedChild) return
        if (!clickableViews.contains(view)) {
            view.setOnClickListener(null)
        } else return
        if (view is ViewGroup) {
            val g: ViewGroup = view
            var i = 0
            val numChildren = g.childCount
            while (i < numChildren) {
                clearClickListeners(
                    g.getChildAt(i),
                    clickableViews, excludedChild
                )
                i++
            }
        }
    }

    /**
     * A failure passes the error's toString to onFailedToLoad; onLoaded always receives null.
     */
    val adListener = object : c() {
        override fun c(adError: m_2) {
            this@NativeAd.onFailedToLoad?.invoke(adError.toString())
        }

        override fun d() {
            this@NativeAd.onLoaded?.invoke(null)
        }

        override fun b() {
            this@NativeAd.onAdClick?.invoke()
        }

        override fun r() {
            this@NativeAd.onImpression?.invoke()
        }
    }
}
