/*
 * Shows one tab (index 0, 1 or 2) of a paged list of inquiry records, with one row per record. The
 * tab index is kept in the fragment arguments and drives two things: the status sent to the
 * server, which is the index plus one, and the branch that picks the row layout and binds its
 * views. Refresh and load-more both run loadingData, which posts a paged request and passes the
 * parsed records to the base fragment's setData. Each row shows patient details and turns the
 * attachment string into a single-row GridView of thumbnails; tapping a thumbnail opens an image
 * pager. The row's button opens ChatActivity, either straight from the record (tabs 1 and 2) or
 * after a server lookup by register id (tab 0).
 */
package com.dalvodor.medical.doctor.ui.inquiry.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.betatown.mobile.beitonelibrary.adapter.recyclerview.BaseRecyclerAdapter;
import cn.betatown.mobile.beitonelibrary.adapter.recyclerview.BaseViewHolderHelper;
import cn.betatown.mobile.beitonelibrary.base.BaseRecyclerFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.RequesdialogueId;
import com.dalvodor.medical.doctor.network.TextInQuiryBean;
import com.dalvodor.medical.doctor.network.TextInquiryRequest;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ChatActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.ImagePagerActivity;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.PrescriptionUrlActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging state (mCurrentPage), the recyclerView and data handling all come from
 * BaseRecyclerFragment. This class supplies the request parameters, the adapter and the chat and
 * image navigation.
 */
public class TextInquiryListFragment extends BaseRecyclerFragment {

    /**
     * Tab index, expected to be 0, 1 or 2. Any other value makes the adapter use the base view
     * type and bind nothing.
     */
    private int mposition;
    /**
     * Replaced on every tab-1 bind, so it only ever holds the grid adapter of the most recently
     * bound row.
     */
    private myGridAdapter myGridAdapter;
    /**
     * Replaced on every tab-0 bind, in the same way as the field above.
     */
    private myGridAdapter adapter;
    /**
     * Set only in onRefresh, so load-more requests reuse the value from the last refresh. It stays
     * 0 until the first refresh runs.
     */
    private int status;
    private myGridAdapter finishGridAdapter;

    /**
     * Android recreates fragments through the public no-argument constructor. In that case
     * onCreate restores mposition from the arguments Bundle instead.
     */
    public TextInquiryListFragment() {
    }

    /**
     * The index is written to the arguments as well as the field, so the tab survives recreation
     * through the no-argument constructor.
     */
    public TextInquiryListFragment(int mposition) {
        this.mposition = mposition;
        Bundle args = new Bundle();
        args.putInt("mposition", mposition);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is read from the arguments again, so both construction paths end with the same
        // tab index.
        mposition = getArguments().getInt("mposition");
    }

    @Override
    protected void onRefresh() {
        // Maps tab index to request status: tab 0 sends "1", tab 1 sends "2", tab 2 sends "3".
        status = mposition + 1;
        loadingData();
    }

    /**
     * 图片预览
     */
    public void startPhotoActivity(Context context, ImageView imageView, ArrayList<String> urlList, int position){
        Intent intent = new Intent(context, ImagePagerActivity.class);
        int[] location = new int[2];

        // Fills location with the view's x at index 0 and y at index 1, both in screen
        // coordinates, which are then sent as "left" and "top".
        imageView.getLocationOnScreen(location);
        intent.putExtra("left", location[0]);
        intent.putExtra("top", location[1]);
        intent.putExtra("height", imageView.getHeight());
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("dataBean", urlList);
        intent.putExtra("currentPosition",position);

        context.startActivity(intent);
        //关闭页面切换动画
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Called by the base fragment to get its adapter. The rows it creates depend on mposition,
        // so mposition must be set before this runs.
        return new TextInquiryListAdapter(recyclerView);
    }

