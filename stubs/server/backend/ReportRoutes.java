/*
 * Backend stand-in: paths of the report jobs (seed key "report").
 */
package backend;

class ReportRoutes {

    static void register(StubServer server) {
    }
}
