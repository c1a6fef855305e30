// Stand-in for kotlin.text.Charsets under its minified name: a is UTF-8.
package p.c0;

import java.nio.charset.Charset;

public final class b {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
