// Stand-in for Kotlin's ArraysKt under its minified name: m(array) is asList.
package p.r;

import java.util.List;

public final class f_2 {
    public static <T> List<T> m(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
