/*
 * Describes a GET to the group useMedGroup endpoint that sends a group id, a group uuid and a
 * prescription uuid, with the inherited DoctorAuthorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：查询既往病例接口详情列表
 */
public class RequestCaseList extends BaseRequestEntity {

    public String group_id;
    public String group_uuid;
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
        // Keys match the field names exactly, mixing underscore and camelCase forms. The insertion
        // order is group_id, group_uuid, prescriptionUuid, and null fields stay as null values.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("group_id", group_id);
        params.put("group_uuid", group_uuid);
        params.put("prescriptionUuid", prescriptionUuid);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/useMedGroup";
    }
}
