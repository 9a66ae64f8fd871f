/*
 * Builds a POST to the doctor nickname update endpoint that carries nickname and targetImUsername
 * only in the query string and sends no body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class NoteAddRequest extends BaseRequestEntity {
	public String nickname;
	public String targetImUsername;

	@Override
	public String getUrl() {
		return "hyj-inquiry/doctor/updateDoctorNickname";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST;
	}

	/**
	 * Values are appended as given, with no escaping in this method; nickname "Li" and
	 * targetImUsername "u8" give "nickname=Li&targetImUsername=u8", and an unset field appears as
	 * "null".
	 */
	@Override
	public String getQuery() {
		return "nickname=" + nickname
				+ "&targetImUsername=" + targetImUsername;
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
