/*
 * Holds the shared string, number and label constants for the instant-messaging screens; because
 * it extends EaseConstant, the library's constants can also be read through this one class.
 */
package com.dalvodor.medical.doctor.ui.im;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {
    // 账号在其他设备登录
    public static final String ACCOUNT_CONFLICT = "帐号在其他设备登录";
    // 帐号被移除
    public static final String ACCOUNT_REMOVED = "帐号已经被移除";
    // 账号被禁止登录
    public static final String ACCOUNT_FORBIDDEN = "被禁止登录用户";
    /**
     * Unlike the three display messages above, this value and the strings below are plain
     * lower-case or camel-case identifiers rather than text meant for the user.
     */
    public static final String EXIT_GROUP = "exit_group";

    public static final String HX_CURRENT_USER_ID = "hx_current_user_id";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CONTACT_INVITE_CHANGED = "contact_invite_changed";
    public static final String GROUP_INVITE_CHANGED = "group_invite_changed";
    public static final String CONTACT_CHANGED = "contact_changed";
    public static final String GROUP_ID = "group_id";

    public static final int PAGE_SIZE = 20;

    // 性别 1 男 2 女
    public static final int MAN = 1;
    /**
     * Any value other than 1 or 2 matches neither constant.
     */
    public static final int WOMAN = 2;

    public static final int SEARCH_SUM = 3;

    public static final String USER_TYPE = "usertype";
    public static final String USER_ID = "userid";
    public static final String PATIENT_ID = "patientid";

    public static final String RECEIVOR_USER_NAME = "objectUserName";
    public static final String RECEIVOR_HEAD_IMAGE_URL = "objectHeadImageUrl";
    public static final String HEAD_IMAGE_URL = "headImageUrl";
    public static final String USER_NAME = "username";

    /**
     * Five labels in this order: all, doctors, patients, group chats and chat history, so index 0
     * is the all entry.
     */
    public static final String[] CONVERSATION_CHANNELS = {"全部", "医生", "患者", "群聊", "聊天记录"};
}
