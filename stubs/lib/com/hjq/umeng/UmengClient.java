// Stand-in for the Umeng social sign-in wrapper com.hjq.umeng (not served): there is no Umeng service here; sign-in needs the QQ/WeChat app, which this host lacks, so login reports an error.
package com.hjq.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class UmengClient {

    private UmengClient() {
    }

    /** Whether the platform's client app is installed on the device. */
    public static boolean isAppInstalled(Context context, Platform platform) {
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
        } else {
            listener.onError(platform, new UnsupportedOperationException(platform.getLabel() + "登录服务不可用"));
        }
    }
}
