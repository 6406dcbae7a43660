// Stand-in for an outside SDK singleton whose real name the decompiler lost (it came out as uk0):
// unnamed.DefaultHolder only creates and hands out the one instance.
package unnamed;

public final class uk0 {
    public uk0(byte unused) {
    }
}
