package unnamed;

public class StringUtils extends wr0 {
    /**
     * A negative i throws IllegalArgumentException. Otherwise the result is the substring starting
     * at rq0.c(i, length).
     */
    public static final String drop(String str, int i) {
        Intrinsics.e(str, "$this$drop");
        // i2 becomes 0 only for a count of zero or more.
        int i2 = 1;
        if (i >= 0) {
            i2 = 0;
        }
        if (i2 == 0) {
            String substring = str.substring(rq0.c(i, str.length()));
            Intrinsics.d(substring, "(this as java.lang.String).substring(startIndex)");
            return substring;
        }
        throw new IllegalArgumentException(("Requested character count " + i + " is less than zero.").toString());
    }
}
