package com.dalvodor.medical.doctor.httputils;

import java.util.LinkedHashMap;

/**
 * Second step of password recovery: the new password, with the phone and the code checked by
 * FindPwdFirstRequest; like it, it sends no Authorization header.
 */
public class FindPwdSecondRequest extends FindPwdFirstRequest {
    public String password;

    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = (LinkedHashMap<String, String>) super.getParams();
        map.put("password", password);
        return map;
    }

    @Override
    public String getUrl() {
        return "qdp-user/update/rePasswd";
    }
}
