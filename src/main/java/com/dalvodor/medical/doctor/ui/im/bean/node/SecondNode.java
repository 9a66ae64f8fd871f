/*
 * A leaf of the organisation tree that keeps the department bean together with its hospital's name
 * and id. Whatever reads the node gets both without reaching its parent FirstNode.
 */
package com.dalvodor.medical.doctor.ui.im.bean.node;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dalvodor.medical.doctor.bean.OrganizeInfoRequest;

import java.util.List;

/** A department of the organisation tree, with its hospital's name and id. */
public class SecondNode extends BaseNode {

    /**
     * The department's own data, which getDept passes on unchanged.
     */
    private final OrganizeInfoRequest.DataBean.DeptListBean dept;
    private final String title;
    private final String hospitalName;
    private final String hospitalId;

    public SecondNode(OrganizeInfoRequest.DataBean.DeptListBean dept, String title, String hospitalName, String hospitalId) {
        this.dept = dept;
        this.title = title;
        this.hospitalName = hospitalName;
        this.hospitalId = hospitalId;
    }

    public OrganizeInfoRequest.DataBean.DeptListBean getDept() {
        return dept;
    }

    public String getTitle() {
        return title;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null marks this node as a leaf: the adapter has nothing to expand beneath a department.
        return null;
    }
}
