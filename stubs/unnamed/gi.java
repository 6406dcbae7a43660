// Stand-in for an ad-SDK response metadata class whose real name is not known (gi here):
// unnamed.ResponseHolder only stores it, so it has no members.
package unnamed;

public interface gi {
}
