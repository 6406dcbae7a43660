/*
 * Checks DispatchedKt's dispatch, and the ordering and naming of ScheduledTask, against the
 * kotlinx coroutine types. One recorder continuation collects every result resumed in place, in
 * order, so each case reads the next index of resumed. Mode 4 counts as undispatched per
 * isUndispatchedMode. Mode 1 with a dispatcher that needs dispatch hands the task to that
 * dispatcher instead of resuming it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.AtomicOp;
import kotlinx.coroutines.internal.DispatchedContinuation;
import org.junit.Test;

public class CoroutineMachineryTest {
    private final List<Object> resumed = new ArrayList<>();
    /**
     * resumeWith appends each result, so resumed.get(n) is the nth in-place resume; a task handed
     * to a dispatcher adds nothing.
     */
    private final Continuation<Object> recorder = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object result) { resumed.add(result); }
    };

    @Test
    public void dispatchRunsAsTheRealMachinery() {
        // Undispatched mode resumes in place with the task's state.
        DispatchedContinuation<Object> task = new DispatchedContinuation<>(Dispatchers.getUnconfined(), recorder);
        // _state is set by hand as the value dispatch resumes with.
        task._state = "ok";
        DispatchedKt.dispatch(task, 4);
        assertEquals("ok", resumed.get(0));

        // A failed state resumes with a failure result.
        IllegalStateException boom = new IllegalStateException();
        // A CompletedExceptionally state resumes with a kotlin.Result.Failure wrapping the same
        // exception object.
        task._state = new CompletedExceptionally(boom, false);
        DispatchedKt.dispatch(task, 4);
        assertSame(boom, ((kotlin.Result.Failure) resumed.get(1)).exception);

        // A dispatcher that needs to dispatch gets the task; the unconfined one runs it in place.
        List<Runnable> queued = new ArrayList<>();
        // CoroutineDispatcher's default isDispatchNeeded returns true, so this dispatcher receives
        // the task and only stores the block without running it.
        CoroutineDispatcher queue = new CoroutineDispatcher() {
            @Override public void dispatch(CoroutineContext context, Runnable block) { queued.add(block); }
        };
        DispatchedContinuation<Object> queuedTask = new DispatchedContinuation<>(queue, recorder);
        queuedTask.resumeMode = 1;
        DispatchedKt.dispatch(queuedTask, 1);
        // The stored block is the DispatchedContinuation itself, which is its own Runnable;
        // resumed stays at two entries.
        assertSame(queuedTask, queued.get(0));
        task.resumeMode = 1;
        task._state = "unconfined";
        // The unconfined dispatcher needs no dispatch, so mode 1 resumes in place as the third
        // entry.
        DispatchedKt.dispatch(task, 1);
        assertEquals("unconfined", resumed.get(2));
        assertTrue(DispatchedKt.isUndispatchedMode(4));
        assertFalse(DispatchedKt.isUndispatchedMode(2));
    }

    /**
     * A null opSequence gives a task with no handle; otherwise its handle is an AtomicOp that does
     * nothing but report that sequence.
     */
    private static ScheduledTask task(Long opSequence) {
        AtomicOp<?> handle = opSequence == null ? null : new AtomicOp<Object>() {
            @Override public Object prepare(Object affected) { return null; }
            @Override public void complete(Object affected, Object failure) { }
            @Override public long getOpSequence() { return opSequence; }
        };
        return new ScheduledTask() {
            @Override public AtomicOp<?> getHandle() { return handle; }
            @Override public Object process(Object affected) { return affected; }
        };
    }

    @Test
    public void scheduledTaskNamesItselfAndOrdersByItsHandlesSequence() {
        ScheduledTask none = task(null), first = task(1L), second = task(2L);
        // Ordering is strictly by sequence: equal sequences are not less, and a missing handle on
        // either side is never less.
        assertTrue(first.isLessThan(second));
        assertFalse(second.isLessThan(first));
        assertFalse(first.isLessThan(task(1L)));
        assertFalse(none.isLessThan(first));
        assertFalse(first.isLessThan(none));
        // toString ends in "@" plus the hex address kotlinx's debug strings give for the same
        // object.
        assertEquals(kotlinx.coroutines.DebugStringsKt.getHexAddress(none), none.toString().split("@")[1]);
    }
}
