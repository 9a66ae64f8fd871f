/*
 * Describes an authorized GET, with no parameters, that lists bank cards. Only the Authorization
 * header carries any data.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class BankcardListRequest extends BaseRequestEntity {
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
        // A null query and null params mean the request is just the URL plus the header.
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/bankcard/list";
    }
}
