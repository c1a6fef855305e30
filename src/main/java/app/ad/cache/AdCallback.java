package app.ad.cache;

import app.ad.type.AdBase;

// Result of one ad id's load attempt: the ad, or null on failure or timeout.
public interface AdCallback {
    /**
     * Attempt.run reports its timer firing as a null ad with timeout true.
     */
    void onResult(AdBase ad, boolean timeout, String adId);
}
