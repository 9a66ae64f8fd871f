/*
 * Builds a GET for a patient's record list, where the only parameter, patientId, is placed in the
 * query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class PatientRecordRequest extends BaseRequestEntity {
	public String patientId;
	@Override
	public String getUrl() {
		return "hyj-inquiry/inquiry/patient/recordList";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * For patientId "p1" this yields "patientId=p1"; if patientId was never set, the query reads
	 * "patientId=null", because string concatenation turns null into that text.
	 */
	@Override
	public String getQuery() {
		return "patientId=" + patientId;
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
