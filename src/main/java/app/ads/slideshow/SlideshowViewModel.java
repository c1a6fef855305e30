/*
 * Exposes one text holder, filled with a fixed string in the constructor, through both a
 * LiveData-typed field and the mutable field.
 */
package app.ads.slideshow;

import androidx.lifecycle.LiveData;

import m.q.c0;
import m.q.u;

public final class SlideshowViewModel extends c0 {
    public final LiveData<String> mText;
    public final u<String> mutableText;

    public SlideshowViewModel() {
        u<String> mutableLiveData = new u<>();
        mutableLiveData.h("This is slideshow Fragment");
        this.mutableText = mutableLiveData;
        mText = mutableLiveData;
    }
}
