// Stand-in for kotlin.Lazy under its minified name.
package p;

public interface e<T> extends kotlin.Lazy<T> {
}
