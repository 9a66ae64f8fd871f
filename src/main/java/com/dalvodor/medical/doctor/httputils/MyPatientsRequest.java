/*
 * Fetches the doctor's patient list with a GET that takes no parameters. Only the inherited
 * DoctorAuthorization header can vary between calls.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class MyPatientsRequest extends BaseRequestEntity{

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
        return "hyj-inquiry/doctor/getMyPatient";
    }

    @Override
    public Object getParams() {
        // getParams and getQuery both return null, so nothing besides the URL and the header
        // describes this request.
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
