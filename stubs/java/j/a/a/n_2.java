// Stand-in for kotlinx.coroutines' main dispatcher under its minified name.
package j.a.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class n_2 {
    public static final CoroutineContext b = Dispatchers.getMain();
}
