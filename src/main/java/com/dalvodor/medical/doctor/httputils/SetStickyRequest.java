/*
 * Builds a POST to the friend set-to-top endpoint. It sends im_contact_id, username and isTop in
 * an ordered map body and nothing in the query.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SetStickyRequest extends BaseRequestEntity {
	public String im_contact_id;
	public String username;
	public String isTop;

	@Override
	public String getUrl() {
		return "hyj-inquiry/ImFriend/setToTop";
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
	 * isTop is a String passed through unchanged, so its form is whatever the caller supplies, and
	 * all three keys are present even when a field is null.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("im_contact_id", im_contact_id);
		params.put("username", username);
		params.put("isTop", isTop);
		return params;
	}

	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
