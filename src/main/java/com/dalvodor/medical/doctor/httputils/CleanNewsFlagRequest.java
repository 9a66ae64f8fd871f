/*
 * Describes an authorized POST that updates an IM friend entry's unread counter. Its id and plusX
 * values are carried only in the query string, and there is no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class CleanNewsFlagRequest extends BaseRequestEntity {
    public String id;
    public String plusX;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        // Even though this is a POST, the body is null and both values go into getQuery.
        return null;
    }

    @Override
    public String getQuery() {
        // For id "5" and plusX "0" the query is "id=5&plusX=0"; the values are not encoded, so
        // they must already be safe inside a URL.
        return "id="+id+"&plusX="+plusX;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/ImFriend/updateUnreadNumber";
    }
}
