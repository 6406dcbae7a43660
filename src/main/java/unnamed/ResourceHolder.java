/*
 * Contract with a count query and a release call, both left to implementations.
 */
package unnamed;

public interface ResourceHolder {

    int getCount();

    void release();
}
