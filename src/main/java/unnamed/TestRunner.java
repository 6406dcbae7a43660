package unnamed;

import org.junit.runner.Computer;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.Runner;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;

/**
 * Facade for running tests.
 */

public class TestRunner {
    public final RunNotifier notifier = new RunNotifier();

    /**
     * Each call returns a new Computer.
     */
    public static Computer defaultComputer() {
        return new Computer();
    }

    public void addListener(RunListener listener) {
        notifier.addListener(listener);
    }

    public void removeListener(RunListener listener) {
        notifier.removeListener(listener);
    }

    public Result run(Request request) {
        return run(request.getRunner());
    }

    /**
     * Runs the tests contained in <code>Runner</code>, and returns a
     * <code>Result</code> object that records the results.
     *
     * @param runner the test to run
     */

    public Result run(Runner runner) {
        // The result's listener is attached only for this run and is removed in finally, even when
        // the runner throws.
        Result result = new Result();
        RunListener listener = result.createListener();
        notifier.addFirstListener(listener);
        try {
            // fireTestRunStarted is sent before the run and fireTestRunFinished(result) after it; the
            // latter is skipped if run throws.
            notifier.fireTestRunStarted(runner.getDescription());
            runner.run(notifier);
            notifier.fireTestRunFinished(result);
        } finally {
            removeListener(listener);
        }
        return result;
    }
}
