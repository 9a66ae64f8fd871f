/*
 * Shows one patient's visit description. initViewAndData reads the patient id from the launching
 * Intent, sets up a horizontal thumbnail strip, and then calls initData, which asks the server for
 * the description. The response goes to setData, which fills the header and the visit fields,
 * keeps the bean for the details page, and parses the attachment JSON into the strip's list.
 * Tapping the info text sends the stored bean to PatientDetailActivity. Tapping a thumbnail opens
 * ImagePagerActivity with the full URL list and the thumbnail's on-screen bounds.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.Itemdecoration.HorizontalSpacesDecoration;
import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;
import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.DescriptionBean;
import com.dalvodor.medical.doctor.httputils.DescriptionRequest;
import com.dalvodor.medical.doctor.ui.im.ui.adapter.DescriptionAdapter;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.PatientDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 就诊描述
 */

public class DescriptionActivity extends BaseActivity implements OnItemChildClickListener {
    /**
     * These view fields are assigned by DescriptionActivity_ViewBinding and set back to null by
     * its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.lineTitle)
    View lineTitle;
    @BindView(R.id.iv_description_avatar)
    AppCompatImageView ivDescriptionAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age_six)
    TextView tvAgeSix;
    @BindView(R.id.head_conetnt_ll)
    LinearLayout headConetntLl;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.head_cl)
    ConstraintLayout headCl;
    @BindView(R.id.guominyuan_tv)
    TextView guominyuanTv;
    @BindView(R.id.guomin_ll)
    LinearLayout guominLl;
    @BindView(R.id.jiuzhenqingkuang_tv)
    TextView jiuzhenqingkuangTv;
    @BindView(R.id.jiuzhenqingkuang_ll)
    LinearLayout jiuzhenqingkuangLl;
    @BindView(R.id.jiuzhenjigou_tv)
    TextView jiuzhenjigouTv;
    @BindView(R.id.jiuzhenjigou_ll)
    LinearLayout jiuzhenjigouLl;
    @BindView(R.id.bingqingmiaoshu_tv)
    TextView bingqingmiaoshuTv;
    @BindView(R.id.bingqingmiaoshu_ll)
    LinearLayout bingqingmiaoshuLl;
    @BindView(R.id.img_info_tv)
    TextView imgInfoTv;
    @BindView(R.id.recy_img)
    RecyclerView recyImg;
    @BindView(R.id.cardView)
    CardView cardView;


    /**
     * Holds the attachment URLs shown in recyImg; onItemChildClick hands the same list to the
     * photo pager.
     */
    private DescriptionAdapter adapter;

    /**
     * Read from the "patientid" Intent extra and sent unchanged as DescriptionRequest.patientId.
     */
    private String patientid;

    /**
     * Null until the first response reaches setData; onViewClicked forwards whatever is stored, so
     * a tap before the response arrives passes null.
     */
    private DescriptionBean descriptionBean;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initViewAndData() {
        setTitle(R.string.patient_description);
        patientid = getIntent().getStringExtra("patientid");

        // Lays the thumbnails out in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both rects add the same gap only on the right, so every item, the last one included, is
        // followed by 5 dp (10 px on a 2x-density screen).
        int spaces = Utils.dp2px(this, 5);
        Rect mRect = new Rect(0, 0, spaces, 0);
        Rect mLastRect = new Rect(0, 0, spaces, 0);
        HorizontalSpacesDecoration spacesDecoration = new HorizontalSpacesDecoration(mRect, mLastRect);
        recyImg.addItemDecoration(spacesDecoration);
        recyImg.setLayoutManager(manager);
        adapter = new DescriptionAdapter();
        // Registers iv_thum as the child whose taps are reported to onItemChildClick below.
        adapter.addChildClickViewIds(R.id.iv_thum);
        adapter.setOnItemChildClickListener(this);
        recyImg.setAdapter(adapter);
        // Sent after the adapter is attached, so setData can hand its list straight to the
        // adapter.
        initData();
    }

