// SafeCollector is internal to kotlinx.coroutines; its own AbstractFlow uses it the same way.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {

    /**
     * Collects given flow into a given [collector].
     */
    abstract suspend fun collectSafely(collector: FlowCollector<T>)

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Subclasses only ever receive this wrapper built with the caller's context, never the raw
        // collector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs even when collection throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
