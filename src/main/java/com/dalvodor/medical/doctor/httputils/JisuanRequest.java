/*
 * Asks the server for a quantity with a POST. It sends a goods id, an order dosage, a frequency id
 * and a number of days, all as strings in the body map.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

//计算
public class JisuanRequest extends BaseRequestEntity{
    public String goodsId;
    public String ordDosage;
    public String freqId;
    /**
     * days is a String and not a number, so a caller must format it, such as "7", before sending;
     * nothing here parses or checks it.
     */
    public String days;


    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/medorder/app/getQty";
    }

    @Override
    public Object getParams() {
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("goodsId",goodsId);
        para.put("ordDosage",ordDosage);
        para.put("freqId",freqId);
        // The map keeps the order goodsId, ordDosage, freqId, days.
        para.put("days",days);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
