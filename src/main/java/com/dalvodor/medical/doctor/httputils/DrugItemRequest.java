/*
 * Describes an authorized GET to hyj-drug/drug/get/goodsDrugByGoodsId that fetches one item by
 * goodsId, placed in the query string; getParams returns null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class DrugItemRequest extends BaseRequestEntity {
/**
 * Only input, read when getQuery runs, so it must be set before the query is built.
 */
public String goodsId;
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
     * For goodsId 3001 this returns goodsId=3001, with no leading question mark and no encoding.
     */
    @Override
    public String getQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("goodsId");
        sb.append("=");
        sb.append(goodsId);
        return sb.toString();
    }

    @Override
    public Object getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-drug/drug/get/goodsDrugByGoodsId";
    }
}
