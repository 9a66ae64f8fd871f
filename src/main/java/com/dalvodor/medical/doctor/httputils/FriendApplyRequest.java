/*
 * Describes an authorized GET to hyj-inquiry/chatgroups/getMyPendingEvents for one IM user, named
 * by im_user_name in the query string; getParams returns null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class FriendApplyRequest extends BaseRequestEntity {
    /**
     * Must be set before getQuery is called.
     */
    public String im_user_name;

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
     * Returns im_user_name=<value>, for example im_user_name=doc01, with the value appended
     * unencoded and a null field written as null.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("im_user_name");
        sb.append("=");
        sb.append(im_user_name);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/getMyPendingEvents";
    }
}
