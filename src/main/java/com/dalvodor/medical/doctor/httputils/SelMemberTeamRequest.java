/*
 * Builds a GET to the friends-for-team-creation endpoint, with an optional id in the query string
 * and the Authorization header.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;

import java.util.LinkedHashMap;

public class SelMemberTeamRequest extends BaseRequestEntity {
	public String id;

	@Override
	public String getUrl() {
		return "hyj-inquiry/doctor/getFriendsForCreateTeam";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * The id is added only when DataTool.isNullString(id) is false, so an id of "t3" gives
	 * "id=t3", while an id that check flags yields a null query.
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
