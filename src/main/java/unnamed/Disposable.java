package unnamed;

/**
 * Adds no members; it gives tu0 the named type that JobKt.asDisposable returns.
 */
public interface Disposable extends tu0 {

}
