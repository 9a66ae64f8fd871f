package com.hyphenate.easeui.http;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Whether a prescription may be written again for a prescription order, asked by its
 * prescriptionUuid. The reply's data is a CaseRecipeBean whose canReCreate is "true" when it may.
 */
public class RepIsToCaseRecipeRequest extends BaseRequestEntity {

    public String prescriptionUuid;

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
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("prescriptionUuid", prescriptionUuid);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/medorder/canReCreate";
    }
}
