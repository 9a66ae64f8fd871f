/*
 * Describes an authorized GET to hyj-drug/evaluate/pageStatistics with no inputs. Both getParams
 * and getQuery return null, so the call depends only on the path and the Authorization header set
 * from the inherited DoctorAuthorization value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class EvaluateProportionRequest extends BaseRequestEntity {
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
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-drug/evaluate/pageStatistics";
    }
}
