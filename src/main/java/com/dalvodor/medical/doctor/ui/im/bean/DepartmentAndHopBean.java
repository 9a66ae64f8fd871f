package com.dalvodor.medical.doctor.ui.im.bean;

/** One crumb of the organisation breadcrumb: type 0 a department, 1 a hospital, 2 the root. */
public class DepartmentAndHopBean {

    private final String name;
    private final String id;
    private final int type;

    public DepartmentAndHopBean(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
