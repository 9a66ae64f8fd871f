/*
 * Builds a doctor registration POST with a null query. phone, phoneCode, password, thirdToken and
 * thirdType are collected into an ordered map that getParams returns as the body.
 */
package com.dalvodor.medical.doctor.httputils;

import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterUserRequest extends BaseRequestEntity {
	public String phone;
	public String phoneCode;
	public String password;
	public String thirdToken;
	public String thirdType;

	@Override
	public String getUrl() {
		return "hyj-inquiry/user/doctor/register";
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
	 * All five keys are always present, so leaving thirdToken and thirdType unset still places
	 * both keys in the map with null values; the order follows the put calls.
	 */
	@Override
	public Object getParams() {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("phone", phone);
		params.put("phoneCode", phoneCode);
		params.put("password", password);
		params.put("thirdToken", thirdToken);
		params.put("thirdType", thirdType);
		
		return params;
	}

	@Override
	public LinkedHashMap<String, String> getHead() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("Authorization", DoctorAuthorization);
		return params;
	}
}
