// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served): a(error) failed, b(ad) loaded.
package f.i.b.c.a.a0;

public abstract class b {
    public void a(f.i.b.c.a.m_2 error) {
    }

    public void b(Object ad) {
    }
}
