/*
 * Describes a password-recovery code check against qdp-user/update/rePasswdCheckCode that sends no
 * Authorization header. getHead returns null instead of a header map, and getMethod is inherited
 * rather than overridden.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class FindPwdFirstRequest extends BaseRequestEntity {
/**
 * 手机号
 */
public String phone;
    /**
     * 验证码
     */
    public String code;
    /**
     * 角色ID
     */
    public String roleId;

    /**
     * phone and code come from the fields, and the two other entries are fixed literals, inserted
     * in the order shown.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("tenantId", "000001");
        map.put("code", code);
        map.put("roleId", "3");


        return map;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "qdp-user/update/rePasswdCheckCode";
    }
}
