/*
 * Shows a form that either verifies the user's identity or binds a card, depending on the "type"
 * extra. It validates the entered fields and then sends an IdentificationRequest or a
 * BindyinhangcardRequest through BaseProvider. The two Spinner listeners copy the selected array
 * strings into yinhang and yinhangType, and both requests read those fields. The findyanzheng
 * button separately sends a GetCodeRequest for the typed phone and starts its countdown once the
 * server answers. initViewAndData reads title and type, so getBundleExtras must have filled them
 * first.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;
import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.DoctorQualificationActivity;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.BindyinhangcardRequest;
import com.dalvodor.medical.doctor.httputils.GetCodeRequest;
import com.dalvodor.medical.doctor.httputils.IdentificationRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.view.AppDialog;
import com.dalvodor.medical.doctor.widget.IDCard;

public class RengzhengActivity extends BaseActivity {

    /**
     * These view fields are assigned by RengzhengActivity_ViewBinding when ButterKnife.bind runs,
     * so each id must exist in activity_rengzheng or binding throws.
     */
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.idnumber)
    EditText idnumber;
    @BindView(R.id.yinhang)
    Spinner yinhangsp;
    @BindView(R.id.yinhang_type)
    Spinner yinhang_type;
    @BindView(R.id.findyanzheng)
    CountDownButton findyanzheng;
    @BindView(R.id.edt_bank_phone)
    EditText edt_bank_phone;
    @BindView(R.id.edt_phoneCode)
    EditText edt_phoneCode;
    @BindView(R.id.liner_shenfen)
    LinearLayout liner_shenfen;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_renzheng_line)
    TextView tv_renzheng_line;
    @BindView(R.id.zhihang_tv)
    EditText zhihang_tv;

    /**
     * Null or empty makes initViewAndData fall back to a fixed default title.
     */
    private String title;
    /**
     * Holds the entry at the selected position of R.array.yinhang and stays "" until the spinner
     * reports a selection; both requests send it unchanged as the bank field.
     */
    public String yinhang = "";
    /**
     * Same pattern for R.array.leixing; it is sent as cardType.
     */
    public String yinhangType = "";
    /**
     * Defaults to -1 when the extra is absent. Type 1 hides the ID section, skips the ID checks
     * and binds a card. Type 2 opens DoctorQualificationActivity after a successful
     * identification. Any other value only identifies.
     */
    private int type;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rengzheng;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        type = extras.getInt("type", -1);
    }

    @Override
    protected void initViewAndData() {
        // Binding must happen before any view field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this);
        // Type 1 hides the ID block and its separators, and onViewClicked also skips the ID
        // checks, so the hidden field can never block submission.
        if (type == 1) {
            liner_shenfen.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            tv_renzheng_line.setVisibility(View.GONE);

            // Prefills the stored realName and locks the field, so the card is bound under the
            // name already on record.
            String realName = SharedPreferencesUtil.getString("USERDATA", "realName");
            if (!DataTool.isNullString(realName)) {
                name.setText(realName);
                name.setFocusable(false);
            } else {
                name.setFocusable(true);
            }
        }
        // When no title is given, the name field is made focusable again, which overrides the lock
        // set above for type 1.
        if (title != null && title.length() > 0) {
            setTitle(title);
        } else {
            name.setFocusable(true);
            setTitle("实名认证");
        }
        initListner();
    }

    private void initListner() {
        //银行类型
        yinhang_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the array directly, so the spinner's entries must
                // line up with R.array.leixing; position 2 stores listss[2].
                String[] listss = getResources().getStringArray(R.array.leixing);
                yinhangType = listss[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //银行选择
        yinhangsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Same position-to-array lookup against R.array.yinhang.
                String[] lists = getResources().getStringArray(R.array.yinhang);
                yinhang = lists[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        findyanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed and must be exactly 11 characters. For example, "1380000"
                // (7 characters) shows a toast and no code is requested.
                String phone = edt_bank_phone.getText().toString().trim();
                if (phone.length() == 0 | phone.equals("")) {
                    showToast("手机号不能为空");
                    return;
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号!");
                    return;
                } else {
                    getcode(phone);
                }
            }
        });

    }

    /**
     * Requests a code for the given phone. The countdown starts only in onResult, so a failed
     * request leaves the button ready to try again; the error paths only defer to OnJsonCallBack.
     */
    private void getcode(String phone) {
        GetCodeRequest requestData = new GetCodeRequest();
        requestData.phone = phone;
        BaseProvider.request(new HttpRequest(requestData).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object o) {
                findyanzheng.start();
                new AppDialog.Builder(RengzhengActivity.this)
                        .setTitle("验证码获取成功，请及时查收")
                        .setOnlyConfrim(true)
                        .setPositive("确定", null)
                        .build()
                        .show();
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

    /**
     * Reached through the debounced listener in RengzhengActivity_ViewBinding. Checks run in
     * order: name, ID (not for type 1; also validated with IDCard.IDCardValidate), card, branch
     * text, phone, then code. The first failure shows a toast and returns, so no request is sent.
     */
    @OnClick(R.id.next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (name.getText().equals("") | name.getText().length() == 0) {
                    showToast("姓名不能为空!");
                    return;
                }
                if (type != 1) {
                    if (idnumber.getText().equals("") | idnumber.getText().length() == 0) {
                        showToast("身份证不能为空!");
                        return;
                    } else if (!IDCard.IDCardValidate(idnumber.getText().toString())) {
                        showToast("请输入正确的身份证号码!");
                        return;
                    }
                }

                if (card.getText().equals("") | card.getText().length() == 0) {
                    showToast("卡号不能为空!");
                    return;
                }

                if (zhihang_tv.getText().equals("") | zhihang_tv.getText().length() == 0) {
                    showToast("开户网点不能为空!");
                    return;
                }

                // This repeats the 11-character rule from the code button, because the user can
                // edit the phone after requesting a code.
                String phone = edt_bank_phone.getText().toString().trim();

                if (phone.length() == 0 | phone.equals("")) {
                    showToast("手机号不能为空");
                    return;
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                String phoneCode = edt_phoneCode.getText().toString().trim();
                if (phoneCode.length() == 0 | phoneCode.equals("")) {
                    showToast("验证码不能为空");
                    return;
                }
                // Type 1 binds a card without an ID number; every other type sends the full
                // identification.
                if (type == 1) {
                    bindyinhangcard(phone, phoneCode);
                } else {
                    renzhengData(phone, phoneCode);
                }
                break;
        }
    }
    /**
     * Builds the identification request from the trimmed text fields plus the two spinner strings
     * captured by the listeners.
     */
    private void renzhengData(String phone, String phoneCode) {
        IdentificationRequest request = new IdentificationRequest();
        request.owner = name.getText().toString().trim();
        request.idCard = idnumber.getText().toString().trim();
        request.cardNum = card.getText().toString().trim();
        request.bank = yinhang;
        request.phone = phone;
        request.code = phoneCode;
        request.cardType = yinhangType;
        request.networkOpenPoint = zhihang_tv.getText().toString().trim();

        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object data) {
                Log.d("data", "data==" + data);
                // Only a response whose text is exactly "true" counts as success. Any other result
                // leaves the screen open with no message.
                if (data != null && data.toString().equals("true")) {
                    // Copies the verified name into USERDATA (the realName key and the cached
                    // user_info object, when a user is present), so later reads of either see it.
                    SharedPreferencesUtil.putString("USERDATA", "realName", name.getText().toString().trim());
                    LoginEaseInfoRequest.DataBean userData = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(RengzhengActivity.this, "USERDATA", "user_info");
                    if (!DataTool.isEmpty(userData.getUser())) {
                        userData.getUser().setRealName(name.getText().toString().trim());
                        SharedPreferencesUtil.putPreferences(RengzhengActivity.this, "USERDATA", "user_info", userData);
                    }
                    showToast("认证成功");
                    // The qualification screen is opened before finish, so closing this form
                    // returns the user to it rather than back.
                    if (type == 2) {
                        jumpTo(DoctorQualificationActivity.class);
                    }
                    finish();
                }
            }

            @Override

            public void onError(String message) {
                super.onError(message);
                Log.d("data", "onError==" + message);
                // The server message is shown directly, so a failed attempt keeps the form and its
                // input for a retry.
                showToast(message);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                showToast(errorMessage);
                Log.d("data", "onFailed==" + errorMessage);
            }
        });
    }

    /**
     * Sends the same card fields as renzhengData but no idCard. Any onResult counts as success and
     * closes the screen, unlike renzhengData, which requires "true".
     */
    private void bindyinhangcard(String phone, String phoneCode) {
        BindyinhangcardRequest request = new BindyinhangcardRequest();
        request.bank = yinhang;
        request.cardNum = card.getText().toString().trim();
        request.cardType = yinhangType;
        request.owner = name.getText().toString().trim();
        request.phone = phone;
        request.code = phoneCode;
        request.networkOpenPoint = zhihang_tv.getText().toString().trim();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object data) {
                showToast("绑定成功");
                finish();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showToast(message);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                showToast(errorMessage);
            }
        });
    }

}
