/*
 * Asks for team info with a POST identified by an id and an IM user name. The caller sets both
 * public fields before sending, and both go into the body map. The query is null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetTeamInfoRequest extends BaseRequestEntity{
    public String im_user_name;
    public String id;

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
        return "hyj-inquiry/imteam/getTeamInfo";
    }

    @Override
    public Object getParams() {
        // LinkedHashMap keeps insertion order, so id comes before im_user_name. A field left unset
        // is still put with a null value rather than being left out.
        Map<String, Object> para = new LinkedHashMap<>();
        para.put("id",id);
        para.put("im_user_name",im_user_name);
        return para;
    }

    @Override
    public String getQuery() {
        return null;
    }
}
