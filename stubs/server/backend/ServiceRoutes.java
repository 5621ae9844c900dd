/*
 * Backend stand-in: paths of the service jobs (seed key "service").
 */
package backend;

class ServiceRoutes {

    static void register(StubServer server) {
    }
}
