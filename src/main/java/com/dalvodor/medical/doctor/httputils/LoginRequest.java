/*
 * Sends a doctor login POST whose body holds a phone, a phone code, a password, and a third-party
 * type and token. The class sends all five fields every time, whether they are set or not.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginRequest extends BaseRequestEntity{
    public String phone;
    public String phoneCode;
    public String password;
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
        return "hyj-inquiry/user/doctor/login";
    }

    @Override
    public Object getParams() {
        // A field the caller leaves unset is still put with a null value, so the body map always
        // has five keys.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("phone",phone);
        para.put("phoneCode",phoneCode);
        para.put("password",password);
        para.put("thirdToken",thirdToken);
        para.put("thirdType",thirdType);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
