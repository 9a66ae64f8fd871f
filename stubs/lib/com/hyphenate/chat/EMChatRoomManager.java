// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): leaving a chat room drops its local conversation, as the SDK does by default.
package com.hyphenate.chat;

public class EMChatRoomManager {
    EMChatRoomManager() {
    }

    public void leaveChatRoom(String roomId) {
        EMClient.getInstance().chatManager().deleteConversation(roomId, true);
    }
}
