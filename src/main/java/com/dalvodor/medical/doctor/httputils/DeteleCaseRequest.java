/*
 * Describes an authorized GET to hyj-inquiry/groupDetailTemp/delMedGroupDetailByGroupUuid that
 * passes groupUuid and status through the parameter map, leaving the query string null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DeteleCaseRequest extends BaseRequestEntity {

    public String groupUuid;//计划组uuid
    /**
     * Sent as-is under status; allowed values are not checked here.
     */
    public String status;//状态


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
     * Unlike the GET requests here that build a query string, this one returns a map, so both
     * inputs reach the request only through getParams.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("groupUuid", groupUuid);
        map.put("status", status);
        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/delMedGroupDetailByGroupUuid";
    }
}
