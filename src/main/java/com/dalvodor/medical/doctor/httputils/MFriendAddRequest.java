/*
 * Adds a friend with a GET that names the target by IM username in the query string. There is no
 * body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class MFriendAddRequest extends BaseRequestEntity{
    public String targetImUsername;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/addFriend";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // For "abc" this returns "targetImUsername=abc". The query shape is the same as the
        // delete-friend request, and only the URL differs between the two.
        return "targetImUsername="+targetImUsername;
    }
}
