package f.c.a;

import android.content.Context;

/**
 * Only keeps the Context it was built with. It adds no methods of its own.
 */
public class c implements f.c.a.d0.d {
    public final Context a;

    public c(Context context) {
        this.a = context;
    }
}
