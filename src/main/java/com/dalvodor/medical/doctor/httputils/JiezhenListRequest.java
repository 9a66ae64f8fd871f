/*
 * Fetches the list of patients waiting to be received with a GET that has no body and no query.
 * The authorization header value is its only input.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

//待接诊患者列表
public class JiezhenListRequest extends BaseRequestEntity{

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        // DoctorAuthorization is read when getHead runs, not when the object is built.
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/inquiry/getWaitReceivePatient";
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
