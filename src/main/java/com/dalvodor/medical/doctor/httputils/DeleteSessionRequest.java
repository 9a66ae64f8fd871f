/*
 * Describes an authorized POST to hyj-inquiry/ImFriend/deleteSession with the same two inputs and
 * parameter shape as the last-message deletion request, differing only in the endpoint path.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class DeleteSessionRequest extends BaseRequestEntity {

    public String username;
    public String im_contact_id;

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

    /**
     * Entries iterate as im_contact_id then username; a missing field is kept as a null value in
     * the map.
     */
    @Override
    public Object getParams() {
        Map map = new LinkedHashMap();
        map.put("im_contact_id", im_contact_id);//交流对象的uuid
        map.put("username", username);
        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/ImFriend/deleteSession";
    }
}
