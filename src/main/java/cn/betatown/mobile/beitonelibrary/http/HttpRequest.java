/*
 * build combines the base URL, the entity's path and its raw query into one URL. It then puts
 * params into the query, a form body or a JSON body according to getMethod(), adds the entity's
 * headers, and stores the result in request. On a URL that OkHttp cannot parse it sets error
 * instead and leaves request null; BaseProvider reads both fields.
 */
package cn.betatown.mobile.beitonelibrary.http;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Turns a request entity into an OkHttp request against the server named by the setting "medical.server". */
public class HttpRequest {

    /** The server's address, no trailing slash; the API paths and the web pages hang off it. */
    public static String BaseUrl3 = serverUrl();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final BaseRequestEntity entity;
    Request request;
    String error;

    public HttpRequest(BaseRequestEntity entity) {
        this.entity = entity;
    }

    private static String serverUrl() {
        String url = System.getProperty("medical.server", "http://localhost:8090");
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public HttpRequest build(Context context) {
        HttpRequestMethod method = entity.getMethod();
        Object params = entity.getParams();
        // BaseUrl3 is read at each build, so assigning it changes every later request.
        String url = BaseUrl3 + "/" + entity.getUrl();
        String query = entity.getQuery();
        // Example: path "a/b?x=1" and query "&&y=2" give ".../a/b?x=1&y=2"; a path without '?'
        // gets "?y=2".
        while (query != null && query.startsWith("&")) {
            query = query.substring(1);
        }
        if (query != null && !query.isEmpty()) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            error = "请求地址错误";
            return this;
        }
        Request.Builder builder = new Request.Builder();
        if (method == HttpRequestMethod.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // Only a Map is read for GET and form requests; null keys or values are skipped, and
            // OkHttp encodes the rest.
            if (params instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        urlBuilder.addQueryParameter(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
            builder.url(urlBuilder.build()).get();
        } else if (method == HttpRequestMethod.POST_STR) {
            // params.toString() is sent as the JSON text; null gives an empty body.
            builder.url(httpUrl).post(RequestBody.create(JSON, params == null ? "" : params.toString()));
        } else {
            // Every method other than GET and POST_STR, POST included, sends a form.
            FormBody.Builder form = new FormBody.Builder();
            if (params instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) params).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        form.add(e.getKey().toString(), e.getValue().toString());
                    }
                }
            }
            builder.url(httpUrl).post(form.build());
        }
        LinkedHashMap<String, String> head = entity.getHead();
        if (head != null) {
            for (Map.Entry<String, String> e : head.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    // header() replaces any earlier value under the same name.
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        request = builder.build();
        return this;
    }
}
