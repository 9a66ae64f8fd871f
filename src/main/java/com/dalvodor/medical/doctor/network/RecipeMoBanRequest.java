/*
 * Describes one GET call for a page of prescription templates. The base request entity reads the
 * URL, method, header and parameters from these overrides, so a caller only fills the four public
 * strings before passing the object to HttpRequest.
 */
package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A page of the doctor's prescription templates: type "中药", "西药" or "" (all), storeId "" for
 * every pharmacy. The reply's data is a PrescriptionBean page.
 */
public class RecipeMoBanRequest extends BaseRequestEntity {
    public String current;
    public String size;
    public String storeId;
    public String type;

    @Override
    public LinkedHashMap<String, String> getHead() {
        // The only header is Authorization, taken from DoctorAuthorization, which this class
        // inherits from BaseRequestEntity.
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
        // A LinkedHashMap keeps the parameters in the order current, size, storeId, type, and a
        // field left null is still put in the map under its key.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("current", current);
        params.put("size", size);
        params.put("storeId", storeId);
        params.put("type", type);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/page";
    }
}
