/*
 * Describes an authorized GET to hyj-inquiry/usage/list whose only input, usageType, goes in the
 * query string rather than the parameter map, so getParams returns null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DecoctionlistRequest extends BaseRequestEntity {

    public String usageType ;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    /**
     * Joins name and value with no encoding; usageType "2" gives usageType=2, and a null field
     * gives the text usageType=null.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("usageType");
        sb.append("=");
        sb.append(usageType);

        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/usage/list";
    }

}
