// Part of the replacement backend (stubs/server): the endpoints of hospitals, text inquiries, patients, records and reports.
package stubserver;

class ApplicationApi {

    static void register() {
    }
}
