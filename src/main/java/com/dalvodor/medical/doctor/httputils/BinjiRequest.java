/*
 * Describes an authorized GET that loads a medication group template for editing, identified by
 * group_uuid. The identifier is returned as a parameter map, and the query string is null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class BinjiRequest extends BaseRequestEntity {
    public String group_uuid;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // This GET gives its single argument through getParams, not getQuery, so how it reaches
        // the server depends on how BaseRequestEntity's handling treats params on a GET.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("group_uuid", group_uuid);
        return objectLinkedHashMap;

    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/toEditMedGroupTemp";
    }
}
