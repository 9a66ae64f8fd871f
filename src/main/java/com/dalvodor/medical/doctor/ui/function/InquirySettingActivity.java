/*
 * Lets the doctor see and change the price and on/off state of text consultations. On start it
 * binds the views and loads the doctor profile with DoctorRequest. The stored textPrice goes into
 * money, and the business field sets tuwenbt, which then enables or locks the price field. Tapping
 * save sends an InquirySettingRequest built from the current field and toggle, and closes the
 * screen once the server returns a result.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.DoctorDataBean;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.httputils.InquirySettingRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;

public class InquirySettingActivity extends BaseActivity {
    @BindView(R.id.tuwenbt)
    ToggleButton tuwenbt;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_inquiry_setting;
    }

    @Override
    protected void initViewAndData() {
        // Binding must come first, because DoctorData and the text watcher both use money and
        // tuwenbt, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        setTitle("问诊设置");
        DoctorData();
        // The watcher stays attached for the life of the screen, so it also runs on the price text
        // that the profile load sets later.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Limits the price to two decimal places
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // indexOf gives -1 when there is no dot and 0 for a leading dot, and both cases
                // return without trimming, so ".555" is left as typed.
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // Each call removes only the third digit after the dot. The deletion changes the
                // Editable and runs this watcher again, so a longer tail shrinks by one character
                // per pass. Example: "12.345" has posDot 2 and 6-2-1 = 3 digits after it, so
                // delete(5, 6) drops the "5", and the rerun sees 2 digits and stops.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    /**
     * The profile is fetched asynchronously and all the work happens in the callback. Until the
     * reply arrives, the toggle has no listener and the price field keeps its layout state.
     */
    private void DoctorData() {
        DoctorRequest request = new DoctorRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                Log.d("business", "business==" + result);
                // A null or empty reply leaves the form untouched.
                if (null == result || result.toString().length() <= 0) return;
                DoctorInfoBean doctorBean = new Gson().fromJson(result.toString(), DoctorInfoBean.class);
                if (null != doctorBean.getData() && null != doctorBean.getData().getSelfDoctor()) {
                    DoctorInfoBean.DataBean.SelfDoctorBean bean = doctorBean.getData().getSelfDoctor();
                    if (null != bean) {
                        double textPrice = bean.getTextPrice();
                        String business = bean.getBusiness();
                        // Joining a double with a string always shows a decimal part, so a price
                        // of 50 appears as "50.0".
                        money.setText(textPrice + "");

                        // The value is compared after its square brackets are stripped, so "[1]"
                        // switches the toggle on. Any other value leaves it off and locks the
                        // price field.
                        if (business.replace("[", "").replace("]", "").equals("1")) {
                            tuwenbt.setChecked(true);
                            money.setFocusableInTouchMode(true);
                            money.setFocusable(true);
                            money.setEnabled(true);
                        } else {
                            tuwenbt.setChecked(false);
                            money.setFocusableInTouchMode(false);
                            money.setFocusable(false);
                            money.setEnabled(false);
                        }

                        // The listener is attached only after the initial setChecked calls, so
                        // loading the state does not pass through it. From here on, every toggle
                        // repeats the same enable or disable of money.
                        tuwenbt.setOnCheckedChangeListener((compoundButton, b) -> {
                            if (b){
                                money.setFocusableInTouchMode(true);
                                money.setFocusable(true);
                                money.setEnabled(true);
                            }else {
                                money.setFocusableInTouchMode(false);
                                money.setFocusable(false);
                                money.setEnabled(false);
                            }
                        });
                    }
                }
            }

            // Both failure callbacks only defer to the base class, so the form stays in its layout
            // state.
            @Override
            public void onError(String errorInfo) {
                super.onError(errorInfo);
            }

            @Override
            public void onFailed(String failedInfo) {
                super.onFailed(failedInfo);
            }
        });
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                saveinquiry();
                break;
        }
    }

    /**
     * Builds the request from whatever is on screen now, whether or not the profile load has
     * finished.
     */
    private void saveinquiry() {
        InquirySettingRequest request = new InquirySettingRequest();
        String prices = money.getText().toString().trim();
        // An empty price stops here with a toast and sends nothing.
        if (DataTool.isNullString(prices)) {
            showToast("请输入价格");
            return;
        }
        // The price is sent even when the toggle is off, so a locked field still submits the value
        // it shows.
        try {
            request.textPrice = Double.parseDouble(prices);
        } catch (NumberFormatException e) {
            showToast("请输入价格");
            return;
        }
        // The toggle decides both textInquiry and the businessText literal sent with it.
        if (tuwenbt.isChecked()) {
            request.textInquiry = true;
            request.businessText = "onon,";
        }else {
            request.textInquiry = false;
            request.businessText = "on";
        }
        // On a parsed reply the screen confirms with a toast and closes. On an error or failure it
        // stays open for another try.
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<DoctorDataBean>() {
            @Override
            public void onResult(DoctorDataBean data) {
                showToast("保存成功");
                finish();
            }

            @Override
            public void onError(String errorInfo) {
                super.onError(errorInfo);
            }

            @Override
            public void onFailed(String failedInfo) {
                super.onFailed(failedInfo);
            }
        });

    }
}
