/*
 * Describes a GET to the rp list2 endpoint for one prescription, identified by prescriptionUuid,
 * with the inherited DoctorAuthorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：预览个人常用处方
 */
public class RequestPreviewInfo extends BaseRequestEntity {
    public String prescriptionUuid;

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
        params.put("prescriptionUuid", prescriptionUuid);
        return params;
    }

    @Override
    public String getQuery() {
        // No query string is provided here; the only data is the map from getParams.
        return null;
    }

    @Override
    public String getUrl() {
        // This path differs from the one in RequestBilIInfo only by the trailing 2.
        return "hyj-inquiry/medorder/app/get/rp/list2";
    }
}
