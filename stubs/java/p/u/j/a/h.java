// Stand-in for Kotlin's suspend-lambda base class under its minified name: a(value, completion)
// makes a copy bound to the completion, l(result) is invokeSuspend.
package p.u.j.a;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class h implements p.u.d<Object> {
    public final int arity;
    public final p.u.d completion;

    public h(int arity, p.u.d completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract p.u.d<p.p_2> a(Object value, p.u.d<?> completion);

    public abstract Object l(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object value = l(result);
        if (completion != null) {
            completion.resumeWith(value);
        }
    }
}
