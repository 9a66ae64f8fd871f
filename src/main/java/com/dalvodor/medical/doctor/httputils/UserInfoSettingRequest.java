/*
 * Builds an authenticated POST to the doctor contact-update path. Three public contact fields
 * become the parameters, and each defaults to null until the caller sets it.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST one of the doctor's contact fields (the others left null are not sent). */
public class UserInfoSettingRequest extends BaseRequestEntity {

    public String contactPhone;
    public String email;
    public String telephone;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        // All three keys are always put, in this order, whatever is set. For example, setting only
        // email still gives a three-entry map with null for contactPhone and telephone.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("contactPhone", contactPhone);
        params.put("email", email);
        params.put("telephone", telephone);
        return params;
    }

    @Override
    public String getQuery() {
        // Null because every value goes in the parameter map instead.
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/updateContact";
    }
}
