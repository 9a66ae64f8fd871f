/*
 * Requests a token from the auth service using a phone number and a code, plus a third-party type
 * and token, all sent in the body map. getMethod is not overridden, so the HTTP method is the base
 * class's default.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetTokenByPhoneCodeRequest extends BaseRequestEntity{
    public String phone;
    public String authCode;
    public String thirdType;
    public String thirdToken;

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
        // The authCode field goes out under the key "code". Renaming the field leaves the wire
        // name unchanged, but editing this key changes it.
        para.put("code",authCode);
        para.put("thirdType",thirdType);
        para.put("thirdToken",thirdToken);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
