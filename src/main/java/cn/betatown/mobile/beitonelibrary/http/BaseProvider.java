/*
 * Runs each built HttpRequest on one shared OkHttp client with 15 s connect and 30 s read
 * timeouts. send enqueues the call; on OkHttp's worker thread the Reply parses the body and
 * returns a task, and that task or any failure message is posted to the main looper, so callbacks
 * always run on the main thread. The JSON variant unwraps a {code,msg,data} envelope and converts
 * data to the callback's type argument with Gson; the String variant passes the raw body.
 */
package cn.betatown.mobile.beitonelibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Sends built requests asynchronously and hands the replies to the callbacks on the main thread. */
public class BaseProvider {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();

    /** data (of an envelope {code,msg,data} with code 200) as T; code != 200 goes to onError(msg). */
    public static <T> void request(HttpRequest request, final OnJsonCallBack<T> callback) {
        send(request, new Reply() {
            @Override
            Runnable handle(String body) {
                // A body that is not a JSON object, or lacks code, throws here and reaches
                // onFailed through send's parse-failure branch.
                JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
                int code = envelope.get("code").getAsInt();
                if (code != 200) {
                    JsonElement msg = envelope.get("msg");
                    // A missing or null msg is replaced by a fallback text that carries the code.
                    final String text = msg == null || msg.isJsonNull() ? "请求失败(" + code + ")" : msg.getAsString();
                    return new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(text);
                        }
                    };
                }
                // Runs on the worker thread, so Gson errors are still caught by send.
                final T result = convert(envelope.get("data"), resultType(callback));
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                };
            }

            @Override
            void failed(String msg) {
                callback.onFailed(msg);
            }
        });
    }

    /** The whole body text, whatever its code. */
    public static void request(HttpRequest request, final OnStringCallback callback) {
        send(request, new Reply() {
            @Override
            Runnable handle(final String body) {
                return new Runnable() {
                    @Override
                    public void run() {
                        // The envelope is not inspected, so this path never calls onError.
                        callback.onResult(body);
                    }
                };
            }

            @Override
            void failed(String msg) {
                callback.onFailed(msg);
            }
        });
    }

    private abstract static class Reply {
        /** Parses the body off the main thread; the returned task delivers it on the main thread. */
        abstract Runnable handle(String body) throws Exception;

        abstract void failed(String msg);
    }

    private static void send(HttpRequest request, final Reply reply) {
        if (request.request == null) {
            // Covers a build that failed (its error text) or was never run (a fallback text); no
            // call is made.
            fail(reply, request.error != null ? request.error : "请求未构建");
            return;
        }
        CLIENT.newCall(request.request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure, a timeout included, gets the same message.
                fail(reply, "网络连接失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable task;
                try {
                    // Non-2xx statuses are reported with their code, and the body is not read.
                    if (!response.isSuccessful()) {
                        fail(reply, "服务器异常(" + response.code() + ")");
                        return;
                    }
                    task = reply.handle(response.body().string());
                } catch (IOException e) {
                    fail(reply, "网络连接失败，请检查网络");
                    return;
                } catch (Exception e) {
                    fail(reply, "数据解析失败");
                    return;
                } finally {
                    // Runs on each return path above too, so the response is always closed.
                    response.close();
                }
                // Posted outside the try, so an exception thrown by the callback itself is not
                // turned into a parse failure.
                new Handler(Looper.getMainLooper()).post(task);
            }
        });
    }

    private static void fail(final Reply reply, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reply.failed(msg);
            }
        });
    }

    /** T of the anonymous subclass (new OnJsonCallBack<T>() {...}); Object when used raw. */
    private static Type resultType(OnJsonCallBack<?> callback) {
        Class<?> c = callback.getClass();
        // Walks up to the class whose direct superclass is OnJsonCallBack, so a subclass of an
        // anonymous callback still resolves T.
        while (c.getSuperclass() != null && c.getSuperclass() != OnJsonCallBack.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A type variable or wildcard falls back to Object, which Gson reads as maps, lists,
            // strings, numbers or booleans.
            if (arg instanceof Class || arg instanceof ParameterizedType) {
                return arg;
            }
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            // Example: data "abc" gives abc, data 5 gives "5", and an object or array gives its
            // JSON text.
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }
}
