/*
 * Describes an authorized GET to hyj-inquiry/doctor/income/report. It sends a single yearMonth
 * entry through getParams while getQuery stays null. The header map holds only Authorization,
 * copied from the inherited DoctorAuthorization value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DangyueShouruTypeRequest extends BaseRequestEntity {
    /**
     * Copied as-is into the yearMonth parameter; nothing here checks its format.
     */
    public String yearMonth;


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
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("yearMonth", yearMonth);
        return map;
    }


    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/income/report";
    }
}
