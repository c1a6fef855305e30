// Stand-in for the MVP library's view marker interface under its minified name.
package f.h.a.a.f;

public interface c {
}
