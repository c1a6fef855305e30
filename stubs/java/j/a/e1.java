// Stand-in for kotlinx.coroutines.GlobalScope under its minified name: o is the one scope.
package j.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class e1 implements CoroutineScope {
    public static final e1 o = new e1();

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}
