// Stand-in for Kotlin's Function2 under its minified name: f(a, b) is invoke(a, b).
package p.x.b;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object f(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return f(first, second);
    }
}
