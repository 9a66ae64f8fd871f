/*
 * Targets the same token endpoint as the phone-code request, but sends a fixed grant type with
 * phone and password. getMethod is not overridden, so the HTTP method comes from the base class.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

//通过手机号和密码获取token
public class GetTokenByUserPWD extends BaseRequestEntity {
    public String password;
    public String phone;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "qdp-auth/oauth/token";
    }

    @Override
    public Object getParams() {
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("phone",phone);
        // The grant type is a constant and not a field, so every instance asks for the same grant;
        // only phone and password vary.
        para.put("grant_type","mobilePasswd");
        para.put("password",password);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
