/*
 * Describes an authorized GET to hyj-drug/drug/tabulation that sends storeId and hrType through
 * the parameter map with a null query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DruglistRequest extends BaseRequestEntity {
    public String storeId;
    public String hrType;
    public String reqid;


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
     * storeId and hrType are put in that order; each call makes a new map, so changing the fields
     * later does not alter a map already returned.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("storeId", storeId);
        map.put("hrType", hrType);
        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-drug/drug/tabulation";
    }
}
