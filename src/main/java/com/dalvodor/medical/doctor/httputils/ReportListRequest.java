/*
 * Builds a paged GET of reports for a patient and register id, with every value, fixed ones
 * included, carried in the query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class ReportListRequest extends BaseRequestEntity {
	public String patientId;
	public String registerId;
	public String current;
	public String size;

	@Override
	public String getUrl() {
		return "hyj-inquiry/report/list";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * With patientId "p1", registerId "r2", current "1" and size "10", the result is
	 * "patientId=p1&registerId=r2&current=1&size=10&reportClass=0&startDate=&endDate=", so
	 * reportClass is always 0 and both dates are sent empty.
	 */
	@Override
	public String getQuery() {
		return "patientId=" + patientId
				+ "&registerId=" + registerId
				+ "&current=" + current
				+ "&size=" + size
				+ "&reportClass=0&startDate=&endDate=";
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
