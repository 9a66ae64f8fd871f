/*
 * Builds a GET to the friends-for-group-creation endpoint, optionally narrowed by an id in the
 * query string, plus the Authorization header.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;

import java.util.LinkedHashMap;

public class SelMemberRequest extends BaseRequestEntity {
	public String id;

	@Override
	public String getUrl() {
		return "hyj-inquiry/doctor/getFriendsForCreateGroup";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * When DataTool.isNullString(id) is true, the query is null; otherwise, for id "g7", it is
	 * "id=g7".
	 */
	@Override
	public String getQuery() {
		return DataTool.isNullString(id) ? null : "id=" + id ;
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
