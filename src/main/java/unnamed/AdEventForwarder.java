package unnamed;

import app.ads.model.AdListener;

import p.p_2;

// Hands an ad's click (0), close (1) or impression (2) on to the listener that asked for the ad.
public final class AdEventForwarder implements p.x.b.a<p_2> {
    public final int event;
    public final AdListener listener;

    public AdEventForwarder(int event, AdListener listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public p_2 d() {
        switch (event) {
            case 0:
                listener.onAdClicked();
                break;
            case 1:
                listener.onAdClosed();
                break;
            default:
                listener.onAdOpened();
                break;
        }
        return p_2.a;
    }

    @Override
    public p_2 invoke() {
        return d();
    }
}
