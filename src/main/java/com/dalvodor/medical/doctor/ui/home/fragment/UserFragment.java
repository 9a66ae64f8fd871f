/*
 * Loads the signed-in doctor's profile each time the tab becomes visible and fills the name,
 * hospital, department, avatar, verification label, open-state label and work state. Two values
 * from the last load stay in fields and steer the clicks: realName decides between the
 * verification screen and the qualification screen or a notice, and workState decides which state
 * a tap on the status row requests. The work state changes locally only after the server accepts
 * the switch. Other entries open screens by class name.
 */
package com.dalvodor.medical.doctor.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseFragment;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.bumptech.glide.Glide;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.network.UpdateStateRequest;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The mine tab: the signed-in doctor (avatar, name, hospital, department), the real-name and
 * qualification states, the work state switch, and the entries to the doctor's own screens.
 */
public class UserFragment extends BaseFragment {

    LinearLayout layoutMinePatient;
    LinearLayout layoutMineInCome;
    LinearLayout layoutMineFunction;
    LinearLayout layoutMineEvaluation;
    LinearLayout layoutMineSetting;
    CircleImageView civDoctorAvatar;
    TextView tvDoctorName;
    LinearLayout layoutDoctorStatus;
    TextView tvDoctorHospital;
    LinearLayout rengzheng;
    TextView tv_renzheng_state;
    LinearLayout liner_my_state;
    LinearLayout my_ll;
    TextView my_tv_state;
    TextView tv_mine_ke;

    /**
     * This is null until a profile with a user arrives. A later response without a user leaves the
     * old value in place.
     */
    private String realName;
    /** "1" taking inquiries, "0" resting. */
    private String workState;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewAndData() {
    }

    @Override
    protected void onFirstUserVisible() {
        // Reloading on the first view and on each later view shows profile changes made on other
        // screens.
        doctorData();
    }

    @Override
    protected void onUserVisible() {
        doctorData();
    }

    private void doctorData() {
        BaseProvider.request(new HttpRequest(new DoctorRequest()).build(getActivity()), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                // Empty responses, and responses that arrive while the views are not bound, are
                // dropped.
                if (result == null || result.toString().length() == 0 || tvDoctorName == null) {
                    return;
                }
                DoctorInfoBean bean = new Gson().fromJson(result.toString(), DoctorInfoBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                DoctorInfoBean.DataBean data = bean.getData();
                tvDoctorName.setText(data.getDoctorName());
                tvDoctorHospital.setText(data.getPractisingHospital());
                tv_mine_ke.setText(data.getPractisingDeptName());
                if (data.getUser() != null) {
                    realName = data.getUser().getRealName();
                    Glide.with(UserFragment.this).load(data.getUser().getAvatar()).into(civDoctorAvatar);
                }
                // Without a real name the label reads unverified, otherwise verified.
                tv_renzheng_state.setText(DataTool.isNullString(realName) ? "未认证" : "已认证");
                // This is the default when there is no selfDoctor record or its status is not 0, 1
                // or 2. For example, status 1 shows opened and status 5 keeps this default.
                String state = "未开通";
                if (data.getSelfDoctor() != null) {
                    switch (data.getSelfDoctor().getDoctorStatus()) {
                        case 0:
                            state = "审核中";
                            break;
                        case 1:
                            state = "已开通";
                            break;
                        case 2:
                            state = "审核失败";
                            break;
                        default:
                            break;
                    }
                }
                my_tv_state.setText(state);
                // A missing work state counts as "1", taking inquiries.
                workState = DataTool.isNullString(data.getWorkState()) ? "1" : data.getWorkState();
                showWorkState();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    private void showWorkState() {
        // The label is looked up inside the status row each time it is shown.
        TextView tv = layoutDoctorStatus.findViewById(R.id.tvDoctorWorkState);
        tv.setText("1".equals(workState) ? "接诊中" : "休息中");
    }

    private void switchWorkState() {
        final UpdateStateRequest request = new UpdateStateRequest();
        // The request asks for the opposite of the cached state. For example, "1" requests "0",
        // and any value other than "1" requests "1".
        request.workstate = "1".equals(workState) ? "0" : "1";
        BaseProvider.request(new HttpRequest(request).build(getActivity()), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                // The cached state flips only on success. On error or failure it stays unchanged,
                // so the label still matches the server.
                workState = request.workstate;
                // The row may be gone if the response arrives after the view was destroyed.
                if (layoutDoctorStatus != null) {
                    showWorkState();
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    private static final String APP = "com.dalvodor.medical.doctor.";
    private static final String USER = APP + "ui.user.";

    /** Opens one of the app's screens by its class name. */
    private void open(String className) {
        // The class is resolved by name at run time, so a wrong or unregistered name fails only
        // when the screen is opened.
        startActivity(new Intent().setClassName(getActivity(), className));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutMinePatient:
                open(APP + "ui.patient.PatientListActivity");
                break;
            case R.id.layoutMineInCome:
                open(USER + "MyIncomeActivity");
                break;
            case R.id.layoutMineFunction:
                open(APP + "ui.function.MyFunctionActivity");
                break;
            case R.id.layoutMineEvaluation:
                open(APP + "ui.evaluation.EvaluationListActivity");
                break;
            case R.id.layoutMineSetting:
                open(USER + "SettingActivity");
                break;
            // Tapping the avatar, the name or the hospital opens the same profile editor.
            case R.id.civDoctorAvatar:
            case R.id.tvDoctorName:
            case R.id.tvDoctorHospital:
                open(USER + "UserInfoSettingActivity");
                break;
            case R.id.layoutDoctorStatus:
                switchWorkState();
                break;
            case R.id.rengzheng:
                // realName comes from the last load, so a tap before any load finishes opens the
                // verification screen.
                if (DataTool.isNullString(realName)) {
                    open(APP + "ui.patient.RengzhengActivity");
                } else {
                    showToast("您已完成实名认证");
                }
                break;
            case R.id.liner_my_state:
                if (DataTool.isNullString(realName)) {
                    Bundle bundle = new Bundle();
                    // This entry passes an int extra "type" of 2 to the verification screen, which
                    // the rengzheng entry does not.
                    bundle.putInt("type", 2);
                    startActivity(new Intent().setClassName(getActivity(), APP + "ui.patient.RengzhengActivity").putExtras(bundle));
                } else {
                    open(APP + "activity.DoctorQualificationActivity");
                }
                break;
            case R.id.layoutUserCode:
                open(USER + "UserCarteActivity");
                break;
            default:
                break;
        }
    }
}
