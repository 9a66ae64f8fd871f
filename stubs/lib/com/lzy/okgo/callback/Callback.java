// Stand-in for OkGo 3.x (not served): what a request reports back, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Runs on the worker thread: turns the HTTP response into T, reporting progress on the way. */
    T convertResponse(okhttp3.Response response, Progress progress) throws Throwable;
}
