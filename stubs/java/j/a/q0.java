// Stand-in for kotlinx.coroutines.Dispatchers under its minified name: a is the default dispatcher.
package j.a;

import kotlinx.coroutines.Dispatchers;

public final class q0 {
    public static final e0 a = new e0(Dispatchers.getDefault());
}
