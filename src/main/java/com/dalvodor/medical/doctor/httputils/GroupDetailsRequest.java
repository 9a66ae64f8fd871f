/*
 * Fetches one chat group's info with a GET, selected by im_user_name and id. Both travel only in
 * the query string, and there is no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class GroupDetailsRequest extends BaseRequestEntity{
    public String im_user_name;
    public String id;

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
        return "hyj-inquiry/chatgroups/getGroupInfo";
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // For im_user_name "u1" and id "7" this yields "im_user_name=u1&id=7". There is no leading
        // ampersand, and unset fields appear as the text null.
        return "im_user_name="+im_user_name+"&id="+id;
    }
}
