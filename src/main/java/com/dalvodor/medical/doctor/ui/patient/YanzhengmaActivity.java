/*
 * Verifies the phone number for either binding a bank card or real-name identification, using the
 * extras passed in by the previous screen. The code button asks the server to send an SMS code and
 * starts its countdown once the request succeeds. The next-step button checks that a code was
 * typed, then sends either a bind request or an identification request, depending on whether
 * idnumber holds the marker "bind". A successful bind returns to the card list; a successful
 * identification just closes this screen.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.widget.CountDownButton;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.BindyinhangcardRequest;
import com.dalvodor.medical.doctor.httputils.GetCodeRequest;
import com.dalvodor.medical.doctor.httputils.IdentificationRequest;
import com.dalvodor.medical.doctor.ui.user.YinhangkaListActivity;
import com.dalvodor.medical.doctor.view.AppDialog;

public class YanzhengmaActivity extends BaseActivity {
    @BindView(R.id.findyanzheng)
    CountDownButton findyanzheng;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.nextstep)
    TextView nextstep;
    @BindView(R.id.phonenumber)
    TextView phonenumber;

    /**
     * Kept only for the navigation after a successful bind; the local intent in initViewAndData is
     * a different object, the one that started this screen.
     */
    private Intent intent = new Intent();
    private String name="";
    private String card="";
    private String idnumber="";
    private String yinhang="";
    private String leixing="";
    private String phone="";


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_yanzhengma;
    }

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        setTitle("验证手机号");
        // Every field is overwritten from the extras, so a missing extra leaves null, not the
        // empty-string default.
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        card = intent.getStringExtra("card");
        idnumber = intent.getStringExtra("idnumber");
        yinhang = intent.getStringExtra("yinhang");
        leixing = intent.getStringExtra("leixing");
        phone = intent.getStringExtra("phone");
        phonenumber.setText(phone);


    }



    @OnClick({R.id.findyanzheng, R.id.nextstep})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findyanzheng:
                getcode();
                break;
            case R.id.nextstep:
                // A code is required only to be non-empty here; its format is checked by the
                // server.
                if (yanzhengma.getText().length() ==0 |
                        yanzhengma.getText().equals("")) {
                    showToast("验证码不能为空!");
                } else {
                    // "bind" 表示绑定银行卡，否则为实名认证
                    if (idnumber.equals("bind")) {
                        bindyinhangcard();
                    } else {
                        identification();
                    }

                }


                break;

        }
    }
    /**
     * The bind request carries no ID number, because in this branch idnumber holds only the "bind"
     * marker.
     */
    private void bindyinhangcard() {
        BindyinhangcardRequest request = new BindyinhangcardRequest();
        request.bank = yinhang;
        request.cardNum = card;
        request.cardType = leixing;
        request.owner = name;
        request.phone = phone;
        // The code is read when the request is built, so later edits to the field do not affect a
        // request already sent.
        request.code = yanzhengma.getText().toString();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                showToast("绑定成功");
                // CLEAR_TOP brings back an existing card list and closes the screens above it, so
                // the card-entry steps do not stay on the stack; SINGLE_TOP keeps that list
                // instance, with the extras it was opened with (picker mode, title).
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(YanzhengmaActivity.this, YinhangkaListActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String error) {
                // Error and failure handling is left to the base callback; the screen stays open
                // so the user can try again.
                super.onError(error);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });
    }

    private void identification() {
        IdentificationRequest request = new IdentificationRequest();
        request.bank = yinhang;
        request.cardNum = card;
        request.cardType = leixing;
        // In this branch idnumber carries the real ID number, which is sent along with the card
        // and phone details.
        request.idCard = idnumber;
        request.owner = name;
        request.phone = phone;
        request.code = yanzhengma.getText().toString();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                showToast("认证成功");
                finish();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });

    }

    /**
     * Only the phone passed in from the previous screen is sent; the displayed number cannot be
     * edited here.
     */
    private void getcode() {
        GetCodeRequest request = new GetCodeRequest();
        request.phone = phone;
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack() {
            @Override
            public void onResult(Object result) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button free to tap again.
                findyanzheng.start();
                new AppDialog.Builder(YanzhengmaActivity.this)
                        .setTitle("验证码获取成功，请及时查收")
                        .setOnlyConfrim(true)
                        .setPositive("确定", null)
                        .build()
                        .show();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }
        });

    }
}
