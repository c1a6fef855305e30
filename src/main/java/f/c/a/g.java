package f.c.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class g {
    public Map<String, List<f.c.a.c0.l.e>> c_3;
    public Map<String, n_2> d;
    public Map<String, f.c.a.c0.c> e;
    public List<f.c.a.c0.h> f_4;
    public m.f.i<f.c.a.c0.d> g;
    public m.f.e<f.c.a.c0.l.e> h;
    public List<f.c.a.c0.l.e> i;
    public Rect j;
    public float k;
    public float l;
    public float m;
    public boolean n;
    public final v a = new v();
    public final HashSet<String> b = new HashSet<>();
    public int o = 0;

    /**
     * The set keeps each distinct warning once, however often it is reported.
     */
    public void a(String warning) {
        f.c.a.f0.c.b(warning);
        this.b.add(warning);
    }

    /**
     * The division result is truncated to a whole number. For example, l=90, k=0 and m=30 give
     * 3000.
     */
    public float b() {
        return (long) (c() / this.m * 1000.0f);
    }

    public float c() {
        return this.l - this.k;
    }

    /**
     * Matches names without regard to case. A single trailing "\r" on the layer name is ignored,
     * so "Intro\r" matches "intro".
     */
    public f.c.a.c0.h d(String name) {
        int size = this.f_4.size();
        for (int i2 = 0; i2 < size; i2++) {
            // The first match in list order wins. Null is returned when nothing matches.
            f.c.a.c0.h layer = this.f_4.get(i2);
            boolean isEqualModEndCollar = layer.a.equalsIgnoreCase(name) ? true : layer.a.endsWith("\r") ?
                            layer.a.substring(0, layer.a.length() - 1).equalsIgnoreCase(name) :
                            false;
            if (isEqualModEndCollar) {
                return layer;
            }
        }
        return null;
    }

    public f.c.a.c0.l.e e(long id) {
        return this.h.j(id, null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        for (f.c.a.c0.l.e layer : this.i) {
            sb.append(layer.a("\t"));
        }
        return sb.toString();
    }
}
