// Stand-in for Google Mobile Ads' AdListener (not served): b closed, c(error) failed to load, d impression, e loaded, g clicked, r opened.
package f.i.b.c.a;

public abstract class c {
    public void b() {
    }

    public void c(m_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void g() {
    }

    public void r() {
    }
}
