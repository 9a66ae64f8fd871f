/*
 * Builds a POST_STR that adds a favorites entry with no query string. The type and json_data
 * fields are packed into an ordered map, and GsonUtil.GsonString converts that map into one string
 * body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickReplyAddRequest extends BaseRequestEntity {
	public String type;
	public String json_data;

	@Override
	public String getUrl() {
		return "hyj-inquiry/favorites/add";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST_STR;
	}

	/**
	 * json_data is a String placed in the map as a value, so it reaches GsonUtil.GsonString as the
	 * string value of the json_data key alongside type.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("type", type);
		params.put("json_data", json_data);
		return GsonUtil.GsonString(params);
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
