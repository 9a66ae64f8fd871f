package cn.betatown.mobile.beitonelibrary.http.callback;

/** Reply callback that gets the whole body text, whatever its code. Called on the main thread. */
public abstract class OnStringCallback {

    public abstract void onResult(Object result);

    public void onError(String msg) {
    }

    /** No usable reply: network failure or a bad body. */
    public void onFailed(String msg) {
    }
}
