/*
 * Fetches the department tree with a GET that has no body and no query. The header carries the
 * inherited DoctorAuthorization value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class GetOrganizeRequest extends BaseRequestEntity{
    public String phone;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        // A new map is built on each call, so any change a caller makes to the returned map does
        // not carry over to the next call.
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getDeptTree";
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
