// Stand-in for Google Mobile Ads' internal native ad (not served): a blank ad with short placeholder texts, no media and no icon.
package f.i.b.c.g.a;

import android.graphics.drawable.Drawable;

public class o80 extends f.i.b.c.a.c0.b {
    public final Assets a = new Assets();
    // The icon, null when the ad has none.
    public Image c;

    // The ad's assets: k call to action, g headline, b body, v media content (null when none).
    public static class Assets {
        public String k() {
            return "Open";
        }

        public String g() {
            return "Stand-in ad";
        }

        public String b() {
            return "A blank ad from the ads stand-in.";
        }

        public Object v() {
            return null;
        }
    }

    public static class Image {
        public Drawable b_3;
    }
}
