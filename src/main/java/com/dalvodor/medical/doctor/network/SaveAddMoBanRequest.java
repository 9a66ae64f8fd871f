package com.dalvodor.medical.doctor.network;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
* @Description : 保存或修改处方模板
*/

public class SaveAddMoBanRequest extends BaseRequestEntity {

   /**
    * These fields have package-private access, so only classes in this package can set them.
    */
   String groupId;
   String groupName;
   String groupType;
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
     * Every put uses the key "id", so each one replaces the last and only groupType's value stays
     * in the map.
     */
    @Override
    public Object getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("id", groupId);
        params.put("id", groupName);
        params.put("id", groupType);
        return params;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getUrl() {
        return "hyj-inquiry/group/saveOrUpdate";
    }
}
