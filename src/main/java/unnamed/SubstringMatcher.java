package unnamed;

/**
 * A string matcher whose subclasses decide how substring is tested and which wording appears in
 * the description.
 */
public abstract class SubstringMatcher extends n01<String> {
    public final String substring;

    public abstract boolean matchesValue(String item);

    public abstract String getDescriptionName();

    public SubstringMatcher(String str) {
        this.substring = str;
    }

    @Override
    public boolean matchesSafely(String item) {
        return matchesValue(item);
    }

    @Override
    public void describeMismatchSafely(String str, h01 description) {
        // Quotes the actual value, producing for example: was "xyz".
        description.c("was \"").c(str).c("\"");
    }

    @Override
    public void describeTo(h01 description) {
        // Reads as "a string ", then the subclass's name, a space, and the substring written
        // through d.
        description.c("a string ").c(getDescriptionName()).c(" ").d(this.substring);
    }
}
