package f.c.a;

public class d {
    public static int a;
    public static volatile f.c.a.d0.f_2 b;
    public static volatile f.c.a.d0.e c;

    /**
     * Lowers the static counter a by one but never below zero. It always returns 0.
     */
    public static float a(String section) {
        int depth = d.a;
        if (depth > 0) {
            depth--;
            d.a = depth;
        }
        return 0.0f;
    }
}
