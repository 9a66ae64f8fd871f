/*
 * Builds a GET for the favorites list filtered by type, the only value sent besides the
 * Authorization header.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class QuickReplyRequest extends BaseRequestEntity {
	public String type;

	@Override
	public String getUrl() {
		return "hyj-inquiry/favorites/list";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * type is appended without a null check; with type "1" the query is "type=1", and when unset
	 * it is "type=null".
	 */
	@Override
	public String getQuery() {
		return "type=" + type;
	}

	@Override
	public Object getParams() {
		return null;
	}

	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
