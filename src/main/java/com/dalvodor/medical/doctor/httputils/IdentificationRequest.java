/*
 * Sends a bank-card authentication POST whose eight fields go out as a JSON string rather than as
 * a map. getMethod returns POST_STR, and getParams serializes the body with GsonUtil. The caller
 * fills the public fields. The base class then reads the method, header, URL and body from these
 * overrides.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class IdentificationRequest extends BaseRequestEntity{

    public String bank;
    public String cardNum;
    public String cardType;
    public String idCard;
    public String owner;
    public String phone;
    public String code;
    public String networkOpenPoint;

    @Override
    public HttpRequestMethod getMethod() {
        // The two requests here that return POST_STR both build their body with
        // GsonUtil.GsonString.
        return HttpRequestMethod.POST_STR;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/bankcard/auth";
    }

    @Override
    public Object getParams() {
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("bank",bank);
        para.put("cardNum",cardNum);
        para.put("cardType",cardType);
        para.put("idCard",idCard);
        para.put("owner",owner);
        para.put("phone",phone);
        para.put("code",code);
        para.put("networkOpenPoint",networkOpenPoint);
        // Field order in the JSON follows the map's insertion order, with bank first and
        // networkOpenPoint last.
        return GsonUtil.GsonString(para);
    }

    @Override
    public String getQuery() {
        return null;
    }
}
