/*
 * Backend stand-in: paths of the inhospital jobs (seed key "inhospital").
 */
package backend;

class InHospitalRoutes {

    static void register(StubServer server) {
    }
}
