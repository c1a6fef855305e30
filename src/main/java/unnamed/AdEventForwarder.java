package unnamed;

import app.ads.model.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Hands an ad's click (0), close (1) or impression (2) on to the listener that asked for the ad.
public final class AdEventForwarder implements Function0<Unit> {
    public final int event;
    public final AdListener listener;

    public AdEventForwarder(int event, AdListener listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        switch (event) {
            case 0:
                listener.onAdClicked();
                break;
            case 1:
                listener.onAdClosed();
                break;
            // Any event other than 0 or 1, including 2, counts as an impression and goes to
            // onAdOpened.
            default:
                listener.onAdOpened();
                break;
        }
        return Unit.INSTANCE;
    }
}
