package com.dalvodor.medical.doctor.bean;

/** The data of a saved inquiry setting (hyj-inquiry/doctor/setting/inquiry); the app reads none of it. */
public class DoctorDataBean {
}
