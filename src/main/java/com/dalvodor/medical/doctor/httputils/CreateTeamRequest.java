/*
 * Describes an authorized POST that creates a team from a single name parameter. There is no query
 * string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class CreateTeamRequest extends BaseRequestEntity {
    public String name;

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
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        // A null name is still put into the map as a key with a null value.
        objectLinkedHashMap.put("name", name);
        return objectLinkedHashMap;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/imteam/createTeamNew";
    }
}