    /**
     * Builds the request from patientid; onResult hands the bean to setData, while errors and
     * failures only get the base callback's handling and leave the views as laid out.
     */
    private void initData() {
        DescriptionRequest request = new DescriptionRequest();
        request.patientId = patientid;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<DescriptionBean>() {
            @Override
            public void onResult(DescriptionBean baseBena) {
                setData(baseBena);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
            }

            @Override
            public void onFailed(String e) {
                super.onFailed(e);
            }
        });
    }

    /**
     * Stores the bean first, so the details page can use it, and then fills the views; each text
     * field is set only when its value is non-empty, otherwise the layout's text stays.
     */
    private void setData(DescriptionBean descriptionBean) {
        this.descriptionBean = descriptionBean;
        String sex = "";
        String first_visit = "";
        // A value of 1 selects the first label; 0, 2 or any other value selects the second.
        if (descriptionBean.getSubsequent_visit() == 1) {
            first_visit = "复诊";
        } else {
            first_visit = "初诊";
        }

        jiuzhenqingkuangTv.setText(first_visit);
        if (!descriptionBean.getAvatar().isEmpty()) {
            Glide.with(this).load(descriptionBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivDescriptionAvatar);
        }
        if (!descriptionBean.getPatient_name().isEmpty()) {
            tvName.setText(descriptionBean.getPatient_name());
        }

        // A missing age becomes the empty string, so the age-and-sex line starts with the single
        // space added below.
        String age ="";
        if (!descriptionBean.getPatient_age().isEmpty()) {
            age =descriptionBean.getPatient_age();
        }else{
            age = "";
        }

        // Only 1 and 2 map to a label; any other value leaves sex empty, e.g. age "30" with sex 3
        // shows "30 ".
        switch (descriptionBean.getPatient_sex()) {
            case 1:
                sex = "男";
                break;

            case 2:
                sex = "女";
                break;
        }
        CharSequence text1 = RxTextTool.getBuilder(age + " ")
                .append(sex).create();
        tvAgeSix.setText(text1);

        if (!descriptionBean.getAllergies_history().isEmpty()) {
            guominyuanTv.setText(descriptionBean.getAllergies_history());
        }

        if (!descriptionBean.getHospital_name().isEmpty()) {
            jiuzhenjigouTv.setText(descriptionBean.getHospital_name());
        }

        if (!descriptionBean.getSymptom().isEmpty()) {
            bingqingmiaoshuTv.setText(descriptionBean.getSymptom());
            // Lets a symptom text longer than the TextView be scrolled inside it.
            bingqingmiaoshuTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // The attachment is a JSON array of strings, e.g. ["a.jpg","b.jpg"] becomes a two-item
        // list; a null or empty attachment skips parsing and leaves the strip empty.
        if (!DataTool.isNullString(descriptionBean.getAttachment())) {
            Gson gson = new Gson();
            // TypeToken keeps the List<String> element type, which Java erases at runtime, so Gson
            // yields String items.
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> stringList = gson.fromJson(descriptionBean.getAttachment(), listType);
            // The caption above the strip is only turned visible, never hidden, so it appears only
            // for a non-empty list.
            if (!DataTool.isEmpty(stringList)) {
                imgInfoTv.setVisibility(View.VISIBLE);
            }
            adapter.setList(stringList);
        }

    }

    /**
     * 跳转其他页面
     */
    @OnClick({R.id.tv_info})
    public void onViewClicked() {
        // Passes the last response under the "descriptionBean" key.
        startActivity(new Intent(this, PatientDetailActivity.class).putExtra("descriptionBean", descriptionBean));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view is the tapped iv_thum, and position is the index of its URL in the adapter's
        // list, which the pager uses as its starting page.
        startPhotoActivity(this, (ImageView) view, (ArrayList<String>) adapter.getData(), position);
    }

    /**
     * Records where the tapped thumbnail sits on screen and its size in pixels, then starts the
     * pager with those bounds, the URL list and the start index.
     */
    public void startPhotoActivity(Context context, ImageView view, ArrayList<String> urls, int pos) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        int[] location = new int[2];
        // Fills location with the view's x (index 0) and y (index 1) in screen coordinates.
        view.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", view.getHeight());
        intent.putExtra("width", view.getWidth());
        intent.putExtra("dataBean", urls);
        intent.putExtra("currentPosition", pos);
        context.startActivity(intent);
        // Zero animation resources turn off the default window transition for the launch.
        overridePendingTransition(0, 0);
    }
}
