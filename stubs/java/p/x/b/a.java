// Stand-in for Kotlin's Function0 under its minified name: d() is invoke().
package p.x.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
