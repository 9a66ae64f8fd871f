// Stand-in for the Umeng social sign-in wrapper com.hjq.umeng (not served): there is no Umeng service here; sign-in needs the QQ/WeChat app, which this host lacks, so login reports an error. With the system property umeng.social.id set, QQ and WeChat count as installed and their login answers with that account id.
package com.hjq.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class UmengClient {

    private UmengClient() {
    }

    /** Whether the platform's client app is installed on the device (always, when umeng.social.id is set). */
    public static boolean isAppInstalled(Context context, Platform platform) {
        if (System.getProperty("umeng.social.id") != null) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (!isAppInstalled(activity, platform)) {
            listener.onError(platform, new IllegalStateException("未安装" + platform.getLabel() + "客户端"));
        } else if (System.getProperty("umeng.social.id") != null) {
            listener.onSucceed(platform, new UmengLogin.LoginData(System.getProperty("umeng.social.id")));
        } else {
            listener.onError(platform, new UnsupportedOperationException(platform.getLabel() + "登录服务不可用"));
        }
    }
}
