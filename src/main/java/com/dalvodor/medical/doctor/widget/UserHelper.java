/*
 * A single shared instance keeps the user info only in memory. The user id and both tokens are
 * written as strings to the private USERDATA preferences, one key each.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;

import com.dalvodor.medical.doctor.bean.LoginUserBean;

/** Keeps the signed-in doctor's id, token and info; the token under USERDATA/token, where SplashActivity reads it. */
public class UserHelper {

    private static final UserHelper INSTANCE = new UserHelper();
    /**
     * Not saved to preferences, so it lives only as long as the process.
     */
    private LoginUserBean.UserInfoBean userInfo;

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    public void putUserId(Context context, String userId) {
        put(context, "userId", userId);
    }

    public void putUserInfo(LoginUserBean.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void putAccessToken(Context context, String accessToken) {
        put(context, "accessToken", accessToken);
    }

    public void putToken(Context context, String token) {
        put(context, "token", token);
    }

    private static void put(Context context, String key, String value) {
        // apply writes in the background. Under SharedPreferences rules, putting a null string
        // removes the key.
        context.getSharedPreferences("USERDATA", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
