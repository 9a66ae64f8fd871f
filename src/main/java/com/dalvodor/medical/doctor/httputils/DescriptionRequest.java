/*
 * Describes an authorized GET to hyj-inquiry/symptom/getLastDetail for one patient, identified by
 * patientId in the query string; getParams returns null, so nothing else is sent.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DescriptionRequest extends BaseRequestEntity {

    public String patientId;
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

    /**
     * Builds exactly patientId=<value> with no leading question mark and no encoding, for example
     * patientId=1024.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("patientId");
        sb.append("=");
        sb.append(patientId);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/symptom/getLastDetail";
    }
}
