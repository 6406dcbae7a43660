/*
 * Kotlin Function of four typed arguments that returns R through invoke.
 */
package unnamed;

import kotlin.Function;

public interface QuadFunction<First, Second, Third, Fourth, R> extends Function<R> {
    R invoke(First first, Second second, Third third, Fourth fourth);
}
