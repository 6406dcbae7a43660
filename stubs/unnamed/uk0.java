// Stand-in for an outside SDK singleton whose real name is not known (uk0 here):
// unnamed.DefaultHolder only creates and hands out the one instance.
package unnamed;

public final class uk0 {
    public uk0(byte unused) {
    }
}
