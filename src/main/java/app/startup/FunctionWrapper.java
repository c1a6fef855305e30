package app.startup;

import java.util.function.Function;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a no-argument function to {@link Function}; the input is ignored.
 */
public final class FunctionWrapper<T, R> implements Function<T, R> {
    /**
     * Invoked on every apply; its result is cast unchecked to R.
     */
    public final Function0 action;

    @Override
    public final R apply(T t) {
        // The input t is ignored, so every call runs action again.
        return (R)action.invoke();
    }

    public FunctionWrapper(Function0 action) {
        this.action = action;
    }
}
