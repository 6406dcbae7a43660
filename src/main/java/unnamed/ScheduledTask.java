package unnamed;

public abstract class ScheduledTask {
    public abstract fx0<?> getHandle();

    public abstract Object process(Object obj);

    /**
     * A strict comparison on f(). It is false when either handle is null or the values are equal,
     * so equal tasks are never less than each other.
     */
    public final boolean isLessThan(ScheduledTask scheduledTask) {
        fx0<?> handle = getHandle();
        if (handle == null) {
            return false;
        }
        fx0<?> handle2 = scheduledTask.getHandle();
        if (handle2 == null) {
            return false;
        }
        if (handle.f() < handle2.f()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return qt0.a(this) + '@' + qt0.b(this);
    }
}
