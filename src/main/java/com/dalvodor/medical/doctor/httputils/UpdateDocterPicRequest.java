/*
 * Builds an authorized POST that carries a single form value, the new avatar address. The picture
 * itself is not sent, so it must already be stored where that address points.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

/** POST the address of the doctor's new avatar picture. */
public class UpdateDocterPicRequest extends BaseRequestEntity {

    /**
     * Read when getParams runs; left null, it is sent as a null value.
     */
    public String doctorPic;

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

    @Override
    public Object getParams() {
        // A new map on each call, holding only doctorPic.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("doctorPic", doctorPic);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/doctor/updateAvatar";
    }
}
