/*
 * Builds an authorized GET for the doctors under a department or a hospital, sending both ids in
 * the query string on every call.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** GET request for every doctor under a department (deptId) or a hospital (hospitalId). */
public class UnameBydeptOrHopId extends BaseRequestEntity {

    public String deptId;
    public String hospitalId;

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
        return null;
    }

    @Override
    public String getQuery() {
        // Both keys are always present. For example, deptId "12" with hospitalId unset gives
        // "deptId=12&hospitalId=null", since Java concatenates null as text; values are not
        // encoded.
        return "deptId=" + deptId + "&hospitalId=" + hospitalId;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getDoctorListByDeptOrHospital";
    }
}
