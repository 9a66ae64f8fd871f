/*
 * Shows a paged, filterable list of evaluations, with the number of evaluations in each rating
 * class on the filter buttons and a cancel action on low-rated rows. initViewAndData wires the
 * list and listeners, then loads the counts and page 1. The radio group sets the score filter and
 * triggers a refresh, while refresh and load-more call GetUserEstimate with the shared page and
 * scores fields. Each reply appends records to beanList, the same list the adapter renders, then
 * notifies the adapter and ends the refresh or load-more state. Tapping a row's cancel button
 * reaches the activity through a callback that may start CancelevaluationActivity, and an OK
 * result from it triggers another refresh.
 */
package com.dalvodor.medical.doctor.ui.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;
import cn.betatown.mobile.beitonelibrary.widget.MyGridView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.EvaluateProportionBean;
import com.dalvodor.medical.doctor.httputils.EvaluateProportionRequest;
import com.dalvodor.medical.doctor.httputils.PingjiaRequest;
import com.dalvodor.medical.doctor.network.EvaluationBean;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 用户对医生评价列表
 */
public class EvaluationListActivity extends BaseActivity {
    /**
     * Activity context handed to the adapter, the layout manager and the intents this screen
     * starts.
     */
    private Context context = this;
    @BindView(R.id.evaluation_recycler)
    RecyclerView evaluation_recycler;
    @BindView(R.id.evaluation_radioGrp)
    RadioGroup evaluation_radioGrp;
    @BindView(R.id.evaluation_refresh)
    SmartRefreshLayout evaluation_refresh;            //下拉刷新
    @BindView(R.id.liner_not_data)
    LinearLayout liner_not_data;                       //没有数据

    @BindView(R.id.ev_radio_all)
    RadioButton ev_radio_all;                       //全部
    @BindView(R.id.ev_radio_good)
    RadioButton ev_radio_good;                       //好评
    @BindView(R.id.ev_radio_yiban)
    RadioButton ev_radio_yiban;                       //一般
    @BindView(R.id.ev_radio_cha)
    RadioButton ev_radio_cha;                       //差评

