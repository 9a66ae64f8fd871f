/*
 * Builds a GET to the store third-party endpoint with an empty query, no body and the
 * Authorization header.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;

public class PharmacylvRequest extends BaseRequestEntity {
	public String storeId;

	@Override
	public String getUrl() {
		return "hyj-drug/store/thirdParty";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	/**
	 * An empty string is returned here, where most sibling requests return null; neither form
	 * carries any parameter.
	 */
	@Override
	public String getQuery() {
		return "";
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
