// Stand-in for Google Play services' AdvertisingIdClient (not served): the advertising id is all zeros.
package f.i.b.c.a.w;

import android.content.Context;

public class a {
    // AdvertisingIdClient.Info: a the id, b the limit-ad-tracking flag.
    public static final class a_2 {
        public final String a;
        public final boolean b;

        public a_2(String id, boolean limitAdTracking) {
            this.a = id;
            this.b = limitAdTracking;
        }
    }

    public static a_2 b(Context context) {
        return new a_2("00000000-0000-0000-0000-000000000000", false);
    }
}
