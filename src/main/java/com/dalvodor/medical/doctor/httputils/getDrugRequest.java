/*
 * Builds an authenticated GET that fetches one prescription template by id. The reply is read into
 * DrugBean, whose data holds the group uuid and the list of drug lines.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/** One prescription template by its group id: the data is {groupUuid, medList}. */
public class getDrugRequest extends BaseRequestEntity {
    public String id;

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

    @Override
    public Object getParams() {
        // Declared as Map but built as LinkedHashMap, so the returned Object is an ordered map
        // with the single key id; a null id is stored as a null value.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", id);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/get";
    }
}
