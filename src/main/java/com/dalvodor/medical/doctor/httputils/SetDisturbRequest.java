/*
 * Builds a POST to the chat group not-disturb update endpoint. It sends id, im_user_name and
 * notDisturb as an ordered map body with a null query.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SetDisturbRequest extends BaseRequestEntity {
	public String id;
	public String im_user_name;
	public String notDisturb;

	@Override
	public String getUrl() {
		return "hyj-inquiry/chatgroups/updateNotDisturb";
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
	 * The three values are passed as strings exactly as set; this class neither checks nor
	 * converts notDisturb, so the caller decides its format.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("id", id);
		params.put("im_user_name", im_user_name);
		params.put("notDisturb", notDisturb);
		return params;
	}
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
