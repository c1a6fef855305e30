/*
 * Hosts a native ad inside a FrameLayout whose XML children form the ad's layout. setAd stores the
 * ad and, for a NativeAd, inserts a NativeAdView at index 0 and moves every other child into it,
 * so callers then treat getChildAt(0) as the ad container and bind views found beneath it.
 * applyAdAspectRatio resizes a view, such as the media view, to a 1.91:1 box once its size is
 * known, and retries after layout when it is not.
 */
package com.garvavio.free.revenue.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.kit.android.ui.view.LayoutActionListener;
import app.ad.type.NativeAd;
import app.ad.type.NativeAdTemplate;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 用于配置展示native ad
 *
 * @see app.vpn.core.ads.type.AdmobNativeAd
 **/
public final class AdFrameLayout extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Last ad passed to setAd; callers read it after setAd to bind each part of the ad.
     */
    public NativeAdTemplate ad;

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAd(NativeAdTemplate ad) {
        this.ad = ad;
        ViewGroup viewGroup = null;
        if (ad instanceof NativeAd) {
            viewGroup = new NativeAdView(getContext());
            addView(viewGroup, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (viewGroup != null) {
            int childCount = getChildCount();
            if (childCount > 1) {
                // 把其余子视图按原顺序移入广告容器
                List views = new ArrayList();
                int i = 1;
                // Walks from the last child down to index 1 and removes each, so views holds them
                // in reverse; the loop below re-adds from the end of the list to restore the
                // original order. With A at index 1 and B at index 2, views is [B, A] and the
                // container receives A, then B.
                for (int size = childCount - i + i - 1; size >= i; size--) {
                    View view = getChildAt(size);
                    views.add(view);
                    removeViewAt(size);
                    if (size == i) {
                        break;
                    }
                }
                for (int i2 = views.size() - 1; i2 >= 0; i2--) {
                    View view2 = (View) views.get(i2);
                    viewGroup.addView(view2);
                }
            }
        }
    }

    public final <T extends View> T applyAdAspectRatio(final T view) {
        int height = view.getHeight();
        int width = view.getWidth();
        // Both sizes are 0 before the first layout pass, and the else branch waits for one.
        if (width > 0 && height > 0) {
            // 按 1.91:1 的比例调整尺寸
            float width2 = width / 1.91F;
            int aspectHeight = (int) width2;
            // Example: 382x300 gives a height of 200, which fits, so the box becomes 382x200;
            // 600x200 gives 314, which is too tall, so the width shrinks to (int)(200 * 1.91) =
            // 382.
            if (aspectHeight > height) {
                width = (int) (height * 1.91);
            } else {
                height = aspectHeight;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // LayoutParams are null until the view has a parent, and then nothing is resized.
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                view.requestLayout();
            }
        } else {
            final class LayoutAction extends Lambda<Unit> implements Function0<Unit> {
                LayoutAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    int defaultIndex = DEFAULT_INDEX;
                    applyAdAspectRatio(view);
                    AdFrameLayout adFrameLayout = AdFrameLayout.this;
                    adFrameLayout.requestLayout();
                    return Unit.INSTANCE;
                }
            }
            // 尺寸未知时，等布局完成后再调整
            view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutActionListener(view, new LayoutAction()));
        }
        return view;
    }
}
