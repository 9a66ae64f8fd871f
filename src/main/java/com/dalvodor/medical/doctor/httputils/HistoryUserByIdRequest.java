/*
 * Fetches an IM contact's info with a POST that sends im_contact_id as the only entry in the body
 * map. No query string is used.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class HistoryUserByIdRequest extends BaseRequestEntity{
    public String im_contact_id;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/ImFriend/getImContactInfo";
    }

    @Override
    public Object getParams() {
        // The body is a plain Map and not a JSON string, so its encoding is left to how the base
        // class handles a POST.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("im_contact_id",im_contact_id);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
