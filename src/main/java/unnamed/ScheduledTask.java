package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.AtomicOp;

public abstract class ScheduledTask {
    public abstract AtomicOp<?> getHandle();

    public abstract Object process(Object obj);

    /**
     * A strict comparison on getOpSequence(). It is false when either handle is null or the values are
     * equal, so equal tasks are never less than each other.
     */
    public final boolean isLessThan(ScheduledTask scheduledTask) {
        AtomicOp<?> handle = getHandle();
        if (handle == null) {
            return false;
        }
        AtomicOp<?> handle2 = scheduledTask.getHandle();
        if (handle2 == null) {
            return false;
        }
        if (handle.getOpSequence() < handle2.getOpSequence()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }
}
