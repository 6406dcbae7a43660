package unnamed;

/**
 * Facade for running tests.
 */

public class TestRunner {
    public final k31 notifier = new k31();

    /**
     * Each call returns a new v21.
     */
    public static v21 createRequest() {
        return new v21();
    }

    public void addListener(j31 listener) {
        notifier.d(listener);
    }

    public void removeListener(j31 listener) {
        notifier.m(listener);
    }

    public a31 run(z21 request) {
        return run(request.getRunner());
    }

    /**
     * Runs the tests contained in <code>c31</code>, and returns a
     * <code>a31</code> object that records the results.
     *
     * @param runner the test to run
     */

    public a31 run(c31 runner) {
        // The result's listener is attached only for this run and is removed in finally, even when
        // the runner throws.
        a31 result = new a31();
        j31 listener = result.f();
        notifier.c(listener);
        try {
            // k is sent before the run and j(result) after it; j is skipped if run throws.
            notifier.k(runner.getDescription());
            runner.run(notifier);
            notifier.j(result);
        } finally {
            removeListener(listener);
        }
        return result;
    }
}
