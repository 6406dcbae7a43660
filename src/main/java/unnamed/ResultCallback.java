package unnamed;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Combines KCallable and Function under the same R and declares nothing itself.
 */
public interface ResultCallback<R> extends KCallable<R>, Function<R> {
}
