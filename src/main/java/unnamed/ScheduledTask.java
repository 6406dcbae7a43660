package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.AtomicOp;

public abstract class ScheduledTask {
    public abstract AtomicOp<?> getHandle();

    public abstract Object process(Object affected);

    /**
     * A strict comparison on getOpSequence(). It is false when either handle is null or the values are
     * equal, so equal tasks are never less than each other.
     */
    public final boolean isLessThan(ScheduledTask other) {
        AtomicOp<?> handle = getHandle();
        if (handle == null) {
            return false;
        }
        AtomicOp<?> otherHandle = other.getHandle();
        if (otherHandle == null) {
            return false;
        }
        if (handle.getOpSequence() < otherHandle.getOpSequence()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }
}
