// Part of the replacement backend (stubs/server): the endpoints of the profile, qualification, income, withdrawals, bank cards, evaluations and settings.
package stubserver;

class MineApi {

    static void register() {
    }
}
