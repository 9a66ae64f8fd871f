/*
 * Builds an authorized POST for one page of a month's income rows. getHead adds the doctor token,
 * getParams sends the three public fields in a fixed order, and getQuery adds nothing.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST for one page (current, size) of the income rows of a month ("yyyy-MM"). */
public class IncomeDetailRequest extends BaseRequestEntity {

    /**
     * All three are strings read when getParams runs, so set them before sending; any field left
     * unset goes out as a null value. For example, current "2" with size "20" asks for the second
     * page of twenty rows.
     */
    public String current;
    public String size;
    public String month;

    @Override
    public LinkedHashMap<String, String> getHead() {
        // A new map on each call, so headers are never shared between requests.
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
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("month", month);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/income/list";
    }
}
