package unnamed;

/**
 * Combines CallableBase and FunctionBase under the same R and declares nothing itself.
 */
public interface ResultCallback<R> extends CallableBase<R>, FunctionBase<R> {
}