    /**
     * Created in initViewAndData before initListner runs, because initListner sets the click
     * callback on it.
     */
    private EvaluationAdapter adapter;
    /**
     * Shared by reference with the adapter. Refresh clears it, each reply appends to it, and the
     * click callback indexes into it with adapter positions.
     */
    private List<EvaluationBean.DataBean.RecordsBean> beanList = new ArrayList<>();
    /**
     * One-based page of the latest list request. Refresh resets it to 1, load-more raises it, and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    //选择全部时传空值，其余传分数区间
    private String scores = "";

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        setTitle("用户评价");
        adapter = new EvaluationAdapter(context, beanList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        evaluation_recycler.setLayoutManager(manager);
        evaluation_recycler.setAdapter(adapter);
        // This is checked before initListner attaches the change listener, so no refresh fires
        // here. The direct calls below make the first load instead.
        ev_radio_all.setChecked(true);
        initListner();
        GetPageStatistics();
        // The empty scores string requests evaluations of all scores.
        GetUserEstimate(page, scores);
    }
    /**
     * Requests the rating counts and writes them into the three filter labels: count3 goes to the
     * good button, count2 to ev_radio_yiban and count1 to ev_radio_cha. It runs at start and again
     * on every refresh and load-more.
     */
    private void GetPageStatistics() {
        EvaluateProportionRequest request=new EvaluateProportionRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<EvaluateProportionBean>() {
            @Override
            public void onResult(EvaluateProportionBean resultBean) {
                // Only a non-empty result changes the labels. Errors and failures fall through to
                // the callback's default handling and leave the old text.
                if(!DataTool.isEmpty(resultBean)){
                    ev_radio_good.setText(RxTextTool.getBuilder("好评(").append(resultBean.getCount3()).append(")").create());
                    ev_radio_yiban.setText(RxTextTool.getBuilder("一般(").append(resultBean.getCount2()).append(")").create());
                    ev_radio_cha.setText(RxTextTool.getBuilder("差评(").append(resultBean.getCount1()).append(")").create());
                }

            }
            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListner() {
        // Each choice only stores a score interval and calls autoRefresh. The refresh listener
        // then resets the page and reloads with the new interval, so a filter change always
        // restarts at page 1.
        evaluation_radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ev_radio_all:
                        scores = "";
                        evaluation_refresh.autoRefresh();
                        break;
                    case R.id.ev_radio_good:
                        scores = "4-6";
                        evaluation_refresh.autoRefresh();
                        break;
                    case R.id.ev_radio_yiban:
                        scores = "3-4";
                        evaluation_refresh.autoRefresh();
                        break;
                    case R.id.ev_radio_cha:
                        scores = "1-3";
                        evaluation_refresh.autoRefresh();
                        break;
                }
            }
        });

        evaluation_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the shared list, so the appended reply takes the
                // place of the old rows instead of adding to them.
                page = 1;
                beanList.clear();
                GetUserEstimate(page, scores);
                GetPageStatistics();
            }
        });

        evaluation_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request and is rolled back when the request
                // fails, so a failed load-more asks for the same page again on the following try.
                page++;
                GetUserEstimate(page, scores);
                GetPageStatistics();
            }
        });

        // Receives the adapter position of a tapped cancel button. The status of the record at
        // that position chooses what happens.
        adapter.setOnClickCallClicker(new EvaluationAdapter.OnClickCallClicker() {
            @Override
            public void onClickerLitner(int pos) {
                String ed_status = beanList.get(pos).getStatus();
                String audit_content = beanList.get(pos).getAudit_content();
                if (!DataTool.isNullString(ed_status)) {
                    if (ed_status.equals("apply")) {  //审核中
                        return;
                    } else if (ed_status.equals("removed")) {  //消评成功
                        return;
                    } else if (ed_status.equals("fail")) { //消评失败
                        // For a "fail" record, the reason dialog appears only when audit text
                        // exists. With no text, the tap does nothing.
                        if (!DataTool.isNullString(audit_content)) {
                            new MessageDialog.Builder(EvaluationListActivity.this)
                                    .setTitle("失败原因")
                                    .setMessage(audit_content)
                                    .setConfirm("我知道了")
                                    .setCancel(null)
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {

                                        }

                                        @Override
                                        public void onCancel(BaseDialog dialog) {

                                        }
                                    })
                                    .show();
                        }
                    }
                } else {
                    // No status yet means no cancel request was made. This opens
                    // CancelevaluationActivity for this evaluation_id with request code 100, which
                    // onActivityResult checks.
                    Intent intent = new Intent();
                    intent.putExtra("evaluate_id", beanList.get(pos).getEvaluate_id());
                    intent.setClass(context, CancelevaluationActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    /**
     * Sends one request for page current, with a page size of 10 and the given score interval. All
     * three values travel as strings. The current argument is captured by the callbacks, so a
     * reply can be matched against the page field as it stands when the reply arrives.
     */
    private void GetUserEstimate(int current, String scores) {
        // Puts the loading state over the refresh layout chosen by getLoadingTargetView. Each
        // callback below undoes it with reStoreView.
        showLoading();
        PingjiaRequest request = new PingjiaRequest();
        request.current = current + "";
        request.scores = scores;      //选择全部时传空值，其余传分数区间
        request.size = "10";
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object data) {
                // The reply takes the list back from the loading view that showLoading() put in
                // its place.
                reStoreView();
                // A null result is logged as "null" and adds nothing to the list.
                Log.d("data", "onResult=" + data);
                if (data != null) {
                    if (data.toString().length() > 0) {
                        // The raw reply is parsed into EvaluationBean here, so the request only
                        // delivers the string.
                        EvaluationBean bean = new Gson().fromJson(data.toString(), EvaluationBean.class);
                        // A reply without data (an error, such as an expired session) adds nothing.
                        if (bean.getData() != null) {
                            List<EvaluationBean.DataBean.RecordsBean> list = bean.getData().getRecords();
                            // Results are appended, never replaced, which is what load-more relies on.
                            beanList.addAll(list);
                        }
                    }
                }
                // Runs whether or not records were added. The adapter redraws, and both the
                // refresh and load-more indicators end, because either one may have started this
                // request.
                adapter.notifyDataSetChanged();
                evaluation_refresh.finishLoadMore();
                evaluation_refresh.finishRefresh();
                // The no-data panel shows only when the accumulated list is empty, for example
                // after a filter with no matches.
                if (beanList.size() == 0) {
                    liner_not_data.setVisibility(View.VISIBLE);
                } else {
                    liner_not_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Log.d("data", "onError=" + message);
                reStoreView();
                // Rolls back only a load-more request (current above 1) that is still the latest
                // one. If a refresh has reset page to 1 in the meantime, page no longer equals
                // current and stays as it is. For example, a failed request for page 3 with page
                // still 3 sets page to 2.
                if (current > 1 && page == current) {
                    page--;
                }
                evaluation_refresh.finishLoadMore();
                evaluation_refresh.finishRefresh();
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                Log.d("data", "onFailed=" + message);
                reStoreView();
                // The same rollback as in onError, applied to the failed-request callback.
                if (current > 1 && page == current) {
                    page--;
                }
                evaluation_refresh.finishLoadMore();
                evaluation_refresh.finishRefresh();
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // Names the refresh layout as the view that the base activity's loading state works on.
        return findViewById(R.id.evaluation_refresh);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when opening CancelevaluationActivity. An OK result reloads
        // from page 1 so the new status shows.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            evaluation_refresh.autoRefresh();
        }
    }

    /**
     * Renders evaluation records from the list it shares with the activity, so it shows the
     * activity's changes once notified. Cancel-button taps leave through OnClickCallClicker, and
     * image taps open ImagePagerActivity directly.
     */
    static class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.myHolder> {
        Context context;
        List<EvaluationBean.DataBean.RecordsBean> beanList;
        private EvaluationAdapter.OnClickCallClicker onClickCallClicker;
        /**
         * Holds only the grid adapter from the most recent bind, because each bind replaces it.
         */
        private EvaluationAdapter.myGridAdapter adapter;
        public void setOnClickCallClicker(EvaluationAdapter.OnClickCallClicker onClickCallClicker) {
            this.onClickCallClicker = onClickCallClicker;
        }

        public EvaluationAdapter(Context context, List<EvaluationBean.DataBean.RecordsBean> beanList) {
            this.context = context;
            this.beanList = beanList;
        }

        @Override
        public EvaluationAdapter.myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_evaluation, null);
            return new EvaluationAdapter.myHolder(view);
        }

        @Override
        public void onBindViewHolder(EvaluationAdapter.myHolder holder, final int position) {
            // Every bind rewrites each view from the record at this position, because recycled
            // holders still carry the previous record's values.
            holder.tv_message.setText(beanList.get(position).getContent());
            if (!DataTool.isNullString(beanList.get(position).getMember_name())) {
                holder.tvUserName.setText(beanList.get(position).getMember_name());
            } else {
                holder.tvUserName.setText("");
            }
            holder.tvSeeDoctorTime.setText("就诊时间 " + beanList.get(position).getCreateTime());
            // Scores from 1 to 5 set the same number of stars. Scores 1 and 2 show the cancel
            // button, and 3 to 5 hide it.
            int scores = beanList.get(position).getScores();
            if (scores == 1) {
                holder.ratingbar.setRating(1);
                holder.tv_cancel.setVisibility(View.VISIBLE);
            }
            if (scores == 2) {
                holder.ratingbar.setRating(2);
                holder.tv_cancel.setVisibility(View.VISIBLE);
            }
            if (scores == 3) {
                holder.ratingbar.setRating(3);
                holder.tv_cancel.setVisibility(View.GONE);
            }
            if (scores == 4) {
                holder.ratingbar.setRating(4);
                holder.tv_cancel.setVisibility(View.GONE);
            }
            if (scores == 5) {
                holder.ratingbar.setRating(5);
                holder.tv_cancel.setVisibility(View.GONE);
            }
            // The head drawable stands in while the avatar loads and also when loading fails.
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.head);
            options.placeholder(R.drawable.head);
            Glide.with(context).setDefaultRequestOptions(options).load(beanList.get(position).getMember_avatar()).into(holder.doctor_head);

            List<String> imageUrlList = new ArrayList<>();
            imageUrlList.clear();

            // Image URLs arrive as one string joined by underscores, and empty pieces are dropped.
            // For example, "a.jpg__b.jpg" splits into "a.jpg", "" and "b.jpg", which gives two
            // URLs.
            String images = beanList.get(position).getImages();
            if (images != null && images.length() > 0) {
                imageUrlList.clear();
                String[] image_url = images.split("_");
                for (int i = 0; i < image_url.length; i++) {
                    String url = image_url[i];
                    if (!DataTool.isNullString(url)) {
                        imageUrlList.add(url);
                    }
                }
            }

            // Each record gets a new grid adapter over its own URL list.
            adapter = new EvaluationAdapter.myGridAdapter(context, imageUrlList);
            holder.evaluation_gridview.setAdapter(adapter);
            //点击图片后
            holder.evaluation_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    // position1 is the index of the tapped image. The cell's iv_inquiry view
                    // supplies the on-screen origin and size handed to the pager.
                    startPhotoActivity(context, ((ImageView) view.findViewById(R.id.iv_inquiry)), (ArrayList<String>) imageUrlList, position1);
                }
            });

            //申请消评
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCallClicker != null) {
                        // Passes the bound position, which the activity uses to index beanList.
                        onClickCallClicker.onClickerLitner(position);
                    }
                }
            });
            //审核中、消评成功：不允许点击
            String ed_status = beanList.get(position).getStatus();
            if (!DataTool.isNullString(ed_status)) {
                if (ed_status.equals("apply")) {  //审核中
                    holder.tv_cancel.setText("审核中");
                    holder.tv_cancel.setClickable(false);
                    holder.tv_cancel.setBackgroundResource(R.drawable.no_bg_button);
                    holder.tv_cancel.setTextColor(Color.parseColor("#858585"));
                } else if (ed_status.equals("removed")) {  //消评成功
                    holder.tv_cancel.setText("消评成功");
                    holder.tv_cancel.setClickable(false);
                    holder.tv_cancel.setBackgroundResource(R.drawable.no_bg_button);
                    holder.tv_cancel.setTextColor(Color.parseColor("#858585"));
                } else if (ed_status.equals("fail")) { //消评失败
                    holder.tv_cancel.setText("消评失败");
                    holder.tv_cancel.setClickable(true);
                    holder.tv_cancel.setBackgroundResource(R.drawable.no_bg_button);
                    holder.tv_cancel.setTextColor(Color.parseColor("#858585"));
                }
            } else {
                holder.tv_cancel.setText("申请消评");
                holder.tv_cancel.setClickable(true);
                holder.tv_cancel.setBackgroundResource(R.drawable.bg_button);
                holder.tv_cancel.setTextColor(Color.WHITE);
            }
        }

        /**
         * Packs the tapped image's on-screen left and top, its width and height, the whole URL
         * list and the start index into the intent for ImagePagerActivity.
         */
        public void startPhotoActivity(Context context, ImageView view, ArrayList<String> url, int currentPosition) {
            Intent intent = new Intent(context, ImagePagerActivity.class);
            // 图片信息
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra("left", location[0]);
            intent.putExtra("top", location[1]);
            intent.putExtra("height", view.getHeight());
            intent.putExtra("width", view.getWidth());
            intent.putExtra("dataBean", url);
            intent.putExtra("currentPosition", currentPosition);
            context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // Follows the shared list, so the row count changes as the activity clears or appends
            // records.
            return beanList.size();
        }

        class myHolder extends RecyclerView.ViewHolder {
            TextView tv_message, tvUserName, tvSeeDoctorTime, tv_cancel;
            CircleImageView doctor_head;
            //负责处理切分图片
            MyGridView evaluation_gridview;
            //星级评价
            MaterialRatingBar ratingbar;

            /**
             * Looks up every item view once per holder, so binding needs no further searches.
             */
            public myHolder(View itemView) {
                super(itemView);
                tv_message = itemView.findViewById(R.id.tv_message);
                tv_cancel = itemView.findViewById(R.id.tv_cancel);
                tvUserName = itemView.findViewById(R.id.tvUserName);
                tvSeeDoctorTime = itemView.findViewById(R.id.tvSeeDoctorTime);
                doctor_head = itemView.findViewById(R.id.doctor_head);
                ratingbar = itemView.findViewById(R.id.ratingbar);
                evaluation_gridview = itemView.findViewById(R.id.evaluation_gridview);
            }
        }

        /**
         * Implemented by the activity. It receives the adapter position of a tapped cancel button.
         */
        interface OnClickCallClicker {     //回调函数
            void onClickerLitner(int pos);
        }

        /**
         * Grid adapter over one record's image URLs. Each cell is a picture_item view whose
         * iv_inquiry image Glide loads from the URL at that index.
         */
        class myGridAdapter extends BaseAdapter {
            Context context;
            List<String> imageUrlList;

            public myGridAdapter(Context context, List<String> imageUrlList) {
                this.context = context;
                this.imageUrlList = imageUrlList;
            }

            @Override
            public int getCount() {
                return imageUrlList.size();
            }

            @Override
            public Object getItem(int position) {
                return imageUrlList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new cell on every call instead of reusing convertView.
                convertView = LayoutInflater.from(context).inflate(R.layout.picture_item, null);
                ImageView imageView = convertView.findViewById(R.id.iv_inquiry);
                Glide.with(context).load(imageUrlList.get(position)).into(imageView);
                return convertView;
            }
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        // The layout that holds the views bound by ButterKnife in initViewAndData.
        return R.layout.activity_evaluation_list;
    }
}
