package f.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class f_2 implements Callable {
    public final LottieAnimationView p;
    public final String o;

    public f_2(LottieAnimationView view, String str) {
        this.p = view;
        this.o = str;
    }

    /**
     * When the view's D flag is set, the third argument is the name with an asset_ prefix. For
     * example, "intro.json" gives "asset_intro.json".
     */
    @Override
    public Object call() {
        LottieAnimationView view = this.p;
        s_2 result;
        if (view.D) {
            Context context = view.getContext();
            String assetName = this.o;
            result = h.b(context, assetName, "asset_" + assetName);
        } else {
            result = h.b(view.getContext(), this.o, null);
        }
        return result;
    }
}
