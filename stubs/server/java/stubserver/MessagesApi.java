// Part of the replacement backend (stubs/server): the endpoints of the conversation list, chats and quick replies.
package stubserver;

class MessagesApi {

    static void register() {
    }
}
