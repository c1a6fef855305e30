package f.c.a;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class e implements Callable {
    public final LottieAnimationView p;
    public final int o;

    public e(LottieAnimationView view, int i) {
        this.p = view;
        this.o = i;
    }

    /**
     * When the view's D flag is set, the result of h.h for this resource goes in as the third
     * argument. Otherwise null is passed.
     */
    @Override
    public Object call() {
        LottieAnimationView view = this.p;
        s_2<g> result;
        if (view.D) {
            Context context = view.getContext();
            int resId = this.o;
            result = h.e(context, resId, h.h(context, resId));
        } else {
            result = h.e(view.getContext(), this.o, null);
        }
        return result;
    }
}
