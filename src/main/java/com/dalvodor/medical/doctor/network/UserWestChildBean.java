package com.dalvodor.medical.doctor.network;

/** The reply of getDrugRequest, as DrugBean reads it. */
public class UserWestChildBean extends DrugBean {
}
