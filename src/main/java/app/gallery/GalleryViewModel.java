/*
 * View model holding a fixed gallery caption. textLive is the same object as text, exposed with
 * the LiveData type for observers.
 */
package app.gallery;

import androidx.lifecycle.LiveData;

import m.q.c0;
import m.q.u;

public final class GalleryViewModel extends c0 {
    public final u<String> text;
    public final LiveData<String> textLive;

    public GalleryViewModel() {
        u<String> liveText = new u<>();
        liveText.h("This is gallery Fragment");
        this.text = liveText;
        this.textLive = this.text;
    }
}
