/*
 * Describes a GET that fetches the prescription list for one registration. It sends registerId as
 * its only parameter and the inherited DoctorAuthorization value as the Authorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：获取处方列表
 */
public class RequestBilIInfo extends BaseRequestEntity {
    /**
     * Public so that callers set it before handing the request over; it is read each time
     * getParams runs.
     */
    public String registerId;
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

    @Override
    public Object getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("registerId", registerId);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        // Relative path, with no host and no leading slash.
        return "hyj-inquiry/medorder/app/get/rp/list";
    }
}
