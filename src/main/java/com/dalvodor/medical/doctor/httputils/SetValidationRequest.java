/*
 * Builds an authorized POST with three form values to change whether a group's owner must approve
 * new members. The switch itself is sent as a string, not as a boolean.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST request that turns the owner's approval of new members on ("true") or off ("false"). */
public class SetValidationRequest extends BaseRequestEntity {

    public String id;
    public String im_user_name;
    /**
     * Must hold the text "true" or "false"; nothing here checks it, so any other string is sent
     * unchanged.
     */
    public String emembersonly;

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
        // Keys go out in insertion order: id, im_user_name, emembersonly. Unset fields are sent as
        // null values.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("im_user_name", im_user_name);
        map.put("emembersonly", emembersonly);
        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/updateMembersonly";
    }
}
