/*
 * Describes an authorized GET for a doctor's monthly income details. It sends yearMonth as a
 * parameter map, and paging plus year, month and detailType in the query string. Paging starts at
 * current "1" with size "32" unless the caller changes them.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DangyueShouruRequest extends BaseRequestEntity {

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
        // yearMonth travels in the params map, while the separate year and month fields go in
        // getQuery, so the caller has to set both forms.
        LinkedHashMap<String, String> objectLinkedHashMap = new LinkedHashMap<>();
        objectLinkedHashMap.put("yearMonth", yearMonth);
        return objectLinkedHashMap;

    }
    public String yearMonth;
    /**
     * Page index and page size default to "1" and "32", so one call with no changes asks for the
     * first 32 entries.
     */
    public String current="1";
    public String size="32";
    public String year;
    public String month;
    public String detailType;

    @Override
    public String getQuery() {
        // With the defaults and year, month and detailType set to Y, M and T, this gives
        // "current=1&size=32&year=Y&month=M&detailType=T"; any unset field appears as "null".
        return "current="+current+"&size="+size+"&year="+ year +"&month="+ month +"&detailType="+ detailType;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/income/month/info";
    }
}
