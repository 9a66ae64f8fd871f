/*
 * Describes a GET to the toEditMedOrdersTemp path with the doctor authorization header and two
 * parameters.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ToEditMedOrdersRequest extends BaseRequestEntity {

    /**
     * Sent under the literal key group_uuid beside the camel-case key prescriptionUuid; the keys
     * are fixed strings in getParams, so renaming a field does not change its key.
     */
    public String group_uuid;
    public String prescriptionUuid;

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/toEditMedOrdersTemp";
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String,String> head = new LinkedHashMap<>();
        head.put("Authorization",DoctorAuthorization);
        return head;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public Object getParams() {
        Map<String,String> params = new LinkedHashMap<>();
        params.put("group_uuid",group_uuid);
        params.put("prescriptionUuid",prescriptionUuid);
        return params;
    }
}
