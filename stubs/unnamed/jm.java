// Stand-in for an ad-SDK video player listener whose real name is not known (jm here):
// unnamed.MediaPlayerBase only stores it, so it has no members.
package unnamed;

public interface jm {
}
