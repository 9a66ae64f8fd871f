/*
 * Describes an authorized GET that fetches the detail template of a group by its group UUID. It
 * also narrows the request with a prescription UUID and a status, and all three go out as a
 * parameter map.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class CaseRequest extends BaseRequestEntity {
    /**
     * The key written for this field is "groupUuId", with a capital I, and it must match the
     * server's name exactly.
     */
    public String groupUuId;
    public String prescriptionUuid;
    public String status;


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
        // Three keys are added in a fixed order; a field left null still appears as a key whose
        // value is null.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("groupUuId", groupUuId);
        objectLinkedHashMap.put("prescriptionUuid", prescriptionUuid);
        objectLinkedHashMap.put("status", status);
        return objectLinkedHashMap;

    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/getByGroupUuId";
    }
}
