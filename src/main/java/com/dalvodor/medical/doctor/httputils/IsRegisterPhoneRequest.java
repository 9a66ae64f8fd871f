/*
 * Checks whether a phone number is registered as a doctor with a POST. The phone, a third-party
 * type and a third-party token are all sent in the body map, and no query string is used.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class IsRegisterPhoneRequest extends BaseRequestEntity{
    public String phone;
    public String thirdType;
    public String thirdToken;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/user/doctor/register/check";
    }

    @Override
    public Object getParams() {
        // Keys are put in the order phone, thirdToken, thirdType, which reverses the declaration
        // order of the last two. LinkedHashMap keeps this order, and null fields stay in the map
        // as null values.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("phone",phone);
        para.put("thirdToken",thirdToken);
        para.put("thirdType",thirdType);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
