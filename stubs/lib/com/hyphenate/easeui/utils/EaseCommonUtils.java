// Stand-in for EaseUI 3.x (not served): conversation type of a chat type, a message's one-line digest, and view ids by name.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

public class EaseCommonUtils {
    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            return EMConversation.EMConversationType.Chat;
        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return EMConversation.EMConversationType.ChatRoom;
    }

    public static String getMessageDigest(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getBody() instanceof EMImageMessageBody) {
            return "[图片]";
        } else if (message.getBody() instanceof EMNormalFileMessageBody) {
            return "[文件]" + ((EMNormalFileMessageBody) message.getBody()).getFileName();
        }
        return "";
    }

    /** The app's resource id of that name (the kit's views keep the kit's id names), or a fresh id when the app has none. */
    public static int getViewId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
