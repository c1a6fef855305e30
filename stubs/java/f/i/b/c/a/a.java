// Stand-in for Google Mobile Ads' AdError (not served): error code, message and domain.
package f.i.b.c.a;

public class a {
    public final int a;
    public final String b;
    public final String c;

    public a(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
