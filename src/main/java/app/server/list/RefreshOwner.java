package app.server.list;

import com.garvavio.free.ui.activity.ListActivity;

import java.util.List;

/**
 * What RefreshListRunnable needs after a batch ping: the list screen and the pinged servers.
 */
public final class RefreshOwner {
    public final ListActivity outer;
    /**
     * A raw type: the element type is not checked when this is built.
     */
    public final List list;

    public RefreshOwner(ListActivity outer, List list) {
        this.outer = outer;
        this.list = list;
    }
}
