/*
 * Builds a call to the group save-or-update endpoint, sent as POST_STR, and splits its data in
 * two. opt_type and status travel in the query string. The five group fields are gathered into an
 * ordered map and turned into one string body. Callers set the public fields before getQuery and
 * getParams are called, because both read them at call time.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class NewgroupRequest extends BaseRequestEntity {
	public int opt_type;
	public String status;
	public String groupId;
	public String groupName;
	public String storeId;
	public String groupUuid;
	public String type;

	@Override
	public String getUrl() {
		return "hyj-inquiry/group/saveOrUpdate";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST_STR;
	}

	/**
	 * Both values are appended as they are: opt_type 1 with status "0" yields
	 * "opt_type=1&status=0", and a null status becomes the text "null".
	 */
	@Override
	public String getQuery() {
		return "opt_type=" + opt_type
				+ "&status=" + status;
	}

	/**
	 * The LinkedHashMap keeps insertion order, so GsonUtil.GsonString receives the keys as
	 * groupId, groupName, storeId, groupUuid, type.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("groupId", groupId);
		params.put("groupName", groupName);
		params.put("storeId", storeId);
		params.put("groupUuid", groupUuid);
		params.put("type", type);
		return GsonUtil.GsonString(params);
	}

	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
