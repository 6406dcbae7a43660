package unnamed;

/**
 * A function of exactly four arguments, taken in the declared order.
 */
public interface QuadFunction<First, Second, Third, Fourth, R> extends jl0<R> {
    R invoke(First first, Second second, Third third, Fourth fourth);
}
