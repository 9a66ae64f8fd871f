/*
 * Builds a parameterless GET to the team list endpoint, identified only by its URL and carrying
 * the doctor's Authorization header.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class MyTeamsRequest extends BaseRequestEntity {
	@Override
	public String getUrl() {
		return "hyj-inquiry/imteam/getTeamList";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	@Override
	public String getQuery() {
		return null;
	}

	@Override
	public Object getParams() {
		return null;
	}
	/**
	 * A fresh single-entry map is returned each time, and the header value is read from
	 * DoctorAuthorization when this runs, not when the request object was created.
	 */
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
