package unnamed;

public abstract class RestrictedSuspendLambda extends qn0 implements kp0<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * The arity is fixed at construction and is what getArity reports.
     */
    public RestrictedSuspendLambda(int i, fn0<Object> completion) {
        super(completion);
        this.arity = i;
    }

    /**
     * Same as passing a null completion.
     */
    public RestrictedSuspendLambda(int i) {
        this(i, null);
    }

    @Override
    public String toString() {
        // Without a completion, the text comes from yp0.e rather than from the superclass.
        if (getCompletion() != null) {
            return super.toString();
        }
        String e = yp0.e(this);
        Intrinsics.d(e, "Reflection.renderLambdaToString(this)");
        return e;
    }
}
