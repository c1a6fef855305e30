package app.ads.main;

import com.garvavio.free.data.entity.Server;
import com.garvavio.free.ui.home.MainActivity;

import j.a.e0;
import j.a.e1;
import j.a.q0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p.p_2;

public final class QualityChecker extends p.x.c.l_2 implements p.x.b.a {
    public final p.x.b.l_2 onResult;
    public final List servers;

    public QualityChecker(List list, p.x.b.l_2 callback) {
        super(0);
        this.servers = list;
        this.onResult = callback;
    }

    @Override
    public Object d() {
        // Sorts the caller's list in place, lowest delay first.
        Collections.sort(this.servers, ServerDelayComparator.INSTANCE);
        // Keeps at most 3 candidates with smart routing, else 2. For available delays [5, 9, 12,
        // 20] that gives [5, 9, 12] or [5, 9].
        int i2 = MainActivity.smartRouting ? 3 : 2;
        ArrayList arrayList = new ArrayList();
        for (Server server : (List<Server>) this.servers) {
            // Unavailable servers are skipped and do not count toward the limit.
            if (server.available()) {
                arrayList.add(server);
            }
            // The scan stops once the limit is reached. Fewer candidates are kept if too few are
            // available.
            if (arrayList.size() >= i2) {
                break;
            }
        }
        e1 scope = e1.o;
        e0 dispatcher = q0.a;
        n.a.o.a.W(scope, j.a.a.n_2.b, null, new PickRandomServerJob(this, arrayList, null), 2, null);
        return p_2.a;
    }
}
