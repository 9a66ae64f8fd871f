/*
 * Saves the doctor's text inquiry settings with a POST. The settings are a business text, an
 * on/off flag and a price, sent as a JSON string that GsonUtil builds, to match POST_STR.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

//图文问诊设置
public class InquirySettingRequest extends BaseRequestEntity{

    public String businessText;
    /**
     * textInquiry is a primitive boolean, so it defaults to false and always has a value in the
     * body. businessText and textPrice start as null.
     */
    public boolean textInquiry;
    /**
     * Because textPrice is a Number, an Integer or a Double can be set; how the value is written
     * in JSON is up to GsonUtil.
     */
    public Number textPrice;

    @Override
    public HttpRequestMethod getMethod() {
        return HttpRequestMethod.POST_STR;
    }

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> heard = new LinkedHashMap<>();
        heard.put("Authorization",DoctorAuthorization);
        return heard;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/setting/inquiry";
    }

    @Override
    public Object getParams() {
        Map<String,Object> para = new LinkedHashMap<>();
        para.put("businessText",businessText);
        para.put("textInquiry",textInquiry);
        para.put("textPrice",textPrice);
        return  GsonUtil.GsonString(para);
    }

    @Override
    public String getQuery() {
        return null;
    }
}
