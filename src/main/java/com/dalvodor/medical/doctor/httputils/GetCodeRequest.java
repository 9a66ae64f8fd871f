/*
 * Requests a phone code from the auth service with a POST that carries the phone number only in
 * the query string. getParams returns null, so no body map is built, and the header holds the
 * inherited DoctorAuthorization value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class GetCodeRequest extends BaseRequestEntity{
    public String phone;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "qdp-auth/oauth/getPhoneCode";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // The text begins with an ampersand, so it is meant to follow other query text. A null
        // phone becomes "&phone=null" through Java string concatenation.
        return "&phone="+phone;
    }
}
