// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): the entry of a small in-memory IM (sign-in, the signed-in user's chat manager, groups, chat rooms).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    /** Error codes of the SDK. */
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;

    private static final EMClient instance = new EMClient();

    private volatile String currentUser;
    /** Each user's conversations, kept across sign-outs as the SDK keeps them in its local store. */
    private final Map<String, EMChatManager> chatManagers = new HashMap<String, EMChatManager>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Signs in on a worker thread and reports there, as the SDK does. */
    public void login(final String userName, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.isEmpty()) {
                    callback.onError(INVALID_USER_NAME, "invalid user name");
                } else if (password == null || password.isEmpty()) {
                    callback.onError(INVALID_PASSWORD, "invalid password");
                } else {
                    currentUser = userName;
                    callback.onSuccess();
                }
            }
        }).start();
    }

    /** Signs out; the callback comes later on the main thread (its caller does UI work in it directly). */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public synchronized EMChatManager chatManager() {
        EMChatManager manager = chatManagers.get(currentUser);
        if (manager == null) {
            manager = new EMChatManager();
            chatManagers.put(currentUser, manager);
        }
        return manager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }
}
