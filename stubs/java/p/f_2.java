// Stand-in for kotlin.LazyThreadSafetyMode under its minified name.
package p;

public enum f_2 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
