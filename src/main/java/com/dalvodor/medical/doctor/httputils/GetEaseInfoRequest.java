/*
 * Fetches the doctor detail endpoint with a GET that has no body and no query, so the URL path and
 * the header are its only inputs.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class GetEaseInfoRequest extends BaseRequestEntity{

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        // The other requests here send DoctorAuthorization, but this header takes the inherited
        // Authorization field, so its value depends on what the base class holds there.
        heard.put("Authorization",Authorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/detail";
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
