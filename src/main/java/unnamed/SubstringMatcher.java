/*
 * Hamcrest base for string matchers built around a stored substring: matching is delegated to the
 * subclass's matchesValue, and descriptions use its getDescriptionName.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.TypeSafeMatcher;

public abstract class SubstringMatcher extends TypeSafeMatcher<String> {
    public final String substring;

    public abstract boolean matchesValue(String item);

    public abstract String getDescriptionName();

    public SubstringMatcher(String substring) {
        this.substring = substring;
    }

    /**
     * TypeSafeMatcher has already rejected null and non-String items before this runs.
     */
    @Override
    public boolean matchesSafely(String item) {
        return matchesValue(item);
    }

    @Override
    public void describeMismatchSafely(String item, Description description) {
        // For item abc the mismatch reads: was "abc".
        description.appendText("was \"").appendText(item).appendText("\"");
    }

    @Override
    public void describeTo(Description description) {
        // Reads as "a string ", then the subclass's name, a space, and the substring written
        // through appendValue.
        description.appendText("a string ").appendText(getDescriptionName()).appendText(" ").appendValue(this.substring);
    }
}
