/*
 * Fetches the friend list with a GET filtered by friendStatus in the query string. There is no
 * body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class MyFriendsRequest extends BaseRequestEntity{
    /**
     * friendStatus is a String that is sent without checking, so its valid values are whatever the
     * endpoint accepts. Left unset, it is sent as "null".
     */
    public String friendStatus;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization", DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/getFriendList";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        return "friendStatus="+friendStatus;
    }
}
