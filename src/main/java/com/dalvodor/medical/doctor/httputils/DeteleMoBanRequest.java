/*
 * Describes an authorized POST to hyj-inquiry/group/remove carrying a single id in the parameter
 * map; getQuery returns null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DeteleMoBanRequest extends BaseRequestEntity {

    /**
     * Only input; copied unchanged under the key id.
     */
    public String id;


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
     * A one-entry map; a null id is kept as the entry's value instead of removing the key.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        return map;
    }


    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/remove";
    }
}
