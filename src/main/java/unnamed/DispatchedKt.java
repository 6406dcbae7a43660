package unnamed;

public final class DispatchedKt {

    /**
     * Mode 4 always resumes in place through resumeCore. Other modes are dispatched only when the
     * delegate is an ix0 and the mode's cancellability matches that of task.d.
     */
    public static final <T> void dispatch(wt0<? super T> task, int i) {
        // Mode -1 is rejected only while pt0.a() is true.
        if (pt0.a() && i == -1) {
            throw new AssertionError();
        }
        fn0<? super T> delegate = task.c();
        boolean z = (i == 4);
        if (!z && (delegate instanceof ix0) && (isCancellableMode(i) == isCancellableMode(task.d))) {
            gt0 dispatcher = ((ix0) delegate).f;
            in0 context = delegate.getContext();
            // When the dispatcher declines, the task goes through dispatchUnconfined on the
            // current thread instead.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatcher.dispatch(context, task);
                return;
            }
            dispatchUnconfined(task);
            return;
        }
        resumeCore(task, delegate, z);
    }

    /**
     * Modes 1 and 2 are cancellable, and 2 is also the undispatched mode.
     */
    public static final boolean isCancellableMode(int i) {
        return i == 1 || i == 2;
    }

    public static final boolean isUndispatchedMode(int i) {
        return i == 2;
    }

    /**
     * Turns the task state into either a failure or a success result. With z set, the inner
     * continuation resumes with fy0.c applied to its context, and the old value is restored
     * afterwards.
     */
    public static final <T> void resumeCore(wt0<? super T> task, fn0<? super T> delegate, boolean z) {
        Object state = task.l();
        Object value;
        Throwable exception = task.e(state);
        if (exception != null) {
            rl0.a companion = rl0.a;
            value = sl0.a(exception);
        } else {
            rl0.a companion2 = rl0.a;
            value = task.f(state);
        }
        Object result = rl0.a(value);
        if (z) {
            ix0 continuation = (ix0) delegate;
            fn0 innerDelegate = continuation.g;
            Object countOrElement = continuation.i;
            in0 context = innerDelegate.getContext();
            Object oldValue = fy0.c(context, countOrElement);
            sv0 undispatched = oldValue != fy0.NONE ? ft0.e(innerDelegate, context, oldValue) : null;
            try {
                continuation.g.resumeWith(result);
                Unit unit = Unit.a;
            } finally {
                // This restore runs even when resumeWith throws.
                if (undispatched == null || undispatched.A0()) {
                    fy0.a(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    /**
     * When eventLoop.G() holds, the task is handed to the loop and not resumed here.
     */
    public static final void dispatchUnconfined(wt0<?> task) {
        du0 eventLoop = qv0.a.b();
        if (eventLoop.G()) {
            eventLoop.x(task);
            return;
        }
        // E(true) and u(true) bracket the run. u(true) is reached on success, after g handles a
        // failure, and before a failure from g itself is rethrown.
        eventLoop.E(true);
        try {
            resumeCore(task, task.c(), true);
            // Spins until J() returns false.
            while (eventLoop.J()) {
            }
        } catch (Throwable th) {
            try {
                task.g(th, null);
            } catch (Throwable th2) {
                eventLoop.u(true);
                throw th2;
            }
        }
        eventLoop.u(true);
    }
}
