/*
 * Describes an authorized request that adds a bank card. It uses the POST_STR method, and its body
 * is a single string serialized from the card fields rather than a parameter map. The caller fills
 * in bank, card number and type, owner, phone, verification code and the opening branch before
 * sending.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;

public class BindyinhangcardRequest extends BaseRequestEntity {
    public String bank;

    public String cardNum;
    public String cardType;
    public String owner;
    public String phone;
    public String code;
    public String networkOpenPoint;

    @Override
    public HttpRequestMethod getMethod() {
        // POST_STR goes together with getParams returning a String; the other POST requests here
        // return a map instead.
        return HttpRequestMethod.POST_STR;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // The insertion order set here is kept in the map, so the serialized object lists its keys
        // as bank, cardNum, cardType, owner, phone, code, networkOpenPoint.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("bank", bank);
        objectLinkedHashMap.put("cardNum", cardNum);
        objectLinkedHashMap.put("cardType", cardType);
        objectLinkedHashMap.put("owner", owner);
        objectLinkedHashMap.put("phone", phone);
        objectLinkedHashMap.put("code", code);
        objectLinkedHashMap.put("networkOpenPoint", networkOpenPoint);
        // GsonUtil.GsonString turns the map into one string body, and that string, not the map, is
        // what this request returns as its parameters.
        return GsonUtil.GsonString(objectLinkedHashMap);
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/bankcard/add";
    }
}
