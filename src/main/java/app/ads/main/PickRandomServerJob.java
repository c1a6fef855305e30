/*
 * Coroutine body that finishes a quality check. It takes the shortlist built by QualityChecker
 * and, when the list is empty, reports failure through the checker's onResult callback. Otherwise
 * it writes one randomly chosen server through the shared ServerProfileWriter and then reports
 * success. QualityChecker launches it on the main dispatcher, so both the write and the callback
 * run there.
 */
package app.ads.main;

import com.garvavio.free.data.entity.Server;

import java.util.ArrayList;
import java.util.Random;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import p.x.c.k;

@DebugMetadata(c = "com.garvavio.free.ui.home.QualityImpl$checkQuality$1$2", f = "QualityImpl.kt", l = {}, m = "invokeSuspend")
public final class PickRandomServerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList availableList;
    public final QualityChecker checker;

    public PickRandomServerJob(QualityChecker qualityChecker, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.checker = qualityChecker;
        this.availableList = arrayList;
    }

    // Builds a fresh instance for each run that shares the same checker and list but is bound to
    // the new continuation; the first argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        k.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new PickRandomServerJob(checker, availableList, completion);
    }

    // Repeats the body of invokeSuspend instead of calling it, so changes must be made in both
    // places.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Continuation completion = (Continuation) obj2;
        QualityChecker qualityChecker = checker;
        ArrayList arrayList = availableList;
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        if (arrayList.isEmpty()) {
            qualityChecker.onResult.invoke(Boolean.FALSE);
        } else {
            ServerProfileWriter serverProfileWriter = ServerProfileWriter.instance;
            Object obj3 = arrayList.get(new Random().nextInt(arrayList.size()));
            k.d(obj3, "availableL[Random().nextInt(availableL.size)]");
            serverProfileWriter.writeProfile((Server) obj3);
            qualityChecker.onResult.invoke(Boolean.TRUE);
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        // An empty shortlist means none of the scanned servers was available, so success is never
        // reported in that case.
        if (availableList.isEmpty()) {
            checker.onResult.invoke(Boolean.FALSE);
        } else {
            ServerProfileWriter serverProfileWriter = ServerProfileWriter.instance;
            // nextInt(size) yields 0 to size-1, so each entry is equally likely; with three
            // entries, a draw of 2 picks the third.
            Object obj2 = availableList.get(new Random().nextInt(availableList.size()));
            k.d(obj2, "availableL[Random().nextInt(availableL.size)]");
            // The server goes to the writer before onResult(true), so the callback runs only after
            // the chosen server has been handed over.
            serverProfileWriter.writeProfile((Server) obj2);
            checker.onResult.invoke(Boolean.TRUE);
        }
        return unit;
    }
}
