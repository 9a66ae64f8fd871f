/*
 * Builds an authenticated GET for one page of the doctor's withdrawal history. The paging values
 * are handed over through the parameter map, as this class has no query string of its own.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** GET one page (current, size) of the doctor's withdrawals, newest first. */
public class WithdrawHistoryRequest extends BaseRequestEntity {

    /**
     * Page number and page size, kept as text (for example current "1", size "10"); nothing here
     * parses or range-checks them.
     */
    public String current;
    public String size;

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
        // Since getQuery returns null, this map is the only place the paging values appear.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("current", current);
        params.put("size", size);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/income/withdraw/list";
    }
}
