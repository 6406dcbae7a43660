// Stand-in for an ad-SDK video player listener whose real name the decompiler lost (it came out as
// jm): unnamed.MediaPlayerBase only stores it, so it has no members.
package unnamed;

public interface jm {
}
