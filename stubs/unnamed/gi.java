// Stand-in for an ad-SDK response metadata class whose real name the decompiler lost (it came out
// as gi): unnamed.ResponseHolder only stores it, so it has no members.
package unnamed;

public interface gi {
}
