/*
 * Looks up users by phone number with a GET. The number is passed in the query string, and there
 * is no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class ImFindUserRequest extends BaseRequestEntity{
    public String phone;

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
        return "hyj-inquiry/doctor/getUserListByPhone";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // For phone "123" this returns "phone=123". An unset phone gives "phone=null".
        return "phone="+phone;
    }
}
