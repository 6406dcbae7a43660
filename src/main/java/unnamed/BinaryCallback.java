package unnamed;

/**
 * Function of two arguments that returns R.
 */
public interface BinaryCallback<P1, P2, R> extends FunctionBase<R> {
   R invoke(P1 first, P2 second);
}
