/*
 * Lets a doctor view and submit two qualification images, a certificate picture and a practising
 * picture. On start it wires the click listeners, fetches the doctor's record, shows any stored
 * images and locks or reopens the page according to the review status. Picking an image goes
 * through ImageSelector and comes back in onActivityResult, which stores the local path in
 * imageUrlOne or imageUrlTwo. On submit the user confirms in a dialog, then ossUpload works
 * through a list of key/url maps, uploads each local file and collects the resulting URLs in a
 * JSON object. ossUploadFinish then posts that object to the server, with a loading dialog shown
 * while this runs.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;
import cn.betatown.mobile.beitonelibrary.util.RxTextTool;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.network.OssService;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click handler; onClick picks the action by view id, so adding or
 * removing a listener on a view turns that action on or off.
 */
public class DoctorQualificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibt_rz_finish)
    ImageButton ibt_rz_finish;//关闭页面

    @BindView(R.id.iv_rz_one)
    ImageView iv_rz_one;//上传认证图

    @BindView(R.id.ibt_rz_deleteOne)
    ImageButton ibt_rz_deleteOne;//删除当前认证图

    @BindView(R.id.iv_rz_two)
    ImageView iv_rz_two;//上传认证图

    @BindView(R.id.ibt_rz_deleteTwo)
    ImageButton ibt_rz_deleteTwo;//删除当前认证图

    @BindView(R.id.btn_rz_submit)
    Button btn_rz_submit;//提交

    @BindView(R.id.rela_doc)
    RelativeLayout rela_doc;//背景

    @BindView(R.id.tv_title_qualification)
    TextView tv_title_qualification;//标题

    /**
     * Local paths or URLs chosen for the two slots. They start as empty strings rather than null
     * because submit calls isEmpty on them directly.
     */
    private String imageUrlOne = "";
    private String imageUrlTwo = "";
    /**
     * Server URLs loaded by DoctorData. When non-empty at submit they replace imageUrlOne and
     * imageUrlTwo, and the delete buttons reset them to empty.
     */
    private String certificatePic;
    private String practisingPic;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.doctor_qualification_activity;
    }

    /**
     * 获取医生信息
     */
    private void DoctorData() {
        // Fetches the doctor record; the callback parses the response text with Gson into
        // DoctorInfoBean and updates the page from it.
        DoctorRequest doctorRequest = new DoctorRequest();
        BaseProvider.request(new HttpRequest(doctorRequest).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object object) {
                Log.d("Object", "Object=" + object.toString());
                if (object != null && object.toString().length() > 0) {
                    DoctorInfoBean doctorInfoBean = new Gson().fromJson(object.toString(), DoctorInfoBean.class);
                    if (doctorInfoBean != null && doctorInfoBean.getData() != null) {
                        practisingPic = doctorInfoBean.getData().getPractisingPic();
                        certificatePic = doctorInfoBean.getData().getCertificatePic();
                        DoctorInfoBean.DataBean.SelfDoctorBean selfDoctor = doctorInfoBean.getData().getSelfDoctor();
                        // Stays 3 when there is no selfDoctor. None of the status branches below
                        // match 3, so the page keeps the listeners set in initViewAndData and
                        // remains editable.
                        int doctorStatus = 3;
                        String auditMemo = "";
                        if (selfDoctor != null){
                            doctorStatus = selfDoctor.getDoctorStatus();
                            auditMemo = selfDoctor.getAuditMemo();
                        }

                        if (!DataTool.isNullString(certificatePic)) {
                            RequestOptions options = new RequestOptions();
                            // Limits the decoded image to the current size of rela_doc; fitCenter
                            // then scales it to fit inside that box while keeping its aspect
                            // ratio.
                            options.override(rela_doc.getWidth(), rela_doc.getHeight());
                            options.fitCenter();
                            Glide.with(DoctorQualificationActivity.this).setDefaultRequestOptions(options).load(certificatePic).into(iv_rz_one);
                            // Hides the placeholder text because the slot now shows the stored
                            // image.
                            tv_rz_one.setVisibility(View.GONE);
                        }
                        if (!DataTool.isNullString(practisingPic)) {
                            RequestOptions options = new RequestOptions();
                            options.override(rela_doc.getWidth(), rela_doc.getHeight());
                            options.fitCenter();
                            Glide.with(DoctorQualificationActivity.this).setDefaultRequestOptions(options).load(practisingPic).into(iv_rz_two);
                            tv_rz_two.setVisibility(View.GONE);
                        }
                        // Pending review: hides submit and both delete buttons and removes the
                        // image click listeners, so nothing on the page can be changed.
                        if (doctorStatus == 0) {//待审核
                            btn_rz_submit.setVisibility(View.GONE);
                            ibt_rz_deleteOne.setVisibility(View.GONE);
                            ibt_rz_deleteTwo.setVisibility(View.GONE);
                            iv_rz_one.setOnClickListener(null);
                            iv_rz_two.setOnClickListener(null);
                            tv_title_qualification.setText("审核中");
                        }
                        // Approved: the same lock-down as pending, but the title is shown in blue.
                        if (doctorStatus == 1) {//审核成功
                            btn_rz_submit.setVisibility(View.GONE);
                            ibt_rz_deleteOne.setVisibility(View.GONE);
                            ibt_rz_deleteTwo.setVisibility(View.GONE);
                            iv_rz_one.setOnClickListener(null);
                            iv_rz_two.setOnClickListener(null);
                            tv_title_qualification.setText("已开通");
                            tv_title_qualification.setTextColor(Color.parseColor("#4086FF"));
                        }
                        // Rejected: submit stays hidden until the user presses OK in a dialog that
                        // shows auditMemo as the reason.
                        if (doctorStatus == 2) {//审核失败
                            tv_title_qualification.setText("审核失败");
                            btn_rz_submit.setVisibility(View.GONE);
                            new BaseDialog.Builder<>(DoctorQualificationActivity.this)
                                    .setContentView(R.layout.reauthentication_dialog)
                                    .setAnimStyle(R.style.ScaleAnimStyle)
                                    .setText(R.id.content_tv, RxTextTool.getBuilder("失败原因：").append(auditMemo).create())
                                    .addOnDismissListener(new BaseDialog.OnDismissListener() {
                                        @Override
                                        public void onDismiss(BaseDialog dialog) {
                                            // Runs on every dismissal, including the one from OK.
                                            // Afterwards a slot only becomes clickable again
                                            // through its delete button, which restores the
                                            // listener.
                                            iv_rz_one.setOnClickListener(null);
                                            iv_rz_two.setOnClickListener(null);
                                        }
                                    })
                                    .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener() {
                                        @Override
                                        public void onClick(BaseDialog dialog, View view) {
                                            // Dismissing triggers the listener above. After that,
                                            // the delete buttons and submit reappear and the title
                                            // asks for a new upload.
                                            dialog.dismiss();
                                            tv_title_qualification.setText("请上传医师资格证");
                                            ibt_rz_deleteOne.setVisibility(View.VISIBLE);
                                            ibt_rz_deleteTwo.setVisibility(View.VISIBLE);
                                            btn_rz_submit.setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .show();
                        }

                    }

                }
            }

            @Override
            public void onError(String throwable) {
                super.onError(throwable);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    private List<String> urlList = new ArrayList<>();

    /**
     * Works through the list from its head and calls itself again after each step. An entry whose
     * url is empty or starts with http is copied into jsonObject unchanged. Any other url is
     * uploaded as a local file, and the URL that comes back is stored under the entry's key. The
     * list is consumed in place, and once it is empty jsonObject goes to ossUploadFinish. Example:
     * a stored http certificate URL plus a local practising path gives one direct copy, one
     * upload, then a submission holding both keys.
     */
    private void ossUpload(List<Map> url, JSONObject jsonObject) {
        // Called at every step; shoWDialog only shows the dialog when it is not already showing,
        // so repeated calls do no harm.
        shoWDialog();
        final List<Map> urls = url;
        if (urls.size() <= 0) {
            //所有图片上传完毕调用接口
            ossUploadFinish(jsonObject);
            return;
        } else {
            //继续上传图片
            Map<String, String> map = urls.get(0);
            final String key = map.get("key").toString();
            String url1 = map.get("url").toString();
            // Empty or already remote URLs need no upload and go into the JSON as they are.
            if (TextUtils.isEmpty(url1) || url1.startsWith("http")) {
                urls.remove(0);
                try {
                    jsonObject.put(key, url1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ossUpload(urls, jsonObject);
                return;
            }
            // A random UUID name with an .image suffix gives each upload its own object name.
            final String fileName = UUID.randomUUID() + ".image";
            // A fresh client is built and initialized for each image that needs uploading.
            OssService ossService = new OssService(DoctorQualificationActivity.this, "YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", "oss-cn-beijing.aliyuncs.com", "back-web-datas");
            ossService.initOSSClient();
            ossService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                    Log.d("progress", "上传进度：" + progress);
                    DoctorQualificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
            ossService.setAliyunUploadView(new OssService.AliyunUploadView() {
                @Override
                public void UploadSuccess(String url) {
                    // Removes the entry that was just uploaded, then continues with the next one.
                    // Because each upload starts only from the previous upload's success callback,
                    // uploads never overlap.
                    urls.remove(0);
                    try {
                        jsonObject.put(key, url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ossUpload(urls, jsonObject);
                }

                @Override
                public void Uploaddefeated(final String message) {
                    // A failure stops the chain: the remaining entries are not uploaded and
                    // nothing is submitted, so the user has to press submit again.
                    Log.d("date", "error=" + message);
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                    // the storage client calls back on its own thread; the toast goes to the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(message);
                        }
                    });
                }
            });
            // Starts uploading the local file url1 under fileName. The result arrives through the
            // view callbacks set above.
            ossService.beginupload(DoctorQualificationActivity.this, fileName, url1);
        }
    }

    /**
     * Created in initViewAndData and cannot be cancelled by the user. The null checks cover any
     * call made before it exists.
     */
    private LoadingDailog loadingdialog;

    /**
     * Posts to the UI thread because it is also reached from upload callbacks, which the storage
     * client runs on its own thread.
     */
    private void shoWDialog() {
        DoctorQualificationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && !loadingdialog.isShowing()) {
                    loadingdialog.show();
                }
            }
        });
    }

    /**
     * Uses the UI thread for the same reason as shoWDialog, since the request callbacks may run
     * off the main thread.
     */
    private void dismissDialog() {
        DoctorQualificationActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends jsonObject as a raw string body through uploadingPicture. A response code of 200 shows
     * a toast, closes the dialog and finishes the activity. Any other code shows the server's msg.
     * A response that is not JSON, or lacks code or msg, shows a generic failure toast.
     */
    private void ossUploadFinish(JSONObject jsonObject) {
        uploadingPicture uploadingPicture = new uploadingPicture();
        uploadingPicture.str = jsonObject.toString();
        BaseProvider.request(new HttpRequest(uploadingPicture).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object object) {
                Log.d("data", "  data=" + object.toString());
                try {
                    JSONObject obj = new JSONObject(object.toString());
                    if (obj.getInt("code") == 200) {
                        showToast("成功");
                        dismissDialog();
                        finish();

                    } else {
                        dismissDialog();
                        showToast(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissDialog();
                    showToast("提交失败");
                }
            }

            @Override
            public void onError(String throwable) {
                super.onError(throwable);
                // Errors and failures only close the dialog and log the message. The page stays
                // open, so the user can submit again.
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }
                Log.d("data", "onError=" + throwable);
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                Log.d("data", "onFailed=" + message);
                if (loadingdialog != null && loadingdialog.isShowing()) {
                    loadingdialog.dismiss();
                }

            }
        });
    }

    //提交认证图
    class uploadingPicture extends BaseRequestEntity {
        /**
         * Holds the JSON text built by ossUpload; getParams returns it as the POST_STR request
         * body.
         */
        public String str;

        @Override
        public LinkedHashMap<String, String> getHead() {
            LinkedHashMap<String, String> headmap = new LinkedHashMap<>();
            // Sends DoctorAuthorization as the Authorization header of the qualification request.
            headmap.put("Authorization", DoctorAuthorization);
            return headmap;
        }

        @Override
        public String getUrl() {
            return "hyj-inquiry/doctor/applied/qualification";
        }

        @Override
        public HttpRequestMethod getMethod() {
            return HttpRequestMethod.POST_STR;
        }

        @Override
        public Object getParams() {
            return str;
        }

        @Override
        public String getQuery() {
            return null;
        }
    }

    @Override
    protected void initViewAndData() {
        // The same handler is attached to all six controls. DoctorData may later remove the image
        // listeners when the status is locked.
        ibt_rz_finish.setOnClickListener(this);
        iv_rz_one.setOnClickListener(this);
        ibt_rz_deleteOne.setOnClickListener(this);
        iv_rz_two.setOnClickListener(this);
        ibt_rz_deleteTwo.setOnClickListener(this);
        btn_rz_submit.setOnClickListener(this);
        // Starts the fetch before the loading dialog is built. The dialog is only needed once a
        // submit is confirmed.
        DoctorData();
        loadingdialog = new LoadingDailog.Builder(this)
                .setMessage("上传中...")
                .setCancelable(false)
                .setCancelOutside(false).create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_rz_finish://关闭
                finish();
                break;
            // Request codes 1 and 2 tell onActivityResult which slot the picked image belongs to.
            case R.id.iv_rz_one://上传
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .start(DoctorQualificationActivity.this, 1); // 打开相册
                break;
            case R.id.iv_rz_two://上传
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .start(DoctorQualificationActivity.this, 2); // 打开相册
                break;
            // Returns slot one to its empty state. The placeholder image and text come back, both
            // URL fields are cleared so submit will ask for a new image, and the slot becomes
            // clickable again.
            case R.id.ibt_rz_deleteOne://删除当前认证图
                tv_rz_one.setVisibility(View.VISIBLE);
                iv_rz_one.setOnClickListener(this);
                iv_rz_one.setImageDrawable(getDrawable(R.mipmap.add_image));
                certificatePic = "";
                imageUrlOne = "";
                ibt_rz_deleteOne.setVisibility(View.INVISIBLE);
                break;
            case R.id.ibt_rz_deleteTwo://删除当前认证图
                tv_rz_two.setVisibility(View.VISIBLE);
                iv_rz_two.setOnClickListener(this);
                iv_rz_two.setImageDrawable(getDrawable(R.mipmap.add_image));
                practisingPic = "";
                imageUrlTwo = "";
                ibt_rz_deleteTwo.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_rz_submit://提交
                // A stored server URL wins over a local path. imageUrlOne or imageUrlTwo is only
                // used once delete has cleared the server URL, which onActivityResult does before
                // storing each new pick.
                if (!DataTool.isNullString(certificatePic)) {
                    imageUrlOne = certificatePic;
                }
                if (!DataTool.isNullString(practisingPic)) {
                    imageUrlTwo = practisingPic;
                }
                // Both images are required; the first one missing stops the submit with a toast
                // naming it.
                if (imageUrlOne.isEmpty()) {
                    showToast("请选择医师资格证");
                    return;
                }
                if (imageUrlTwo.isEmpty()) {
                    showToast("请选择执业证书");
                    return;
                }
                new MessageDialog.Builder(this).setMessage("工作人员预计1-3个工作日完成审核，一旦提交将无法撤回，请确保上传正确的证书").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        //调用接口
                        urlList.clear();
                        // Builds an ordered list, certificatePic first and practisingPic second.
                        // These keys become the field names in the submitted JSON.
                        List<Map> urls = new ArrayList<>();
                        Map<String, String> map = new HashMap<>();
                        map.put("key", "certificatePic");
                        map.put("url", imageUrlOne);
                        urls.add(map);
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("key", "practisingPic");
                        map1.put("url", imageUrlTwo);
                        urls.add(map1);
                        JSONObject jsonObject = new JSONObject();
                        ossUpload(urls, jsonObject);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (data != null) {
                // Runs the delete handler first, so the old image and URLs are cleared before the
                // new pick is stored. That handler also makes the placeholder text visible, so it
                // is hidden after it. If the list comes back empty, the slot stays cleared and
                // clickable.
                ibt_rz_deleteOne.performClick();
                tv_rz_one.setVisibility(View.GONE);
                ArrayList<String> mSelectList = data.getStringArrayListExtra("select_result");
                // The size is read from rela_doc when the result comes back, so the preview
                // matches the background box.
                int width = rela_doc.getWidth();
                int height = rela_doc.getHeight();
                if (mSelectList != null && mSelectList.size() > 0) {
                    imageUrlOne = mSelectList.get(0);
                    RequestOptions options = new RequestOptions();
                    options.override(width, height);
                    options.fitCenter();
                    Glide.with(this).setDefaultRequestOptions(options).load(mSelectList.get(0)).into(iv_rz_one);
                    // While an image is shown, tapping the slot does nothing until delete is
                    // pressed.
                    iv_rz_one.setOnClickListener(null);
                    ibt_rz_deleteOne.setVisibility(View.VISIBLE);
                }

            }
        }
        if (requestCode == 2) {
            if (data != null) {
                // Same sequence as slot one: clear through delete, hide the placeholder, then
                // store and show the new pick.
                ibt_rz_deleteTwo.performClick();
                tv_rz_two.setVisibility(View.GONE);
                ArrayList<String> mSelectList = data.getStringArrayListExtra("select_result");
                int width = rela_doc.getWidth();
                int height = rela_doc.getHeight();

                if (mSelectList != null && mSelectList.size() > 0) {
                    imageUrlTwo = mSelectList.get(0);
                    RequestOptions options = new RequestOptions();
                    options.override(width, height);
                    options.fitCenter();
                    Glide.with(this).setDefaultRequestOptions(options).load(mSelectList.get(0)).into(iv_rz_two);
                    iv_rz_two.setOnClickListener(null);
                    ibt_rz_deleteTwo.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @BindView(R.id.ll_rz_one)
    LinearLayout ll_rz_one;

    @BindView(R.id.ll_rz_two)
    LinearLayout ll_rz_two;

    /**
     * Placeholder text for slot one. It is hidden whenever an image is shown and made visible
     * again by delete.
     */
    @BindView(R.id.tv_rz_one)
    TextView tv_rz_one;

    @BindView(R.id.tv_rz_two)
    TextView tv_rz_two;
}
