/*
 * Draws the second-level rows (view type 2) of the organisation tree as a single title. On tap it
 * opens OrgStructureActivity for the node's department, passing the hospital name, department name
 * and department id as extras.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter.provider;

import android.content.Intent;
import android.view.View;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.bean.node.SecondNode;
import com.dalvodor.medical.doctor.ui.im.ui.activity.OrgStructureActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {

        helper.setText(R.id.title, ((SecondNode) item).getTitle());
    }


    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);

        // The type check lets a row that is not a SecondNode fall through without starting
        // anything.
        if (data instanceof SecondNode) {
            SecondNode node = (SecondNode) data;
            getContext().startActivity(new Intent(getContext(), OrgStructureActivity.class)
                    .putExtra("orgName", node.getHospitalName())
                    .putExtra("companyName", node.getDept().getDept_name())
                    .putExtra("companyId", node.getDept().getDept_id()));
        }

    }
}
