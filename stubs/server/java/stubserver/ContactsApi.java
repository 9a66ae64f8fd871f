// Part of the replacement backend (stubs/server): the endpoints of the organisation, friends, groups, teams and search.
package stubserver;

class ContactsApi {

    static void register() {
    }
}
