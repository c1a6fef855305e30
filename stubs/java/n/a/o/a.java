// Stand-in for the merged Kotlin helpers under their minified names: W launch, X lazy,
// y0 throwOnFailure, Z listOf, m0 sortWith, z compareValues.
package n.a.o;

import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a {
    // Bit 1 of mask stands for the default context, bit 2 for the default start.
    public static Job W(CoroutineScope scope, CoroutineContext context, CoroutineStart start, p.x.b.p_2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, (s, c) -> block.f(s, new Completion(c)));
    }

    public static <T> p.e<T> X(p.f_2 mode, p.x.b.a<T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.valueOf(mode.name()), initializer);
        return new p.e<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void y0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static <T> List<T> Z(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static <T> void m0(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

    public static <T extends Comparable<?>> int z(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }

    // Hands a coroutine's own continuation to the code under the minified Continuation type.
    private static final class Completion implements p.u.d<Object> {
        private final Continuation<Object> delegate;

        Completion(Continuation<? super kotlin.Unit> delegate) {
            this.delegate = (Continuation<Object>) (Continuation) delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
