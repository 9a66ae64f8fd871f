/*
 * Describes an authorized GET to hyj-inquiry/doctor/setFriendStar that sends targetImUsername and
 * star as a two-pair query string, leaving getParams null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class FriendStarDelRequest extends BaseRequestEntity {
    public String targetImUsername;
    /**
     * Sent as text; its allowed values are not checked here.
     */
    public String star;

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
     * The & separator is always written, so targetImUsername "u1" and star "1" give
     * targetImUsername=u1&star=1, and an unset star still yields a trailing star=null.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("targetImUsername");
        sb.append("=");
        sb.append(targetImUsername);

        sb.append("&");

        sb.append("star");
        sb.append("=");
        sb.append(star);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/setFriendStar";
    }
}
