// Stand-in for kotlinx.coroutines.CoroutineDispatcher's minified name: holds the real dispatcher.
package j.a;

import kotlinx.coroutines.CoroutineDispatcher;

public final class e0 {
    public final CoroutineDispatcher dispatcher;

    public e0(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
