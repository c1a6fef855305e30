/*
 * Replaces the server adapter's contents with the owner's list and notifies the adapter. If the
 * outer list adapter was never set, "listAdapter" is passed to k.k and null is thrown.
 */
package app.server.list;

import java.util.List;

import p.x.c.k;

public final class RefreshListRunnable implements Runnable {
    public final RefreshOwner owner;

    @Override // java.lang.Runnable
    public final void run() {
        RefreshOwner owner = this.owner;
        ServerAdapter adapter = owner.outer.listAdapter;
        if (adapter == null) {
            k.k("listAdapter");
            throw null;
        }
        List list = owner.list;
        k.e(list, "l");
        // Clearing and then adding keeps the adapter's own list instance, which is the object the
        // adapter reads from.
        adapter.servers.clear();
        adapter.servers.addAll(list);
        // let the adapter's observers know that the data set changed
        adapter.notifyDataSetChanged();
    }

    public RefreshListRunnable(RefreshOwner owner) {
        this.owner = owner;
    }
}
