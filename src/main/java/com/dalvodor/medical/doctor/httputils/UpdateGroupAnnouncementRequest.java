/*
 * Builds an authorized POST that sends a group's id and its new announcement text as form values,
 * with no query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST request that sets a chat group's announcement. */
public class UpdateGroupAnnouncementRequest extends BaseRequestEntity {

    public String id;
    /**
     * Sent as given; nothing here trims it or limits its length, and null goes out as a null
     * value.
     */
    public String announcement;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        // Keys in insertion order: id, then announcement.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("announcement", announcement);
        return map;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/updateAnnouncement";
    }
}
