/*
 * Describes a GET for past cases, keyed by patient_id and sent with the inherited
 * DoctorAuthorization value as the Authorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：查询既往病例接口key
 */
public class RequestCase extends BaseRequestEntity {

    /**
     * The field name is written again as a literal parameter key, underscore included, so renaming
     * the field leaves the key unchanged.
     */
    public String patient_id;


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
        params.put("patient_id", patient_id);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/inquiry/getInquiryByImusername";
    }
}
