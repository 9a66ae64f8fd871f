/*
 * Builds a parameterless GET for the doctor's patient list; the fixed path plus the Authorization
 * header make up the whole request.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class PatientListRequest extends BaseRequestEntity {
	@Override
	public String getUrl() {
		return "hyj-inquiry/patient/doctor/getList";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * No paging or filter values exist in this class, so getQuery and getParams both return null.
	 */
	@Override
	public String getQuery() {
		return null;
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
