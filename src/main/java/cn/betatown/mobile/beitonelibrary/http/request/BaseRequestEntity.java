package cn.betatown.mobile.beitonelibrary.http.request;

import java.util.LinkedHashMap;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

/**
 * One API call: a path relative to the server's base URL, its method, headers, params and raw query.
 * The token fields hold the token stored at login (USERDATA/token) when the request is created.
 */
public abstract class BaseRequestEntity {

    protected String DoctorAuthorization;
    protected String Authorization;

    public BaseRequestEntity() {
        String token = SharedPreferencesUtil.getString("USERDATA", "token");
        DoctorAuthorization = token;
        Authorization = token;
    }

    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    public abstract LinkedHashMap<String, String> getHead();

    public abstract String getUrl();

    public abstract Object getParams();

    public abstract String getQuery();
}
