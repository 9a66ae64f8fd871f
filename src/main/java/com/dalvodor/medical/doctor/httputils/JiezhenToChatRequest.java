/*
 * Posts to the receive endpoint and names the registration by registerId in the query string.
 * getParams returns null, so the POST has no body map.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

//接诊
public class JiezhenToChatRequest extends BaseRequestEntity{
    public String registerId;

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
        return "hyj-inquiry/inquiry/receive";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // For registerId "42" the query is "registerId=42". The id is not checked, so a null
        // becomes "registerId=null".
        return "registerId="+ registerId;
    }
}
