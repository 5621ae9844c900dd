/*
 * Backend stand-in: paths of the booking jobs (seed key "booking").
 */
package backend;

class BookingRoutes {

    static void register(StubServer server) {
    }
}
