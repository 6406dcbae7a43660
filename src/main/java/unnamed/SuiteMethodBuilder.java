/*
 * Runner builder for classes that have a suite() method: such classes run through SuiteMethod, and
 * others get null.
 */
package unnamed;

import org.junit.internal.runners.SuiteMethod;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

public class SuiteMethodBuilder extends RunnerBuilder {
    public boolean hasSuiteMethod(Class<?> cls) {
        try {
            // getMethod finds only public methods, inherited ones included, and does not check for
            // static.
            cls.getMethod("suite");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    @Override
    public Runner runnerForClass(Class<?> cls) throws Throwable {
        if (hasSuiteMethod(cls)) {
            return new SuiteMethod(cls);
        }
        return null;
    }
}
