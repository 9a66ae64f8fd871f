package com.hyphenate.easeui.http;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Whether a prescription may be written for a patient: the patient's open registration, asked by
 * patient_id. The reply's data is a CaseRecipeBean whose register_id is "" when there is none
 * (the same call the case screen makes first).
 */
public class IsToCaseRecipeRequest extends BaseRequestEntity {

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
