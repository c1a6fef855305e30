// Stand-in for androidx.lifecycle.ViewModel under its minified name.
package m.q;

public abstract class c0 extends androidx.lifecycle.ViewModel {
}
