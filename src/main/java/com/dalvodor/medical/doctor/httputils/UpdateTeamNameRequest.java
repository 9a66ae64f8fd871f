/*
 * Describes one authenticated POST that sets a team's name: the overrides supply the header map,
 * the method, a two-entry parameter map and a relative path, and the caller fills id and name
 * before the request is used.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST request that renames a team. */
public class UpdateTeamNameRequest extends BaseRequestEntity {

    public String id;
    public String name;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // DoctorAuthorization is read each time getHead runs, so the header always reflects the
        // current inherited value.
        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        // LinkedHashMap keeps id before name; a field left unset is still put in, as a null value.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("name", name);
        return map;
    }

    @Override
    public String getQuery() {
        // There is no query string, so id and name travel only in the parameter map.
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/imteam/updateTeamName";
    }
}
