package unnamed;

public class SuiteMethodBuilder extends x31 {
    /**
     * getMethod finds only public methods, so only a public no-argument suite() counts.
     */
    public boolean hasSuiteMethod(Class<?> cls) {
        try {
            cls.getMethod("suite");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Returns null for classes that have no such method.
     */
    @Override
    public c31 runnerForClass(Class<?> cls) throws Throwable {
        if (hasSuiteMethod(cls)) {
            return new f21(cls);
        }
        return null;
    }
}
