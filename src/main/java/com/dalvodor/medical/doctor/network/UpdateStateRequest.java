/*
 * Describes a POST to the doctor workstate update path that carries its single value in the query
 * string and sends no body parameters.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class UpdateStateRequest extends BaseRequestEntity {

    public String workstate;

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/workstate/update";
    }

    @Override
    public String getQuery() {
        // Concatenated without URL encoding: workstate "1" gives "workstate=1", and a null field
        // gives "workstate=null".
        return "workstate="+workstate;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String,String> head = new LinkedHashMap<>();
        head.put("Authorization",DoctorAuthorization);
        return head;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        return null;
    }
}
