/*
 * Part of the stand-in server (see StubServer): the start-up paths of the app's own server.
 */
package stubserver;

public final class AppRoutes {
    private AppRoutes() {
    }

    static void register(StubServer server) {
    }
}
