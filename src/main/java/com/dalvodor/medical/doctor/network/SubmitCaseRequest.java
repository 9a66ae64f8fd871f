/*
 * Describes a form POST to the medorder submit path with the doctor authorization header, sending
 * the seven public String fields as parameters and no query string.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubmitCaseRequest extends BaseRequestEntity {

    /**
     * Every field is public, has no default and must be set by the caller before the request is
     * sent.
     */
    public String openType;
    public String registerId;
    public String diagId;
    public String handlingSuggestion;
    public String allergiesHistory;
    public String storeId;
    public String prescriptionUuid;

    @Override
    public String getUrl() {
        return "hyj-inquiry/medorder/submit";
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String,String> head = new LinkedHashMap<>();
        head.put("Authorization",DoctorAuthorization);
        return head;
    }

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public Object getParams() {
        // LinkedHashMap keeps insertion order, so parameters go out as listed here with openType
        // last rather than in field order; unset fields are put as null values, not skipped.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("registerId",registerId);
        params.put("diagId",diagId);
        params.put("handlingSuggestion",handlingSuggestion);
        params.put("allergiesHistory",allergiesHistory);
        params.put("storeId",storeId);
        params.put("prescriptionUuid",prescriptionUuid);
        params.put("openType",openType);
        return params;
    }
}
