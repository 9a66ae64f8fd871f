/*
 * Builds a parameterless GET to the star-friend list endpoint. It sends no query and no body, so
 * the only request data is the Authorization header filled from the inherited DoctorAuthorization
 * value.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class MyStarFriendsRequest extends BaseRequestEntity {
	@Override
	public String getUrl() {
		return "hyj-inquiry/doctor/getStarFriendList";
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
	 * A new map is built on each call, so a caller that changes the returned headers does not
	 * alter what later calls return.
	 */
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
