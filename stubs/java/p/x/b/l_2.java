// Stand-in for Kotlin's Function1 under its minified name: j(p) is invoke(p).
package p.x.b;

public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R j(P p);

    @Override
    default R invoke(P p) {
        return j(p);
    }
}
