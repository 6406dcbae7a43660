package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * A thin forwarding layer: each method passes its arguments unchanged to kotlinx.coroutines.JobKt.
 */
public final class JobKt {

    public static final CompletableJob asDisposable(Job parent) {
        return kotlinx.coroutines.JobKt.Job(parent);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cancellationException) {
        kotlinx.coroutines.JobKt.cancel(context, cancellationException);
    }

    public static final void cancelChildren(CoroutineContext context) {
        // The one-argument form is hidden from Java; it is the same call with no cause.
        kotlinx.coroutines.JobKt.cancelChildren(context, (CancellationException) null);
    }

    public static final void cancelJobFromParent(Job job) {
        // Throws the job's CancellationException once it is no longer active.
        kotlinx.coroutines.JobKt.ensureActive(job);
    }

    public static final void cancelFutureOnCancellation(CancellableContinuation<?> continuation, Future<?> future) {
        kotlinx.coroutines.JobKt.cancelFutureOnCancellation(continuation, future);
    }

    /**
     * The $default forms take Kotlin's default-argument mask: bit 1 set means the argument was left
     * out (no cause, no parent). The library's own $default methods are synthetic, out of Java's reach.
     */
    public static void cancelJob$default(CoroutineContext context, CancellationException cancellationException, int mask, Object unused) {
        kotlinx.coroutines.JobKt.cancel(context, (mask & 1) != 0 ? null : cancellationException);
    }

    public static CompletableJob asDisposable$default(Job parent, int mask, Object unused) {
        return kotlinx.coroutines.JobKt.Job((mask & 1) != 0 ? null : parent);
    }
}
