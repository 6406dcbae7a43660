package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class StringUtils {
    /**
     * A negative i throws IllegalArgumentException. Otherwise the result is the substring starting
     * at coerceAtMost(i, length).
     */
    public static final String drop(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "$this$drop");
        // i2 becomes 0 only for a count of zero or more.
        int i2 = 1;
        if (i >= 0) {
            i2 = 0;
        }
        if (i2 == 0) {
            String substring = str.substring(RangesKt.coerceAtMost(i, str.length()));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        throw new IllegalArgumentException(("Requested character count " + i + " is less than zero.").toString());
    }
}
