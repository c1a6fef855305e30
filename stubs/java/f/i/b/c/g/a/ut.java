// Stand-in for Google Mobile Ads' internal MediaContent (not served): wraps the ad's media object.
package f.i.b.c.g.a;

public class ut {
    public final Object a;

    public ut(Object media) {
        this.a = media;
    }
}
