// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): the entry of a small in-memory IM (sign-in, the signed-in user's chat manager, groups, chat rooms).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    /** Error codes of the SDK. */
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int SERVER_NOT_REACHABLE = 300;

    private static final EMClient instance = new EMClient();

    private volatile String currentUser;
    /** Each user's conversations, kept across sign-outs as the SDK keeps them in its local store. */
    private final Map<String, EMChatManager> chatManagers = new HashMap<String, EMChatManager>();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    /** The SDK's local record of the signed-in user, and whether it was read since the start. */
    private SharedPreferences store;
    private boolean restored;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** Opens the SDK's local store; the user signed in there is signed in again when the IM is first used (autoLogin, the SDK's default). */
    public void init(Context context, EMOptions options) {
        store = context.getSharedPreferences("hyphenate", Context.MODE_PRIVATE);
    }

    private synchronized void restore() {
        if (currentUser == null && store != null && !restored) {
            restored = true;
            String last = store.getString("user", null);
            if (last != null) {
                try {
                    signIn(last);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** A user's first sign-in here loads its message history. */
    private synchronized void signIn(String userName) throws Exception {
        if (!chatManagers.containsKey(userName)) {
            EMChatManager manager = new EMChatManager();
            manager.loadHistory(userName);
            chatManagers.put(userName, manager);
        }
        currentUser = userName;
        if (store != null) {
            store.edit().putString("user", userName).commit();
        }
    }

    /** Signs in on a worker thread and reports there, as the SDK does; a user's first sign-in here loads its message history. */
    public void login(final String userName, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.isEmpty()) {
                    callback.onError(INVALID_USER_NAME, "invalid user name");
                } else if (password == null || password.isEmpty()) {
                    callback.onError(INVALID_PASSWORD, "invalid password");
                } else {
                    try {
                        signIn(userName);
                    } catch (Exception e) {
                        callback.onError(SERVER_NOT_REACHABLE, String.valueOf(e.getMessage()));
                        return;
                    }
                    callback.onSuccess();
                }
            }
        }).start();
    }

    /** Signs out; the callback comes later on the main thread (its caller does UI work in it directly). */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        if (store != null) {
            store.edit().remove("user").commit();
        }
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
        restore();
        return currentUser;
    }

    public boolean isConnected() {
        restore();
        return currentUser != null;
    }

    public synchronized EMChatManager chatManager() {
        restore();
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
