/*
 * Unchecked exception constructed either bare or with a message.
 */
package unnamed;

public final class SdkException extends RuntimeException {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
    }
}
