/*
 * Binds consultation records: each row shows the creation time, a patient summary line, allergy
 * history and chief complaint, plus a horizontal strip of attachment thumbnails. The strip is a
 * nested RecyclerView that gets a fresh layout manager and DescriptionAdapter on every bind. It is
 * filled by parsing the record's attachment field with Gson as a JSON array of strings. Tapping a
 * thumbnail calls startPhotoActivity, which opens ImagePagerActivity with the tapped image's
 * screen position and size.
 */
package com.dalvodor.medical.doctor.ui.im.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.Itemdecoration.HorizontalSpacesDecoration;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;
import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.JiezhenListBean;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class jiezhenAdapter extends BaseQuickAdapter<JiezhenListBean, BaseViewHolder> {

    /**
     * Kept as an Activity, not a plain Context, because startPhotoActivity needs
     * overridePendingTransition.
     */
    private Activity mContext;

    /**
     * Overwritten on every bind, so it only refers to the strip of the most recently bound row.
     */
    private RecyclerView recyclerView;

    public jiezhenAdapter(Activity mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiezhenListBean item) {

        helper.setText(R.id.tv_time, item.getCreate_time().replace("-", "/"));
//患者信息
        Spanned spanned = RxTextTool.getBuilder(item.getPatient_name())
                .append(" " + item.getPatient_sex())
                .append(" " + item.getAge())
                .create();
        helper.setText(R.id.jinbeninfo_tv, spanned);
//过敏史
        helper.setText(R.id.guominshi_tv, item.getAllergy());
//主诉
        helper.setText(R.id.jibingzhusu_tv, item.getSymptom());

        //设置图片列表
        recyclerView = helper.getView(R.id.recy_img);
        // A RecyclerView holds one layout manager, so this new one replaces any manager left by a
        // recycled row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        int left = 0;
        int top = 0;
        // Only a right gap of 5dp, converted to pixels for this activity's density, separates
        // thumbnails; the other sides stay 0.
        int right = Utils.dp2px(mContext, 5);
        int bot = 0;
        Rect rect1 = new Rect(left, top, right, bot);
        Rect rect2 = new Rect(left, top, right, bot);
        HorizontalSpacesDecoration horizontalDecoration = new HorizontalSpacesDecoration(rect1, rect2);
        // 复用的列表项已带有间距装饰，避免重复添加
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(horizontalDecoration);
        }

        // A new adapter per bind, so a row whose attachment is empty shows no thumbnails rather
        // than the recycled row's images.
        DescriptionAdapter adapter = new DescriptionAdapter();
        adapter.addChildClickViewIds(R.id.iv_thum);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked view is the iv_thum child, hence the ImageView cast, and getData is
                // the nested adapter's list of image strings.
                startPhotoActivity(mContext, (ImageView) view, (ArrayList<String>) adapter.getData(), position);
            }
        });

        recyclerView.setAdapter(adapter);
        //反序列化病例详情图片
        if (!item.getAttachment().isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Gson creates an ArrayList when asked for a List type, which is what lets this cast
            // succeed.
            adapter.setList((ArrayList<String>) gson.fromJson(item.getAttachment(), type));
        }
    }

    //点击查看缩略图
    public void startPhotoActivity(Context context, ImageView imageView, ArrayList<String> dataBean, int pos) {
        Intent intent = new Intent(context, ImagePagerActivity.class);

        // 传递ImageView的宽、高值便于开始photoView做动画
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("currentPosition", pos);
        context.startActivity(intent);
        // Passing 0, 0 turns off the default activity transition, leaving the animation to the
        // pager, which uses the position and size extras above.
        mContext.overridePendingTransition(0, 0);
    }
}
