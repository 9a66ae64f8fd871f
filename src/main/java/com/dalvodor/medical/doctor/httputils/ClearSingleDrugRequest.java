/*
 * Describes an authorized GET that deletes the detail entries of a medication group, chosen by
 * groupUuid and status. Both values are sent in the query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class ClearSingleDrugRequest extends BaseRequestEntity {
    public String groupUuid;
    public String status;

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
        // The result is built as "groupUuid=<value>&status=<value>" with no encoding; a missing
        // field shows up as the text "null".
        return "groupUuid="+groupUuid+"&status="+status;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/delMedGroupDetailByGroupUuid";
    }
}
