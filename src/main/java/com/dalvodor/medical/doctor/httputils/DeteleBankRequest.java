/*
 * Describes an authorized POST to hyj-inquiry/bankcard/delete whose card id goes in the query
 * string, not the parameter map, so getParams is null despite the POST method.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DeteleBankRequest extends BaseRequestEntity {

    public String id;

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

    /**
     * For id 58 the result is id=58; StringBuilder writes a null id as the text null.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("id");
        sb.append("=");
        sb.append(id);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/bankcard/delete";
    }
}
