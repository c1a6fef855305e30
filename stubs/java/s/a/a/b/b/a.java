// Stand-in for commons-codec's Hex under its minified name: a_4 are the lower-case hex digits.
package s.a.a.b.b;

public final class a {
    public static final char[] a_4 = "0123456789abcdef".toCharArray();
}
