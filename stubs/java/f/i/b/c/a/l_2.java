// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): a dismissed, b(error) failed to show, c shown.
package f.i.b.c.a;

public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
