// Stand-in for Kotlin's Continuation under its minified name.
package p.u;

public interface d<T> extends kotlin.coroutines.Continuation<T> {
}
