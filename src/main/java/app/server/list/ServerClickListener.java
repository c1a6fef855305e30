/*
 * Click handler for one server row. It passes the entry captured at bind time to the adapter's
 * selector.
 */
package app.server.list;

import android.view.View;

import com.garvavio.free.data.entity.ServerItemEntity;

public final class ServerClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    public final ServerItemEntity entity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.selector.onServerSelected(this.entity);
    }

    public ServerClickListener(ServerAdapter serverAdapter, ServerItemEntity serverItemEntity) {
        this.adapter = serverAdapter;
        this.entity = serverItemEntity;
    }
}
