/*
 * Builds a POST that searches within one conversation. conversationId, keyword and contentType go
 * into an ordered map returned as the body, with no query string.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class SearchHistoryListRequest extends BaseRequestEntity {
	public String conversationId;
	public String keyword;
	public String contentType;
	@Override
	public String getUrl() {
		return "hyj-inquiry/search/searchContactsById";
	}

	@Override
	public HttpRequestMethod getMethod() {
		return HttpRequestMethod.POST;
	}

	@Override
	public String getQuery() {
		return null;
	}

	/**
	 * Keys are put in the order conversationId, keyword, contentType and are all present even when
	 * null, so a search without a content type still carries that key with a null value.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("conversationId", conversationId);
		params.put("keyword", keyword);
		params.put("contentType", contentType);
		return params;
	}
	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
