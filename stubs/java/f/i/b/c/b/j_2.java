// Stand-in for Google Mobile Ads' internal logger (not served).
package f.i.b.c.b;

import android.util.Log;

public final class j_2 {
    public static void k4(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
