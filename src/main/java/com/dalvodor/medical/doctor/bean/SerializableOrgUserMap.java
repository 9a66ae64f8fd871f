package com.dalvodor.medical.doctor.bean;

import java.io.Serializable;
import java.util.Map;

/** The doctors picked in OrgUserSelActivity, keyed by IM user name. */
public class SerializableOrgUserMap implements Serializable {
    private Map<String, OrgItemRequest.DataBean.DoctorListBean> map;

    public Map<String, OrgItemRequest.DataBean.DoctorListBean> getMap() {
        return map;
    }

    public void setMap(Map<String, OrgItemRequest.DataBean.DoctorListBean> map) {
        this.map = map;
    }
}
