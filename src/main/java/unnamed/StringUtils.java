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
        // i2 becomes 0 only for a count of zero or more.
        int i2 = 1;
        if (n >= 0) {
            i2 = 0;
        }
        if (i2 == 0) {
            String substring = str.substring(RangesKt.coerceAtMost(n, str.length()));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
    }
}
