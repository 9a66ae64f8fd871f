/*
 * Searches contacts within one conversation with a POST that sends a keyword and a conversation id
 * in the body map. The query is null, and the header carries the inherited DoctorAuthorization
 * value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupSearchAllRequest extends BaseRequestEntity{

    public String keyword;
    public String conversationId;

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
        return "hyj-inquiry/search/searchContactsById";
    }

    @Override
    public Object getParams() {
        // Keys match the field names and are added keyword first. An empty or null keyword is
        // passed through unchanged, because this class does no checking of its own.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("keyword",keyword);
        para.put("conversationId",conversationId);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
