package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class StringUtils {
    /**
     * A negative n throws IllegalArgumentException. Otherwise the result is the substring starting
     * at coerceAtMost(n, length).
     */
    public static final String drop(String str, int n) {
        Intrinsics.checkNotNullParameter(str, "$this$drop");
        // negative becomes 0 only for a count of zero or more.
        int negative = 1;
        if (n >= 0) {
            negative = 0;
        }
        if (negative == 0) {
            String substring = str.substring(RangesKt.coerceAtMost(n, str.length()));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
    }
}
