/*
 * Exposes one shared uk0, created at class load with (byte) 0.
 */
package unnamed;

public final class DefaultHolder {
    public static uk0 instance = new uk0((byte) 0);

    public static uk0 getInstance() {
        return instance;
    }

}
