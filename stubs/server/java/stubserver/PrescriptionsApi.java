// Part of the replacement backend (stubs/server): the endpoints of cases, prescriptions, drugs and templates.
package stubserver;

class PrescriptionsApi {

    static void register() {
    }
}
