/*
 * RecyclerView adapter for the server list. It owns a mutable list that callers such as
 * RefreshListRunnable clear and refill before notifying. onCreateViewHolder inflates the item
 * layout into a ServerHolder, and onBindViewHolder fills the name, flag and signal icon from the
 * entry at that position. Each bind attaches a new click listener that hands the bound entry to
 * the ServerSelector.
 */
package app.server.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.country.CountryFlags;

import com.garvavio.free.data.entity.ServerItemEntity;
import com.garvavio.freefast.R;

import java.util.ArrayList;

public final class ServerAdapter extends RecyclerView.Adapter {
    /**
     * Called by ServerClickListener with the entry bound to the clicked row.
     */
    public final ServerSelector selector;
    /**
     * Backing list for getItemCount and onBindViewHolder. The field is final, so a refresh must
     * change the list in place.
     */
    public final ArrayList<ServerItemEntity> servers = new ArrayList<>();

    public interface ServerSelector {
        void onServerSelected(ServerItemEntity serverEntity);
    }

    // number of items shown
    @Override // androidx.recyclerview.widget.RecyclerView.d
    public int getItemCount() {
        return this.servers.size();
    }

    // binds a server entry to its holder
    @Override // androidx.recyclerview.widget.RecyclerView.d
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ServerHolder serverHolder = (ServerHolder) holder;
        p.x.c.k.e(serverHolder, "holder");
        Object tag = this.servers.get(i);
        p.x.c.k.d(tag, "ml[position]");
        ServerItemEntity serverItemEntity = (ServerItemEntity) tag;
        serverHolder.nameView.setText(serverItemEntity.showName());
        serverHolder.flagView.setImageResource(CountryFlags.flagFor(serverItemEntity.getCountryCode()).intValue());
        // The signal icon is shown (0, VISIBLE) for entries with a known speed and for the smart
        // entry; otherwise it is removed from layout (8, GONE). Example: a non-smart entry with
        // tempNoSpeed true hides its icon.
        if (!serverItemEntity.tempNoSpeed() || serverItemEntity.isSmart()) {
            serverHolder.signalView.setVisibility(0);
            serverHolder.signalView.setImageResource(serverItemEntity.speedLevel());
        } else {
            serverHolder.signalView.setVisibility(8);
        }
        // A new listener on each bind captures this position's entry, so a recycled row never
        // reports the server it showed before.
        serverHolder.itemView.setOnClickListener(new ServerClickListener(this, serverItemEntity));
    }

    public ServerAdapter(ServerSelector selector) {
        p.x.c.k.e(selector, "selector");
        this.selector = selector;
    }

    // creates the holder for one server row
    @Override // androidx.recyclerview.widget.RecyclerView.d
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        p.x.c.k.e(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        p.x.c.k.d(view, "view");
        return new ServerHolder(view);
    }

    /**
     * Caches the three child views, looked up once for each inflated row.
     */
    public final class ServerHolder extends RecyclerView.ViewHolder {
        public final ImageView flagView;
        public final View itemView;
        public final TextView nameView;
        public final ImageView signalView;

        public ServerHolder(View view) {
            super(view);
            p.x.c.k.e(view, "view");
            this.itemView = view;
            View foundFlag = view.findViewById(R.id.img_flag);
            p.x.c.k.d(foundFlag, "view.findViewById(R.id.img_flag)");
            this.flagView = (ImageView) foundFlag;
            View foundSignal = view.findViewById(R.id.img_signal);
            p.x.c.k.d(foundSignal, "view.findViewById(R.id.img_signal)");
            this.signalView = (ImageView) foundSignal;
            View foundName = view.findViewById(R.id.tv_name);
            p.x.c.k.d(foundName, "view.findViewById(R.id.tv_name)");
            this.nameView = (TextView) foundName;
        }
    }
}
