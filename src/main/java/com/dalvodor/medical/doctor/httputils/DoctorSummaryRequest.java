/*
 * Describes an authorized POST_STR to hyj-inquiry/doctor/updateResume whose body is the three
 * fields serialized to a JSON string by GsonUtil rather than returned as a map.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;

public class DoctorSummaryRequest extends BaseRequestEntity {
    public String doctorid;
    public String jianjie;
    public String shanchang;

    @Override
    public LinkedHashMap<String, String> getHead() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        map.put("Authorization", DoctorAuthorization);
        return map;
    }

    @Override
    public HttpRequestMethod getMethod() {
        // Paired with the String body that getParams returns.
        return HttpRequestMethod.POST_STR;
    }

    /**
     * Field names differ from wire keys: doctorid becomes doctorId, jianjie becomes resume and
     * shanchang becomes specialty, giving for example
     * {"doctorId":"9","resume":"...","specialty":"..."}.
     */
    @Override
    public Object getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("doctorId", doctorid);
        map.put("resume", jianjie);
        map.put("specialty", shanchang);
        return GsonUtil.GsonString(map);
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/updateResume";
    }
}
