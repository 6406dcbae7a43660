package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.AtomicOp;

public abstract class ScheduledTask {
    public abstract AtomicOp<?> getHandle();

    public abstract Object process(Object obj);

    /**
     * False when either handle is null. kotlinx.coroutines 1.7.3 dropped AtomicOp's opSequence (and
     * OpDescriptor.isEarlierThan), so no handle carries an order and no task is less than another.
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
        return false;
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this);
    }
}
