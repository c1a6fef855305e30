// Stand-in for Kotlin's lambda base class under its minified name. It does not extend
// kotlin.jvm.internal.Lambda: that would make javac reject the subclasses that implement a
// parameterized p.x.b function type.
package p.x.c;

public abstract class l_2 {
    public final int arity;

    public l_2(int arity) {
        this.arity = arity;
    }
}
