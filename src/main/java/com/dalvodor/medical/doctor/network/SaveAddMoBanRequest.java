/*
 * Describes a GET to the group saveOrUpdate endpoint that saves or edits a prescription template
 * group by id, name and type, with the inherited DoctorAuthorization header.
 */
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
    * Package-private and set by no method here, so only code in this package can fill them; unset
    * fields are sent as null values.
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
     * Each field is put under its own key, so groupId, groupName and groupType all stay in the map.
     */
    @Override
    public Object getParams() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        // The parameter keys differ from the field names: groupId goes out as id and groupType as
        // type, while groupName keeps its name.
        params.put("id", groupId);
        params.put("groupName", groupName);
        params.put("type", groupType);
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
