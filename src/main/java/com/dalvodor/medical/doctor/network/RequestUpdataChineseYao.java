/*
 * Describes a POST_STR request to the cmBatchUpdate endpoint with the inherited
 * DoctorAuthorization header. It carries fields for the group, usage, boiling, frequency, days,
 * memo, store and a ref string.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：修改中药接口
 */
public class RequestUpdataChineseYao extends BaseRequestEntity {
    public String groupUuid;
    public String usageId;
    public String boilId;
    public String freqId;
    /**
     * A string like the other fields, so any number of days is formatted by the caller.
     */
    public String days;
    public String memo;
    public String ref;
    public String storeId;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        // POST_STR differs from the plain POST and GET used by the other requests here.
        return HttpRequestMethod.POST_STR;
    }

    @Override
    public Object getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("usageId", usageId);
        params.put("boilId", boilId);
        params.put("groupUuid", groupUuid);
        params.put("freqId", freqId);
        params.put("days", days);
        params.put("memo", memo);
        params.put("storeId", storeId);
        return ref;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        // Relative path, with no host and no leading slash.
        return "hyj-inquiry/groupDetailTemp/cmBatchUpdate";
    }
}
