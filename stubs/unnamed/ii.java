// Stand-in for an ad-SDK response class whose real name the decompiler lost (it came out as ii):
// only the getters that unnamed.ResponseHolder.bind reads.
package unnamed;

public interface ii {
    String p();

    String a();

    int v();

    int x();

    boolean C();

    gi D();
}
