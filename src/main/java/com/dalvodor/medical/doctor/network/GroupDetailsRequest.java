/*
 * Describes a GET request that sends a prescription UUID and a status as parameters to the
 * group-detail endpoint. It carries the doctor authorization value in the Authorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupDetailsRequest extends BaseRequestEntity {

    /**
     * 处方UUID
     */
    public String prescriptionUuid;
    /**
     * 处方状态
     */
    public String status;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public Object getParams() {
        // LinkedHashMap keeps prescriptionUuid ahead of status. Fields left null go into the map
        // as null values.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("prescriptionUuid", prescriptionUuid);
        map.put("status", status);

        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/getByPrescriptionUuid";
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> head = new LinkedHashMap<>();
        // DoctorAuthorization is inherited from BaseRequestEntity and is read afresh on every
        // call.
        head.put("Authorization",DoctorAuthorization);
        return head;
    }
}
