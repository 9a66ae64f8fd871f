/*
 * Describes one POST to the groupDetailTemp saveOrUpdate path, sent with the doctor authorization
 * header from the base class; the body is the caller-built string in str and no query string is
 * added.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class SaveWesternRequest extends BaseRequestEntity {

    /**
     * Sent unchanged as the whole request body, so the caller must build the full body text before
     * the request is sent.
     */
    public String str;

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/saveOrUpdate";
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String,String> head = new LinkedHashMap<>();
        head.put("Authorization",DoctorAuthorization);
        return head;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST_STR;
    }

    @Override
    public Object getParams() {
        return str;
    }
}
