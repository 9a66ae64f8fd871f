/*
 * Describes an authorized GET that answers a pending chat-group event, naming the event by id and
 * the answer by agree. Both go into the query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class AgreeFriendRequest extends BaseRequestEntity {
    public int id;
    public String agree;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.GET;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> stringLinkedHashMap = new LinkedHashMap<>();
        stringLinkedHashMap.put("Authorization", DoctorAuthorization);
        return stringLinkedHashMap;
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getQuery() {
        // The int id is turned into decimal text, so id 42 with agree "1" gives "id=42&agree=1"; a
        // null agree is sent as "agree=null".
        return "id="+id+"&agree="+agree;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/handlePendingEvents";
    }
}
