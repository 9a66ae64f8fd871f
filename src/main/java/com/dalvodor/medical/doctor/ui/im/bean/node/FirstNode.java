/*
 * Wraps one hospital for the adapter's node tree. The child list passed in is handed back
 * unchanged by getChildNode, and the node starts collapsed.
 */
package com.dalvodor.medical.doctor.ui.im.bean.node;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A hospital of the contacts tab's organisation tree, with its departments as children. */
public class FirstNode extends BaseExpandNode {

    private final List<BaseNode> childNode;
    private final String title;
    private final String url;

    public FirstNode(List<BaseNode> childNode, String title, String url) {
        this.childNode = childNode;
        this.title = title;
        this.url = url;
        // Collapsed at creation, so a new tree shows only hospitals until one is expanded.
        setExpanded(false);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
