/*
 * Describes one ad unit entry: whether it is enabled, its source, priority, type, id, two long
 * durations and an optional native display control. Most fields are final, but startTs and
 * waterfallIndex can change after construction, and both take part in equals and hashCode.
 * Changing either while the object sits in a hash-based collection therefore moves it to a
 * different bucket. The constructor takes a trailing bitmask that swaps chosen arguments for
 * defaults before any field is set.
 */
package app.ad.config;

import p.x.c.k;

public final class AdIdConfig {

    public final boolean enabled;
    public final int priority;
    public final long expiredTms, reqTimeoutTms;
    /**
     * Mutable, unlike most fields; set to 0 when bit 0x100 of the constructor mask is set.
     */
    public long startTs;
    public final String adType, adId, adSource;
    /**
     * Mutable through setWaterfallIndex; set to an empty string when bit 0x200 of the constructor
     * mask is set.
     */
    public String waterfallIndex;
    /**
     * hashCode treats a null control as 0.
     */
    public final NativeAdControl adControl;

    /**
     * The parameters enable and id fill enabled and adId; defaultsMask is only read here and is
     * not stored.
     */
    public AdIdConfig(boolean enable, String adSource, int priority, String adType, String id, long expiredTms,
                      long reqTimeoutTms, NativeAdControl adControl, long startTs, String waterfallIndex, int defaultsMask) {
        // set bits in defaultsMask mean the argument takes its default value
        if ((defaultsMask & 0x100) != 0) {
            // Example: a mask of 0x300 replaces both startTs and waterfallIndex, 0x100 replaces
            // only startTs, and any other bits are ignored.
            startTs = 0L;
        }
        if ((defaultsMask & 0x200) != 0) {
            waterfallIndex = "";
        }
        k.e(adSource, "adSource");
        k.e(adType, "adType");
        k.e(id, "id");
        k.e(waterfallIndex, "waterfallIndex");
        this.enabled = enable;
        this.adSource = adSource;
        this.priority = priority;
        this.adType = adType;
        this.adId = id;
        this.expiredTms = expiredTms;
        this.reqTimeoutTms = reqTimeoutTms;
        this.adControl = adControl;
        this.startTs = startTs;
        this.waterfallIndex = waterfallIndex;
    }

    /**
     * Because waterfallIndex feeds equals and hashCode, calling this changes how the entry
     * compares and hashes.
     */
    public final void setWaterfallIndex(String str) {
        k.e(str, "<set-?>");
        this.waterfallIndex = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdIdConfig) {
                AdIdConfig adIdConfig = (AdIdConfig) obj;
                if (this.enabled == adIdConfig.enabled && k.a(this.adSource, adIdConfig.adSource) && this.priority == adIdConfig.priority && k.a(this.adType, adIdConfig.adType) && k.a(this.adId, adIdConfig.adId) && this.expiredTms == adIdConfig.expiredTms && this.reqTimeoutTms == adIdConfig.reqTimeoutTms && k.a(this.adControl, adIdConfig.adControl) && this.startTs == adIdConfig.startTs && k.a(this.waterfallIndex, adIdConfig.waterfallIndex)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AdIdConfig(enable=");
        sb.append(this.enabled);
        sb.append(", adSource=");
        sb.append(this.adSource);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", adType=");
        sb.append(this.adType);
        sb.append(", id=");
        sb.append(this.adId);
        sb.append(", expiredTms=");
        sb.append(this.expiredTms);
        sb.append(", reqTimeoutTms=");
        sb.append(this.reqTimeoutTms);
        sb.append(", adControl=");
        sb.append(this.adControl);
        sb.append(", startTs=");
        sb.append(this.startTs);
        sb.append(", waterfallIndex=");
        sb.append(this.waterfallIndex);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Seeds with 1 or 0 from enabled, then folds each field with multiplier 31 in the order
        // equals compares them. Longs go through Long.hashCode, which XORs the upper and lower 32
        // bits, so an expiredTms of 5000 contributes 5000.
        int result = this.enabled ? 1 : 0;
        String adSource = this.adSource;
        result = result * 31 + (adSource != null ? adSource.hashCode() : 0);
        result = result * 31 + this.priority;
        String adType = this.adType;
        result = result * 31 + (adType != null ? adType.hashCode() : 0);
        String adId = this.adId;
        result = result * 31 + (adId != null ? adId.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.expiredTms);
        result = result * 31 + Long.hashCode(this.reqTimeoutTms);
        NativeAdControl nativeAdControl = this.adControl;
        result = result * 31 + (nativeAdControl != null ? nativeAdControl.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.startTs);
        String waterfallIndex = this.waterfallIndex;
        return result * 31 + (waterfallIndex != null ? waterfallIndex.hashCode() : 0);
    }
}
