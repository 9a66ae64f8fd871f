/*
 * Describes an authorized GET to hyj-inquiry/doctor/getFriendInfo that looks up one friend by
 * friendImUsername, sent as the query string while getParams stays null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DirectoriesItemRequest extends BaseRequestEntity {

    /**
     * The only input; if left null, it becomes the text null in the query.
     */
    public String friendImUsername;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }


    /**
     * Produces friendImUsername=<value>, with the value appended verbatim, for example
     * friendImUsername=u123.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("friendImUsername");
        sb.append("=");
        sb.append(friendImUsername);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getFriendInfo";
    }
}
