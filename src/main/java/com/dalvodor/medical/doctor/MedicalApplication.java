package com.dalvodor.medical.doctor;

import android.app.Application;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

public class MedicalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        EMClient.getInstance().init(this, new EMOptions());
    }

    /** Stores the access token where every request made from now on reads it (USERDATA/token). */
    public static void putAccessToken(String token) {
        SharedPreferencesUtil.putString("USERDATA", "token", token);
    }
}
