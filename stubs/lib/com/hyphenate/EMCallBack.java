// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): result callback of an IM call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
