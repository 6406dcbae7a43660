package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * A thin forwarding layer: each method passes its arguments unchanged to zu0 or yu0.
 */
public final class JobKt {

    public static final Disposable asDisposable(tu0 parent) {
        return zu0.a(parent);
    }

    public static final void cancelJob(in0 context, CancellationException cancellationException) {
        zu0.c(context, cancellationException);
    }

    public static final void cancelChildren(in0 context) {
        zu0.e(context);
    }

    public static final void cancelJobFromParent(tu0 job) {
        zu0.f(job);
    }

    public static final void cancelFutureOnCompletion(ns0<?> continuation, Future<?> future) {
        yu0.a(continuation, future);
    }

    /**
     * The $default forms pass i and obj through untouched.
     */
    public static void cancelJob$default(in0 context, CancellationException cancellationException, int i, Object obj) {
        zu0.d(context, cancellationException, i, obj);
    }

    public static Disposable asDisposable$default(tu0 parent, int i, Object obj) {
        return zu0.b(parent, i, obj);
    }
}
