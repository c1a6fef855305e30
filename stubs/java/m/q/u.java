// Stand-in for androidx.lifecycle.MutableLiveData under its minified name: h(value) is setValue.
package m.q;

public class u<T> extends androidx.lifecycle.MutableLiveData<T> {
    public void h(T value) {
        setValue(value);
    }
}
