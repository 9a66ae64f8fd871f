/*
 * Builds a two-level node list by registering two providers and mapping each node class to an item
 * type: FirstNode to 1, SecondNode to 2, and any other node to -1.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import com.dalvodor.medical.doctor.ui.im.bean.node.FirstNode;
import com.dalvodor.medical.doctor.ui.im.bean.node.SecondNode;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.provider.FirstProvider;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.provider.SecondProvider;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class EaseOrganizeAdapter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    /**
     * Replacing this through setFirstProvider changes only the field; the provider registered in
     * the constructor stays registered.
     */
    private FirstProvider firstProvider;

    public EaseOrganizeAdapter() {
        firstProvider = new FirstProvider();
        this.addNodeProvider(firstProvider);
        this.addNodeProvider(new SecondProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        return -1;
    }

    public FirstProvider getFirstProvider() {
        return firstProvider;
    }

    public void setFirstProvider(FirstProvider firstProvider) {
        this.firstProvider = firstProvider;
    }


}
