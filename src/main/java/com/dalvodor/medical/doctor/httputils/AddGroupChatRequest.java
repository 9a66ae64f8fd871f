/*
 * Describes a POST that invites users into a chat group. It sends the inherited
 * DoctorAuthorization token as the Authorization header and the three public fields as body
 * parameters, with no query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AddGroupChatRequest extends BaseRequestEntity {
    public String im_user_name;
    public String usernames;
    public String id;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        // DoctorAuthorization is not declared here, so it comes from BaseRequestEntity; every
        // request in this package sends it the same way.
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // LinkedHashMap keeps the insertion order, so the parameters go out as id, im_user_name,
        // usernames; a null field is still added as a key with a null value.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("id", id);
        objectLinkedHashMap.put("im_user_name", im_user_name);
        objectLinkedHashMap.put("usernames", usernames);
        return objectLinkedHashMap;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/inviteToGroup";
    }
}
