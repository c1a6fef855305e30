package app.ads.main;

import com.garvavio.free.data.entity.Server;

import java.util.ArrayList;
import java.util.Random;

import p.p_2;
import p.u.d;
import p.x.c.k;

/**
 * Picks one candidate at random, writes its profile and reports TRUE. It reports FALSE when there
 * are no candidates.
 */
@p.u.j.a.e(c = "com.garvavio.free.ui.home.QualityImpl$checkQuality$1$2", f = "QualityImpl.kt", l = {}, m = "invokeSuspend")
public final class PickRandomServerJob extends p.u.j.a.h implements p.x.b.p_2 {
    public final ArrayList availableList;
    public final QualityChecker checker;

    public PickRandomServerJob(QualityChecker qualityChecker, ArrayList arrayList, d completion) {
        super(2, completion);
        this.checker = qualityChecker;
        this.availableList = arrayList;
    }

    @Override
    public final d<p_2> a(Object obj, d<?> completion) {
        k.e(completion, "completion");
        return (d<p_2>) (d) new PickRandomServerJob(checker, availableList, completion);
    }

    // Repeats the body of l instead of calling it, so changes must be made in both places.
    @Override
    public final Object f(Object obj, Object obj2) {
        p_2 unit = p_2.a;
        d completion = (d) obj2;
        QualityChecker qualityChecker = checker;
        ArrayList arrayList = availableList;
        completion.getContext();
        n.a.o.a.y0(unit);
        // The empty check must come first, because Random.nextInt(0) throws
        // IllegalArgumentException.
        if (arrayList.isEmpty()) {
            qualityChecker.onResult.j(Boolean.FALSE);
        } else {
            ServerProfileWriter serverProfileWriter = ServerProfileWriter.instance;
            // The index is in [0, size), and each candidate is equally likely.
            Object obj3 = arrayList.get(new Random().nextInt(arrayList.size()));
            k.d(obj3, "availableL[Random().nextInt(availableL.size)]");
            serverProfileWriter.writeProfile((Server) obj3);
            // TRUE is reported only after writeProfile has returned.
            qualityChecker.onResult.j(Boolean.TRUE);
        }
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        p_2 unit = p_2.a;
        n.a.o.a.y0(obj);
        if (availableList.isEmpty()) {
            checker.onResult.j(Boolean.FALSE);
        } else {
            ServerProfileWriter serverProfileWriter = ServerProfileWriter.instance;
            Object obj2 = availableList.get(new Random().nextInt(availableList.size()));
            k.d(obj2, "availableL[Random().nextInt(availableL.size)]");
            serverProfileWriter.writeProfile((Server) obj2);
            checker.onResult.j(Boolean.TRUE);
        }
        return unit;
    }
}
