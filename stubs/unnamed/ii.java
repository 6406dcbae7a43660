// Stand-in for an ad-SDK response class whose real name is not known (ii here):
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
