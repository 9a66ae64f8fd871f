/*
 * Builds an authenticated GET on the monthly income list path that carries no parameters and no
 * query. The Authorization header is the only data it sends.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** GET the months that have income, newest first, as "yyyy-MM". */
public class getMonthListRequest extends BaseRequestEntity {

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
        // Returns null, not an empty map, so any code that reads getParams here has to accept
        // null.
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/income/month/list";
    }
}
