/*
 * Describes a POST to the inquiry receive endpoint that sends one registerId, with the inherited
 * DoctorAuthorization value as the Authorization header; the request library reads these overrides
 * to build the call.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：查询对话id
 */
public class RequesdialogueId extends BaseRequestEntity {

    public RequesdialogueId() {

    }

    /**
     * Sent unchanged; if it is left null, it goes into the params map as a null value.
     */
    public String registerId;//会话组Id


    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Authorization", DoctorAuthorization);

        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("registerId", registerId);

        return params;
    }

    @Override
    public String getQuery() {
        // No query string is supplied here; the only data is the map from getParams.
        return null;
    }

    @Override
    public String getUrl() {

        return "hyj-inquiry/inquiry/receive";
    }
}
