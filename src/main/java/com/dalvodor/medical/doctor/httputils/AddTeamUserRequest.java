/*
 * Describes an authorized GET that looks up users by phone number for a given team. Both values go
 * into the query string, and there is no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AddTeamUserRequest extends BaseRequestEntity{
    public String phone;
    public String team_id;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // Returning null means no body parameters; the data travels only in getQuery.
        return null;
    }

    @Override
    public String getQuery() {

        // The values are joined as they stand, with no URL encoding, so phone "123" and team_id
        // "7" give "phone=123&team_id=7", and a null field becomes the text "null".
        return "phone="+phone+"&team_id="+team_id;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getUserListByPhone4Team";
    }
}
