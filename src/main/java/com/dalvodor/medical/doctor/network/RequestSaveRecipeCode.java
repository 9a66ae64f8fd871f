/*
 * Describes a GET to the saveMedOrderTemp endpoint that sends a prescription uuid and a group
 * uuid, with the inherited DoctorAuthorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：常用复合模板保存然后跳转到诊疗界面
 */
public class RequestSaveRecipeCode extends BaseRequestEntity {
    public String prescriptionUuid;
    /**
     * The key keeps the underscore form group_uuid while prescriptionUuid is camelCase; each key
     * matches its field name exactly.
     */
    public String group_uuid;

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
        // Put in the order prescriptionUuid, then group_uuid; null fields stay as null values.
        params.put("prescriptionUuid", prescriptionUuid);
        params.put("group_uuid", group_uuid);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/saveMedOrderTemp";
    }
}
