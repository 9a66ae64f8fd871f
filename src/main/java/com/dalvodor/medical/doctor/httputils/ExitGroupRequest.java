/*
 * Describes an authorized POST to hyj-inquiry/chatgroups/quitGroup carrying id, im_user_name and
 * is_user_initiative in an ordered parameter map, with getQuery null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class ExitGroupRequest extends BaseRequestEntity {

    public String id;
    public String im_user_name;
    /**
     * A string sent unchanged; its accepted values are not checked or converted here.
     */
    public String is_user_initiative;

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
     * Compared with the group dissolve request, this adds is_user_initiative as a third entry
     * after id and im_user_name.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("im_user_name", im_user_name);
        map.put("is_user_initiative", is_user_initiative);

        return map;
    }



    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/quitGroup";
    }
}
