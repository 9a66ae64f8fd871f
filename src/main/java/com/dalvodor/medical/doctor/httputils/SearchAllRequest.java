/*
 * Builds a contact search POST. keyword, im_user_name and type go into an ordered map that
 * getParams returns as the body, and the query string is null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchAllRequest extends BaseRequestEntity {
	public String keyword;
	public String im_user_name;
	public String type;

	@Override
	public String getUrl() {
		return "hyj-inquiry/search/searchContacts";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST;
	}

	@Override
	public String getQuery() {
		return null;
	}

	/**
	 * Unlike the POST_STR requests, this map is returned as it is rather than converted to a
	 * string, and every key is included even when its field is null.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("keyword", keyword);
		params.put("im_user_name", im_user_name);
		params.put("type", type);
		return params;
	}
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
