/*
 * A menu screen with three entries that also shows the doctor's account state. Every onResume
 * reloads the profile, stores doctorStatus and doctorName, and writes a label into tv_state. The
 * click handler reads those two fields to pick the next screen for hulianwangyiyuan. The other two
 * entries always open fixed screens.
 */
package com.dalvodor.medical.doctor.ui.function;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.DoctorProtocolActivity;
import com.dalvodor.medical.doctor.activity.DoctorQualificationActivity;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;

public class MyFunctionActivity extends BaseActivity {

    @BindView(R.id.hulianwangyiyuan)
    RelativeLayout hulianwangyiyuan;
    @BindView(R.id.wenzhenshezhi)
    RelativeLayout wenzhenshezhi;
    @BindView(R.id.chufangmoban)
    RelativeLayout chufangmoban;
    @BindView(R.id.tv_state)
    TextView tv_state;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_my_function;
    }

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        setTitle("我的功能");

    }

    @OnClick({R.id.hulianwangyiyuan, R.id.wenzhenshezhi, R.id.chufangmoban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hulianwangyiyuan:
                // doctorStatus is -1 until the first load answers, and -1 matches no case, so an
                // early tap on this entry does nothing. Statuses 0, 1, 2 and 5 always open the
                // qualification screen. Statuses 3 and 4 open the protocol screen only while
                // doctorName is empty.
                switch (doctorStatus) {
                    case 0://审核中
                    case 1://已开通
                    case 2://审核失败
                    case 5:
                        jumpTo(DoctorQualificationActivity.class);
                        break;
                    case 3:
                    case 4:
                        if (DataTool.isNullString(doctorName)) {
                            jumpTo(DoctorProtocolActivity.class);
                        } else {
                            jumpTo(DoctorQualificationActivity.class);
                        }
                        break;
                }
                break;
            case R.id.wenzhenshezhi:
                jumpTo(InquirySettingActivity.class);
                break;
            case R.id.chufangmoban:
                jumpTo(PrescriptionsActivity.class);
                break;
        }
    }

    /**
     * Reloading on every resume refreshes the status and label after returning from the screens
     * opened here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DoctorData();
    }


    /**
     * Written only by the load callback and read by the click handler. Both fields keep their last
     * values whenever a load fails or returns no data.
     */
    private int doctorStatus = -1;//0.审核中,1.已开通,2.审核失败
    private String doctorName;
    private void DoctorData() {
        DoctorRequest request = new DoctorRequest();
        BaseProvider.request(new HttpRequest(request).build(this),
                new OnStringCallback() {

                    @Override
                    public void onResult(Object result) {
                        if (null == result || result.toString().length() <= 0) return;
                        DoctorInfoBean doctorBean = new Gson().fromJson(result.toString(), DoctorInfoBean.class);
                        // A reply without data keeps the previous status, name and label.
                        if (null == doctorBean || null == doctorBean.getData())
                            return;
                        DoctorInfoBean.DataBean.SelfDoctorBean bean = doctorBean.getData().getSelfDoctor();
                        // The label starts at this literal. Statuses 3, 4 and 5 keep it, 0 to 2
                        // replace it, and any other number clears it to an empty string.
                        String state = "未开通";
                        if (null != bean) {
                            doctorName = bean.getDoctorName();
                            doctorStatus = bean.getDoctorStatus();
                            switch (doctorStatus) {
                                case 0://审核中
                                    state = "审核中";
                                    break;
                                case 1://已开通
                                    state = "已开通";
                                    break;
                                case 2://审核失败
                                    state = "审核失败";
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                    break;
                                default:
                                    state = "";
                                    break;
                            }
                        } else {
                            // With no selfDoctor record the status becomes 3, so a later tap opens
                            // the protocol screen if doctorName is still empty. doctorName keeps
                            // any earlier value.
                            doctorStatus = 3;
                        }
                        tv_state.setText(state);
                    }

                    @Override
                    public void onError(String errorInfo) {
                        // Errors and failures are shown to the user as a toast, and the stored
                        // status is left as it was.
                        super.onError(errorInfo);
                        showToast(errorInfo);
                    }

                    @Override
                    public void onFailed(String failedInfo) {
                        super.onFailed(failedInfo);
                        showToast(failedInfo);
                    }
                });
    }
}
