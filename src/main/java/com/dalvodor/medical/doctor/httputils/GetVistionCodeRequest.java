/*
 * Fetches a system constant with a GET. The constant's name is fixed inside the URL, so getQuery
 * returns null and no body is built.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class GetVistionCodeRequest extends BaseRequestEntity{

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        // Because name=app-doctor is written into this path, fetching a different constant means
        // editing this string, not setting a field.
        return "qdp-system/sys/constant?name=app-doctor";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