    /**
     * 根据注册id获取沟通对话id，并打开聊天页面
     * @param registerId
     */
    private void GetdialogueId(String registerId, String modelAvatar, String name) {
        RequesdialogueId requesd=new RequesdialogueId();
        requesd.registerId=registerId;
        BaseProvider.request(new HttpRequest(requesd).build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {

                Log.d("data", "data=" + result);
                // A null or empty response is ignored without any message, so the tap appears to
                // do nothing.
                if (result != null && result.toString().length() > 0){
                    try {
                        JSONObject jsonObject=new JSONObject(result.toString());
                        // A missing or mistyped key throws JSONException. That exception is caught
                        // below and only printed, so no chat screen opens.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        if(code==200){
                    JSONObject object=jsonObject.getJSONObject("data");
                            int im_contact_id = object.getInt("im_contact_id");
                            String im_username = object.getString("im_username");
                            int patientId = object.getInt("patientId");
                            String uuid = object.getString("uuid");

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("nickName", name);
                            intent.putExtra("conversationUuid", uuid);
                            intent.putExtra("usertype", 1);
                            intent.putExtra("head_img", modelAvatar);
                            // The int ids are turned into String extras here, so the receiving
                            // screen must read patientid and conversationid as strings, matching
                            // the other chat buttons.
                            intent.putExtra("patientid", patientId+"");
                            intent.putExtra("conversationid", im_contact_id+"");
                            intent.putExtra("userId", im_username);
                            getActivity().startActivity(intent);

                        } else {
                            showToast(msg);
                        }

                    } catch (JSONException e) {
                        // Parse failures show no toast, unlike onError and onFailed, which both
                        // do.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                Log.d("data", "onError=" + msg);
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
                showToast(msg);
            }
        });
    }

