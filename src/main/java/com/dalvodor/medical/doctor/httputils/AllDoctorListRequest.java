/*
 * Describes an authorized GET that fetches the full doctor list, filtered by the phone query
 * parameter. There is no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AllDoctorListRequest extends BaseRequestEntity {
    public String phone;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // A null phone is sent as the text "phone=null", not left out, because the string is
        // simply joined together.
        return "phone="+phone;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getAllDoctorList";
    }
}
