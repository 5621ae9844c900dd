/*
 * Backend stand-in: paths of the pay jobs (seed key "pay").
 */
package backend;

class PayRoutes {

    static void register(StubServer server) {
    }
}
