package f.c.a;

import android.graphics.Bitmap;

/**
 * Implementations return the Bitmap to use for the given asset.
 */
public interface b {
    Bitmap a(n_2 asset);
}
