/*
 * Flow whose body is a stored suspend block run once per collection: AbstractFlow.collect wraps
 * the collector and calls collectSafely, which hands that collector and the continuation to block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BlockFlow<T> extends AbstractFlow<T> {
    /**
     * The suspend block in its compiled shape: the collector as receiver, then the continuation,
     * with an Object result that may be COROUTINE_SUSPENDED.
     */
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The raw double cast only changes the static type; no generic check happens at run time.
        this.block = (Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    /**
     * If block returns exactly COROUTINE_SUSPENDED, that value is passed back unchanged. Any other result is
     * reported as Unit.
     */
    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object result = this.block.invoke(collector, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
