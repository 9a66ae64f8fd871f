/*
 * Describes an authorized POST to hyj-inquiry/chatgroups/dissolveGroup; id and im_user_name travel
 * in the parameter map and getQuery returns null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DelectGroupRequest extends BaseRequestEntity {

    /**
     * Sent unchanged under the key id; no field here is validated before the request is built.
     */
    public String id;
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


    /**
     * Insertion order fixes iteration as id, then im_user_name.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("im_user_name", im_user_name);
        return map;
    }



    @Override
    public String getQuery() {
        return null;

    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/dissolveGroup";
    }
}
