/*
 * Describes an authorized POST that adds a friend relation between username and friendUsername.
 * The two fields are sent as body parameters, with no query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AddImFriendRequest extends BaseRequestEntity {
    public String friendUsername;
    public String username;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // The caller sets both public fields before the request is sent; this map reads them only
        // when the request is built, so later changes to the fields are not included.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("friendUsername", friendUsername);
        objectLinkedHashMap.put("username", username);
        return objectLinkedHashMap;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/ImFriend/addFriend";
    }
}
