package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import static kotlinx.coroutines.DispatchedTaskKt.MODE_CANCELLABLE;
import static kotlinx.coroutines.DispatchedTaskKt.MODE_CANCELLABLE_REUSABLE;
import static kotlinx.coroutines.DispatchedTaskKt.MODE_UNDISPATCHED;
import static kotlinx.coroutines.DispatchedTaskKt.MODE_UNINITIALIZED;

public final class DispatchedKt {

    /**
     * Mode 4 always resumes in place through resumeCore. Other modes are dispatched only when the
     * delegate is a DispatchedContinuation and the mode's cancellability matches that of
     * task.resumeMode.
     */
    public static final <T> void dispatch(DispatchedTask<? super T> task, int mode) {
        // Mode -1 is rejected only while assertions are enabled.
        if (DebugKt.getASSERTIONS_ENABLED() && mode == MODE_UNINITIALIZED) {
            throw new AssertionError();
        }
        Continuation<? super T> delegate = task.getDelegate$kotlinx_coroutines_core();
        boolean undispatched = isUndispatchedMode(mode);
        if (!undispatched && (delegate instanceof DispatchedContinuation) && (isCancellableMode(mode) == isCancellableMode(task.resumeMode))) {
            CoroutineDispatcher dispatcher = ((DispatchedContinuation) delegate).dispatcher;
            CoroutineContext context = delegate.getContext();
            // When the dispatcher declines, the task goes through dispatchUnconfined on the
            // current thread instead.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatcher.dispatch(context, task);
                return;
            }
            dispatchUnconfined(task);
            return;
        }
        resumeCore(task, delegate, undispatched);
    }

    /**
     * Modes 1 and 2 are cancellable; mode 4 is the undispatched mode.
     */
    public static final boolean isCancellableMode(int mode) {
        return mode == MODE_CANCELLABLE || mode == MODE_CANCELLABLE_REUSABLE;
    }

    public static final boolean isUndispatchedMode(int mode) {
        return mode == MODE_UNDISPATCHED;
    }

    /**
     * Turns the task state into either a failure or a success result. With undispatched set, the inner
     * continuation resumes with updateThreadContext applied to its context, and the old value is restored
     * afterwards.
     */
    public static final <T> void resumeCore(DispatchedTask<? super T> task, Continuation<? super T> delegate, boolean undispatched) {
        Object state = task.takeState$kotlinx_coroutines_core();
        Object value;
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        if (exception != null) {
            value = ResultKt.createFailure(exception);
        } else {
            value = task.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        // Result's constructor is the identity on the boxed value.
        Object result = value;
        if (undispatched) {
            DispatchedContinuation continuation = (DispatchedContinuation) delegate;
            Continuation innerDelegate = continuation.continuation;
            Object countOrElement = continuation.countOrElement;
            CoroutineContext context = innerDelegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine<?> undispatchedCompletion = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(innerDelegate, context, oldValue) : null;
            try {
                continuation.continuation.resumeWith(result);
            } finally {
                // This restore runs even when resumeWith throws.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    /**
     * When eventLoop.isUnconfinedLoopActive() holds, the task is handed to the loop and not resumed here.
     */
    public static final void dispatchUnconfined(DispatchedTask<?> task) {
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(task);
            return;
        }
        // incrementUseCount(true) and decrementUseCount(true) bracket the run. The decrement is
        // reached on success, after handleFatalException handles a failure, and before a failure
        // from handleFatalException itself is rethrown.
        eventLoop.incrementUseCount(true);
        try {
            resumeCore((DispatchedTask) task, task.getDelegate$kotlinx_coroutines_core(), true);
            // Spins until processUnconfinedEvent() returns false.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable exception) {
            try {
                task.handleFatalException(exception, null);
            } catch (Throwable fatal) {
                eventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        eventLoop.decrementUseCount(true);
    }
}
