/*
 * Describes an authorized POST to hyj-inquiry/imteam/dissolveTeam with the same two inputs as the
 * team-member removal request, sent in the parameter map while getQuery stays null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class ExitTeamRequest extends BaseRequestEntity {

    public String id;//群组id
    public String im_user_name;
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
     * Puts im_user_name before id, so iteration order is the reverse of the member-removal
     * request; a null field stays as a null value.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("im_user_name", im_user_name);
        map.put("id", id);


        return map;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/imteam/dissolveTeam";
    }
}
