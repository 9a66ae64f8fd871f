/*
 * Builds a paged GET of evaluations. scores, size and current are handed back from getParams as a
 * plain map rather than written into the query string, which stays null.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class PingjiaRequest extends BaseRequestEntity {
	public String scores;
	public String size;
	public String current;

	@Override
	public String getUrl() {
		return "hyj-drug/evaluate/page";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.GET;
	}

	@Override
	public String getQuery() {
		return null;
	}

	/**
	 * The map is returned directly, not converted to a string, and keeps the order scores, size,
	 * current; any field left unset is stored as a null value under its key.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("scores", scores);
		params.put("size", size);
		params.put("current", current);
		
		return params;
	}

	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