    /**
     * Builds one page request. hospitalId comes from preferences with "" as the default when
     * unset, current is the base class's mCurrentPage, page size is fixed at 10, orderType at "1",
     * and status is the value set by onRefresh.
     */
    private void loadingData() {
        String userId = SharedPreferencesUtil.getString(getActivity(), "hospital_id", "");
        TextInquiryRequest request = new TextInquiryRequest();
        request.hospitalId=userId;
        request.current=mCurrentPage+"";
        request.orderType="1";
        request.size="10";
        request.status=status+"";
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {

                // The full response is logged before parsing.
                Log.d("data", "onResult=" + result);
                if (result != null && result.toString().length() > 0){
                    // A non-empty response is parsed straight into the bean. A reply without data
                    // (an error, such as an expired session) or an empty response leaves the list
                    // unchanged.
                    TextInQuiryBean textInQuiryBean=new Gson().fromJson(result.toString(),TextInQuiryBean.class);
                    if (textInQuiryBean.getData() == null) return;
                    List<TextInQuiryBean.DataBean.RecordsBean> records = textInQuiryBean.getData().getRecords();
                    // Hands the records to the base fragment, which owns how they are combined
                    // with rows already loaded.
                    setData(records);
                }
            }

            @Override
            public void onError(String msg) {
                // Unlike GetdialogueId, request errors here are only logged: no toast is shown and
                // the current list stays as it is.
                super.onError(msg);
                Log.d("data", "onError=" + msg);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Log.d("data", "onFailed=" + msg);
            }
        });
    }


    @Override
    protected void  onLoadMore() {
       // Sends the same request as a refresh but keeps the existing status, relying on the base
       // class to have advanced mCurrentPage.
       loadingData();
    }

    /**
     * Binds TextInQuiryBean records. The layout and the set of view ids used for a row depend on
     * the fragment's mposition, not on the record.
     */
    class TextInquiryListAdapter extends BaseRecyclerAdapter<TextInQuiryBean.DataBean.RecordsBean> {


        public TextInquiryListAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public int getItemViewType(int position) {
            switch (mposition) {
                case 0:
                    return R.layout.item_inquiry_text_wait;
                case 1:
                    return R.layout.item_inquiry_text_progress;
                case 2:
                    return R.layout.item_inquiry_text_over;
                default:
                    return super.getItemViewType(position);
            }
        }

        @Override
        protected void fillData(BaseViewHolderHelper holderHelper, final int position, final TextInQuiryBean.DataBean.RecordsBean model) {
            switch (mposition) {
                case 0:
                    //图像信息
                    String avatar0 = model.getAvatar();
                    CircleImageView imageView0 = (CircleImageView) holderHelper.getImageView(R.id.civPatient);
                    RequestOptions options0 = new RequestOptions();
                    options0.error(R.drawable.head);
                    options0.placeholder(R.drawable.head);
                    options0.centerCrop();
                    // The head drawable serves as both placeholder and error image, so a failed or
                    // pending avatar load shows the default head.
                    Glide.with(getContext()).setDefaultRequestOptions(options0).load(avatar0).into(imageView0);

                    //患者姓名
                    String patient_name = model.getPatient_name();
                    // The name is set only when it is non-empty; otherwise the text view is
                    // emptied, so a recycled row shows no other patient's name.
                    if (patient_name!=null&&patient_name.length()>0) {
                        holderHelper.getTextView(R.id.tvPatientName).setText(patient_name);
                    } else {
                        holderHelper.getTextView(R.id.tvPatientName).setText("");
                    }
                    //患者性别
                    String patient_sex = model.getPatient_sex();
                    //年纪
                    String age0 = model.getAge();
                    // Java string concatenation prints the word null for a null sex or age, for
                    // example "null  30".
                    holderHelper.getTextView(R.id.tvPatientSex).setText(patient_sex+"  "+age0);
                    //服务次数
                    int service_times0 = model.getService_times();
                    holderHelper.getTextView(R.id.tvPatientServiceCount).setText("服务次数："+service_times0);
                    //疾病主诉
                    String symptom0 = model.getSymptom();
                    holderHelper.getTextView(R.id.tvDisease).setText("疾病主诉："+symptom0);
                    //图文咨询时间
                    String create_time0 = model.getCreate_time();
                    holderHelper.getTextView(R.id.tvInquiryTime).setText(create_time0);
                    //过敏史
                    String allergy0 = model.getAllergy();
                    holderHelper.getTextView(R.id.tvPatientAllergy).setText("过敏史："+allergy0);

                    // The attachment holds a bracketed list of quoted URLs. An empty or null value
                    // gives an empty list and a grid of zero width.
                    String attachment0 = model.getAttachment();
                    GridView gridView=(GridView)holderHelper.getView(R.id.gridInquiry);
                    List<String> imageUrlListOnes=new ArrayList<>();
                    if (attachment0!=null&&attachment0.length()>0){

                        // The attachment arrives as a JSON-like array string, e.g.
                        // ["a.jpg","b.jpg"]; brackets are stripped, then each comma-separated
                        // piece has its first and last character cut off to drop the quotes. A URL
                        // containing a comma would be split in two. An empty array leaves one
                        // empty piece, which is skipped.
                        String replace = attachment0.replace("[", "");
                        String replace1 = replace.replace("]", "");
                        String[] split = replace1.split(",");
                        for (int i=0;i<split.length;i++){
                            String sp = split[i];
                            if (sp.isEmpty()) continue;
                            // Example: the piece "\"b.jpg\"" becomes b.jpg once the first and last
                            // characters are removed.
                            String substring = sp.substring(1, sp.length() - 1);
                            imageUrlListOnes.add(substring);
                        }

                    }
                    // A new grid adapter is built per bind from this row's own URL list, so
                    // recycled rows never share image lists.
                    adapter=new myGridAdapter(mContext,imageUrlListOnes);


                    //动态设置gridview的宽
                    ViewGroup.LayoutParams params = gridView.getLayoutParams(); // 取控件当前的布局参数
                    // Each image column is 101dp wide converted to pixels, so the grid width is
                    // that times the image count. For example, 3 images give 303dp and none gives
                    // 0.
                    params.width=DensityUtil.dip2px(mContext,101)*(imageUrlListOnes.size());
                    //101 每个GridView的宽度
                    gridView.setLayoutParams(params); // 使设置好的布局参数应用到控件
                    // One column per image keeps all thumbnails in a single horizontal row.
                    gridView.setNumColumns(imageUrlListOnes.size());
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            // The cast holds because imageUrlListOnes was created as an ArrayList.
                            // The listener captures this row's list, and i, the tapped cell,
                            // becomes currentPosition in the pager.
                            startPhotoActivity(mContext,(ImageView)view.findViewById(R.id.iv_inquiry),(ArrayList<String>) imageUrlListOnes,i);
                        }
                    });

                    //点击开启会诊
                    holderHelper.getView(R.id.btnConsultation).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Fields are read from the model captured at bind time, so each button
                            // acts on its own row's record.
                            String register_id = model.getRegister_id();
                            String modelAvatar = model.getAvatar();
                            String userName = model.getPatient_name();
                            // An empty or null register id makes the tap do nothing; no lookup or
                            // message follows.
                            if (register_id!=null&&register_id.length()>0) {
                                GetdialogueId(register_id, modelAvatar, userName);
                            }
                        }
                    });
                    break;
                case 1:
                    //图像信息
                    String avatar1 = model.getAvatar();
                    CircleImageView imageView1 = (CircleImageView) holderHelper.getImageView(R.id.yetCivPatient);
                    RequestOptions options1 = new RequestOptions();
                    options1.error(R.drawable.head);
                    options1.placeholder(R.drawable.head);
                    options1.centerCrop();
                    Glide.with(getContext()).setDefaultRequestOptions(options1).load(avatar1).into(imageView1);

                    //患者姓名
                    String patient_name1 = model.getPatient_name();
                    // Unlike tab 0, the name is set without checking for empty.
                    holderHelper.getTextView(R.id.tvPatientName).setText(patient_name1);
                    //患者性别
                    String patient_sex1 = model.getPatient_sex();
                    //年纪
                    String age1 = model.getAge();
                    holderHelper.getTextView(R.id.tvPatientSex).setText(patient_sex1+"  "+age1);
                    //服务次数
                    int service_times1 = model.getService_times();
                    holderHelper.getTextView(R.id.tvPatientServiceCount).setText("服务次数："+service_times1);

                    //过敏史
                   String allergy1 = model.getAllergy();
                   holderHelper.getTextView(R.id.tvPatientAllergy).setText("过敏史："+allergy1);
                    //疾病主诉
                    String symptom1 = model.getSymptom();
                    holderHelper.getTextView(R.id.tvInquiryContent).setText("疾病主诉："+symptom1);
                    //图文咨询时间
                    String create_time1 = model.getCreate_time();
                    holderHelper.getTextView(R.id.tvInquiryTime).setText(create_time1);

                    String attachment1 = model.getAttachment();
                    GridView gridView1=(GridView)holderHelper.getView(R.id.yetgridInquiry);
                    List<String> imageUrlList1=new ArrayList<>();
                    // The listener is attached before the list is filled. That works because it
                    // keeps a reference to the list, which is complete by the time any tap can
                    // happen.
                    gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            startPhotoActivity(mContext,(ImageView)view.findViewById(R.id.iv_inquiry),(ArrayList<String>) imageUrlList1,i);
                        }
                    });
                    if (attachment1!=null&&attachment1.length()>0){

                        // Same attachment parsing as the waiting tab: brackets are removed, then
                        // one character is trimmed from each end of every non-empty piece.
                        String replace = attachment1.replace("[", "");
                        String replace1 = replace.replace("]", "");
                        String[] split = replace1.split(",");
                        for (int i=0;i<split.length;i++){
                            String sp = split[i];
                            if (sp.isEmpty()) continue;
                            // Same quote stripping as tab 0. A piece shorter than two characters
                            // would make substring throw.
                            String substring = sp.substring(1, sp.length() - 1);
                            imageUrlList1.add(substring);
                        }

                    }
                    // Stored in the field, then attached to this row's grid below.
                    myGridAdapter=new myGridAdapter(mContext,imageUrlList1);

                    //动态设置gridview的宽
                    ViewGroup.LayoutParams params1 = gridView1.getLayoutParams(); // 取控件当前的布局参数
                    // Same width rule as tab 0: 101dp per image, times the number of parsed URLs.
                    params1.width=DensityUtil.dip2px(mContext,101)*(imageUrlList1.size());
                    //101 每个GridView的宽度
                    gridView1.setLayoutParams(params1); // 使设置好的布局参数应用到控件
                    gridView1.setNumColumns(imageUrlList1.size());
                    gridView1.setAdapter(myGridAdapter);
                    //点击会诊
                    holderHelper.getTextView(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("nickName", model.getPatient_name());
                            intent.putExtra("usertype", 1);
                            intent.putExtra("head_img", model.getAvatar());
                            intent.putExtra("patientid", model.getPatient_id()+"");
                            intent.putExtra("conversationid", model.getIm_contact_id()+"");
                            intent.putExtra("userId", model.getIm_user_name());
                            intent.putExtra("conversationUuid", model.getUuid());
                            getActivity().startActivity(intent);

                        }
                    });
                    break;
                case 2:
                    //已结束
                    String avatar2 = model.getAvatar();
                    CircleImageView imageView2 = (CircleImageView) holderHelper.getImageView(R.id.finish_civPatient);
                    RequestOptions options2 = new RequestOptions();
                    options2.error(R.drawable.head);
                    options2.placeholder(R.drawable.head);
                    options2.centerCrop();
                    Glide.with(getContext()).setDefaultRequestOptions(options2).load(avatar2).into(imageView2);
                    //患者姓名
                    String patient_name2 = model.getPatient_name();
                    holderHelper.getTextView(R.id.tvPatientName).setText(patient_name2);
                    //患者性别
                    String patient_sex2 = model.getPatient_sex();
                    //年纪
                    String age2 = model.getAge();
                    holderHelper.getTextView(R.id.tvPatientSex).setText(patient_sex2+"  "+age2);
                    //服务次数
                    int service_times2 = model.getService_times();
                    holderHelper.getTextView(R.id.tvPatientServiceCount).setText("服务次数："+service_times2);
                    //图文咨询时间
                    String create_time2 = model.getCreate_time();
                    holderHelper.getTextView(R.id.tvInquiryTime).setText(create_time2);
                    //过敏史
                    String allergy2 = model.getAllergy();
                    holderHelper.getTextView(R.id.tvPatientAllergy).setText("过敏史："+allergy2);
                    //初步诊断
                    String diagnosis = model.getDiagnosis();
                    // A null diagnosis is shown as the text "null" after the label.
                    holderHelper.getTextView(R.id.tvDiagnosisContent).setText("初步诊断："+diagnosis);
                    // Visibility is set in both branches, so a recycled row never keeps the
                    // previous record's prescription state.
                    if (DataTool.isEmpty(model.getPrescription_url())){
                        holderHelper.getView(R.id.showImg_ll).setVisibility(View.GONE);
                    }else {
                        holderHelper.getView(R.id.showImg_ll).setVisibility(View.VISIBLE);
                        Log.d("dassada",model.getPrescription_url());
                    }
                    //查看处方
                    holderHelper.getTextView(R.id.showImg_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The prescription URL string is passed unchanged as the "urls" extra;
                            // PrescriptionUrlActivity handles parsing it.
                            startActivity(new Intent(mContext, PrescriptionUrlActivity.class).putExtra("urls",model.getPrescription_url()));
                        }
                    });
                    //查看聊天记录
                    holderHelper.getTextView(R.id.tvOverStatus).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("nickName", model.getPatient_name());
                            intent.putExtra("usertype", 1);
                            intent.putExtra("head_img", model.getAvatar());
                            intent.putExtra("patientid", model.getPatient_id()+"");
                            intent.putExtra("conversationid", model.getIm_contact_id()+"");
                            intent.putExtra("userId", model.getIm_user_name());
                            intent.putExtra("conversationUuid", model.getUuid());
                            getActivity().startActivity(intent);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * ListAdapter for one row's thumbnail grid. Items are URL strings and positions double as ids.
     */
    class myGridAdapter extends BaseAdapter {

        List<String> imageUrlList;
        Context context;

        public myGridAdapter(Context context, List<String> imageUrlList) {
            this.context = context;
            this.imageUrlList = imageUrlList;
        }

        @Override
        public int getCount() {
            // The count equals the number of parsed URLs, which is also the column count set on
            // the grid.
            return imageUrlList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrlList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, since the URLs carry no stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh item view is inflated on every call and convertView is never reused. With a
            // single row of a few images, this means one inflate per thumbnail per bind.
            View view=LayoutInflater.from(getContext()).inflate(R.layout.picture_item,null);
            ImageView imageView = view.findViewById(R.id.iv_inquiry);
            // An empty or null URL starts no Glide request, so the ImageView keeps whatever the
            // picture_item layout gives it.
            if (imageUrlList.get(position)!=null&&imageUrlList.get(position).length()>0){

                RequestOptions options2 = new RequestOptions();
                options2.error(R.mipmap.ic_launcher);
                // The launcher icon is used here as both placeholder and error image, unlike the
                // avatar loads, which use the head drawable.
                options2.placeholder(R.mipmap.ic_launcher);
                options2.centerCrop();
                Glide.with(getContext()).setDefaultRequestOptions(options2).load(imageUrlList.get(position)).into(imageView);
            }
            return view;
        }
    }
}
