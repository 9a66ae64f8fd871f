/*
 * Describes a GET to the doctor patient list path with the doctor authorization header, passing
 * five String fields as parameters.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 *  图文问诊请求
 */
public class TextInquiryRequest extends BaseRequestEntity {

    public String status;
    public String orderType;
    /**
     * size and current are Strings, not ints, so a number must be converted to text before
     * setting, for example 20 to "20".
     */
    public String size;
    public String current;
    public String hospitalId;

    @Override
    public String getUrl() {
        return "hyj-inquiry/inquiry/doctor/patient/list";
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
        // Insertion order is kept, and unset fields are still put, with null values.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("status",status);
        params.put("orderType",orderType);
        params.put("size",size);
        params.put("current",current);
        params.put("hospitalId",hospitalId);
        return params;
    }
}
