/*
 * Builds a POST_STR to the same group save-or-update endpoint with a null query. The body is
 * whatever string the caller placed in ref.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SavegroupRequest extends BaseRequestEntity {
	public String groupName;
	public String groupUuid;
	public String groupId;
	public String storeId;
	public String type;
	public String ref;

	@Override
	public String getUrl() {
		return "hyj-inquiry/group/saveOrUpdate";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST_STR;
	}

	/**
	 * The returned body is ref exactly as the caller set it, so ref must already hold the complete
	 * body text; a null ref yields a null body value.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("groupName", groupName);
		params.put("groupUuid", groupUuid);
		params.put("groupId", groupId);
		params.put("storeId", storeId);
		params.put("type", type);
		return ref;
	}

	@Override
	public String getQuery() {
		return null;
	}
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
