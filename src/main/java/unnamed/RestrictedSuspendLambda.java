/*
 * Base for restricted suspend lambdas: a RestrictedContinuationImpl that also satisfies
 * FunctionBase by reporting the fixed arity given at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * completion is the continuation resumed when this lambda's body finishes; it is passed
     * straight to the superclass.
     */
    public RestrictedSuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /**
     * Leaves completion null, which makes toString render the lambda instead of calling the
     * superclass.
     */
    public RestrictedSuspendLambda(int arity) {
        this(arity, null);
    }

    @Override
    public String toString() {
        // Without a completion, the text comes from Reflection.renderLambdaToString rather than from the superclass.
        if (getCompletion() != null) {
            return super.toString();
        }
        String text = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(text, "Reflection.renderLambdaToString(this)");
        return text;
    }
}
