/*
 * Shortlists the fastest available servers and passes them to PickRandomServerJob, which picks one
 * and reports through onResult. The server list is sorted in place by delay, so the caller's list
 * keeps the new order.
 */
package app.ads.main;

import com.garvavio.free.data.entity.Server;
import com.garvavio.free.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class QualityChecker extends Lambda implements Function0 {
    public final Function1 onResult;
    public final List servers;

    public QualityChecker(List list, Function1 callback) {
        super(0);
        this.servers = list;
        this.onResult = callback;
    }

    @Override
    public Object invoke() {
        Collections.sort(this.servers, ServerDelayComparator.INSTANCE);
        // Shortlist size is 3 with smart routing and 2 otherwise.
        int i2 = MainActivity.smartRouting ? 3 : 2;
        ArrayList arrayList = new ArrayList();
        for (Server server : (List<Server>) this.servers) {
            if (server.available()) {
                arrayList.add(server);
            }
            // The size is checked after each server, so the scan stops once enough are found; with
            // a limit of 2, where A is available, B is not and C is available, it keeps A and C
            // and never reaches D.
            if (arrayList.size() >= i2) {
                break;
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PickRandomServerJob(this, arrayList, null));
        return Unit.INSTANCE;
    }
}
