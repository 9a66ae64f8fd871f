package cn.betatown.mobile.beitonelibrary.http.callback;

/**
 * Reply callback that gets the envelope's data converted to T (T is read from the anonymous
 * subclass; String gets the JSON text of data). Called on the main thread.
 */
public abstract class OnJsonCallBack<T> {

    public abstract void onResult(T t);

    /** The server refused: code other than 200, msg as given. */
    public void onError(String msg) {
    }

    /** No usable reply: network failure or a bad body. */
    public void onFailed(String msg) {
    }
}
