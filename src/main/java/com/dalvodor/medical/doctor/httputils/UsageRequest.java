package com.dalvodor.medical.doctor.httputils;

/**
 * The usages of one usage type ("WM" for the ways of taking a drug): the same list request as
 * the decoctions ("HM").
 */
public class UsageRequest extends DecoctionlistRequest {
}
