/*
 * Immutable value that carries native ad display options: a float, two integers and six on/off
 * flags. It has no behaviour beyond value semantics: equals, hashCode and toString each cover all
 * nine fields in declaration order, so two controls built from the same arguments are
 * interchangeable as keys.
 */
package app.ad.config;

public final class NativeAdControl {

    /**
     * Compared with Float.compare and hashed through floatToIntBits, so two NaN values count as
     * equal while 0.0f and -0.0f do not.
     */
    public final float isTopStyle;
    public final int skipTime, closeSize;
    public final boolean autoSkip, iconEnable, titleEnable, descEnable, imgEnable, ctaEnable;

    /**
     * The size argument is stored in closeSize.
     */
    public NativeAdControl(float isTopStyle, int skipTime, int size, boolean autoSkip,
                           boolean iconEnable, boolean titleEnable, boolean descEnable,
                           boolean imgEnable, boolean ctaEnable) {
        this.isTopStyle = isTopStyle;
        this.skipTime = skipTime;
        this.closeSize = size;
        this.autoSkip = autoSkip;
        this.iconEnable = iconEnable;
        this.titleEnable = titleEnable;
        this.descEnable = descEnable;
        this.imgEnable = imgEnable;
        this.ctaEnable = ctaEnable;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NativeAdControl) {
                NativeAdControl nativeAdControl = (NativeAdControl) obj;
                // All nine fields must match; adding a field means updating this test, hashCode
                // and toString together.
                if (Float.compare(this.isTopStyle, nativeAdControl.isTopStyle) == 0 && this.skipTime == nativeAdControl.skipTime && this.closeSize == nativeAdControl.closeSize && this.autoSkip == nativeAdControl.autoSkip && this.iconEnable == nativeAdControl.iconEnable && this.titleEnable == nativeAdControl.titleEnable && this.descEnable == nativeAdControl.descEnable && this.imgEnable == nativeAdControl.imgEnable && this.ctaEnable == nativeAdControl.ctaEnable) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NativeAdControl(isTopStyle=");
        sb.append(this.isTopStyle);
        sb.append(", skipTime=");
        sb.append(this.skipTime);
        sb.append(", closeSize=");
        sb.append(this.closeSize);
        sb.append(", autoSkip=");
        sb.append(this.autoSkip);
        sb.append(", iconEnable=");
        sb.append(this.iconEnable);
        sb.append(", titleEnable=");
        sb.append(this.titleEnable);
        sb.append(", descEnable=");
        sb.append(this.descEnable);
        sb.append(", imgEnable=");
        sb.append(this.imgEnable);
        sb.append(", ctaEnable=");
        sb.append(this.ctaEnable);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Starts from the float's bit pattern, then folds each field with multiplier 31; each
        // boolean adds 1 when true and 0 when false, so flags that differ only in position still
        // give different hashes.
        int result = Float.floatToIntBits(this.isTopStyle);
        result = result * 31 + this.skipTime;
        result = result * 31 + this.closeSize;
        result = result * 31 + (this.autoSkip ? 1 : 0);
        result = result * 31 + (this.iconEnable ? 1 : 0);
        result = result * 31 + (this.titleEnable ? 1 : 0);
        result = result * 31 + (this.descEnable ? 1 : 0);
        result = result * 31 + (this.imgEnable ? 1 : 0);
        return result * 31 + (this.ctaEnable ? 1 : 0);
    }
}
