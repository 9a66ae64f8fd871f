/*
 * Describes a GET to the groupDetailTemp remove endpoint that sends ids and reqid, with the
 * inherited DoctorAuthorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：删除个人常用处方里的药品
 */
public class RequestDeleteDrug extends BaseRequestEntity {
    public String reqid;
    /**
     * A single string; this class does no splitting or joining, so any list format is up to the
     * caller.
     */
    public String ids;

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
        Map<String, String> params = new LinkedHashMap<String, String>();
        // ids is put before reqid, the reverse of the field order, and the LinkedHashMap keeps
        // that insertion order.
        params.put("ids", ids);
        params.put("reqid", reqid);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/groupDetailTemp/remove";
    }
}
