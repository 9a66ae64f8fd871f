package cn.betatown.mobile.beitonelibrary.http;

/** GET: params go to the query; POST: params are form fields; POST_STR: params are a JSON body. */
public enum HttpRequestMethod {
    GET, POST, POST_STR
}
