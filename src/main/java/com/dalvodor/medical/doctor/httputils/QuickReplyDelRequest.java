/*
 * Builds a POST that deletes a favorites entry by id, with the id carried in the query string and
 * no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class QuickReplyDelRequest extends BaseRequestEntity {
	public String id;

	@Override
	public String getUrl() {
		return "hyj-inquiry/favorites/delete";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST;
	}

	/**
	 * For id "42" this gives "id=42"; an unset id produces "id=null", so id must be assigned
	 * before the query is built.
	 */
	@Override
	public String getQuery() {
		return "id=" + id;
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
