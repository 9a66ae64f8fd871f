// Stand-in for the Umeng social sign-in wrapper com.hjq.umeng (not served): the sign-in platforms and their client apps' packages.
package com.hjq.umeng;

public enum Platform {
    QQ("QQ", "com.tencent.mobileqq"),
    WECHAT("微信", "com.tencent.mm");

    private final String label;
    private final String packageName;

    Platform(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
