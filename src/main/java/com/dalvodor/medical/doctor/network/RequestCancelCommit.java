/*
 * Describes a POST to the evaluation comments remove endpoint. It sends an evaluation id together
 * with explanation text and an image reference, with the inherited DoctorAuthorization header.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能：删除评价
 */
public class RequestCancelCommit extends BaseRequestEntity {
    public String explainImage;
    public String evaluateId;
    public String explainContent;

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
        // LinkedHashMap keeps insertion order, so the parameters come out as explainImage,
        // evaluateId, explainContent. Unset fields stay in the map as null values.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("explainImage", explainImage);
        params.put("evaluateId", evaluateId);
        params.put("explainContent", explainContent);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-drug/evaluate/comments/remove";
    }
}
