/*
 * Shows a three-column grid of prescription images. Their URLs arrive as one JSON array string in
 * the Intent extra "urls". initData parses that string with GsonUtil into a list of strings and
 * gives it to the adapter that initAdapter built just before. Tapping a thumbnail passes the whole
 * URL list, the tapped index and the thumbnail's on-screen bounds to ImagePagerActivity.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.util.GsonUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.adapter.PrescriptionUrlAdapter;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionUrlActivity extends BaseActivity implements OnItemChildClickListener {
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
    @BindView(R.id.recy_img)
    RecyclerView recyImg;

    private String urls;
    private PrescriptionUrlAdapter adapter;

    @Override
    protected void initViewAndData() {
        setTitle(R.string.prescription_title);
        GridLayoutManager mgr = new GridLayoutManager(this,3);
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        recyImg.setLayoutManager(mgr);
        initAdapter();
        initData();
    }

    private void initData() {
        urls=getIntent().getStringExtra("urls");
        // An empty string leaves the grid empty instead of being parsed.
        if (!urls.isEmpty()){
            List<String> urlList = GsonUtil.jsonToList(urls, String.class);
            adapter.setList(urlList);
        }
    }
    private void initAdapter() {
        adapter = new PrescriptionUrlAdapter();
        adapter.setAnimationEnable(true);
        // Only the thumbnail view reports clicks, which is why onItemChildClick can cast the
        // clicked view to ImageView.
        adapter.addChildClickViewIds(R.id.iv_thum);
        adapter.setOnItemChildClickListener(this);
        recyImg.setAdapter(adapter);
    }
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_prescription_url;
    }
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        startPhotoActivity(this, (ImageView) view, (ArrayList<String>) adapter.getData(), position);
    }

    /**
     * The thumbnail's screen position and size are sent as left, top, width and height, so the
     * pager gets the starting rectangle of the tapped image. For a 200x200 thumbnail at screen
     * point (40, 300) the extras are left 40, top 300, width 200 and height 200.
     */
    public void startPhotoActivity(Context mContext, ImageView imageView, ArrayList<String> userBeans, int position) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);

        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);

        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());

        intent.putExtra("dataBean", userBeans);

        intent.putExtra("currentPosition", position);

        mContext.startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        overridePendingTransition(0, 0);
    }

}
