/*
 * Describes an authorized POST that creates a chat group. It sends the member usernames, a
 * description and the membersonly and invite_need_confirm settings as body parameters. All four
 * values are strings exactly as the caller sets them.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class CreateGroupChatRequest extends BaseRequestEntity {

    /**
     * This value and invite_need_confirm are strings, so the caller decides their exact text;
     * nothing here turns them into booleans.
     */
    public String membersonly;
    public String usernames;
    public String description;
    public String invite_need_confirm;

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
        // The insertion order is membersonly, description, usernames, invite_need_confirm, which
        // differs from the order the fields are declared in.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("membersonly", membersonly);
        objectLinkedHashMap.put("description", description);
        objectLinkedHashMap.put("usernames", usernames);
        objectLinkedHashMap.put("invite_need_confirm", invite_need_confirm);
        return objectLinkedHashMap;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/chatgroups/createGroupNew";
    }
}
