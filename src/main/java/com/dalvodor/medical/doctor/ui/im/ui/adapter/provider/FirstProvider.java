/*
 * Draws the top-level rows (view type 1) of a collapsible organisation tree, each with a title, a
 * circle-cropped icon and an arrow showing the expanded or collapsed state. Tapping a row asks the
 * owning node adapter to toggle it and notify with EXPAND_COLLAPSE_PAYLOAD. The payload overload
 * of convert then turns the arrow with a 200 ms animation instead of rebinding the whole row. A
 * full bind sets the arrow directly, with no animation.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter.provider;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.dalvodor.medical.doctor.ui.im.ui.adapter.EaseOrganizeAdapter;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.ui.im.bean.node.FirstNode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FirstProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        FirstNode entity = (FirstNode) item;

        helper.setText(R.id.tv_my_company, entity.getTitle());

        ImageView icon = helper.getView(R.id.icon_orgs);
        Glide.with(getContext())
                .load(entity.getUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(icon);
        setArrowSpin(helper, item, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // Any other payload, or a payload list without this value, leaves the row unchanged.
            if (payload instanceof Integer && (int) payload == EaseOrganizeAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {

        FirstNode entity = (FirstNode) data;

        ImageView arrow = helper.getView(R.id.iv_org_up);

        // Expanded rests at 0° and collapsed at 180°. The animated expand ends at 360°, which
        // draws the same as the 0° that a full bind sets.
        if (entity.isExpanded()) {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(360f).start();
            } else {
                arrow.setRotation(0);
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(arrow)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                arrow.setRotation(180);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        // The payload routes this row's refresh into the payload convert, so only the arrow
        // animates and the icon is not reloaded.
        getAdapter().expandOrCollapse(position, true, true, EaseOrganizeAdapter.EXPAND_COLLAPSE_PAYLOAD);
    }
}
