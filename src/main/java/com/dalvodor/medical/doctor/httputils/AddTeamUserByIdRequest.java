/*
 * Describes an authorized POST that adds an IM user, named by im_user_name, to the team or group
 * named by id. Both values are sent as body parameters.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AddTeamUserByIdRequest extends BaseRequestEntity {
    public String im_user_name;
    public String id;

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
        // The keys must match the server's field names exactly; they are added in the order id,
        // then im_user_name.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("id", id);
        objectLinkedHashMap.put("im_user_name", im_user_name);
        return objectLinkedHashMap;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/imteam/joinTeam";
    }
}
