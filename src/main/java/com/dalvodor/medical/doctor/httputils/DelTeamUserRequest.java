/*
 * Describes an authorized POST to hyj-inquiry/imteam/quitTeam carrying a group id and the IM user
 * name to remove as an ordered parameter map; no query string is built.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DelTeamUserRequest extends BaseRequestEntity {

    public String id;//群组id
    public String im_user_name;//要踢出的人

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
    public String getQuery() {
        return null;
    }

    /**
     * LinkedHashMap keeps id before im_user_name when the map is iterated; null fields are stored
     * as null values, not dropped.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("im_user_name", im_user_name);

        return map;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/imteam/quitTeam";
    }
}
