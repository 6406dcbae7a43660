/*
 * Callback that receives one value of type T per call.
 */
package unnamed;

public interface ValueListener<T> {
    void onValue(T value);
}
