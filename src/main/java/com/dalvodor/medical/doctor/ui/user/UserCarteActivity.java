/*
 * Sends two independent requests when the screen is built, and their answers can arrive in either
 * order. The profile request fills the name, level, hospital and avatar. The card request yields
 * the card URL and the doctor number and loads the image at that URL into the card view. Sharing
 * depends on cardUrl, which stays null until the card answer has been parsed, so the share button
 * sends nothing before then.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.bumptech.glide.Glide;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.httputils.DoctorErweimaRequest;
import com.dalvodor.medical.doctor.httputils.DoctorRequest;
import com.dalvodor.medical.doctor.network.DoctorInfoBean;
import com.dalvodor.medical.doctor.widget.AppButton;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import de.hdodenhof.circleimageview.CircleImageView;

/** The doctor's business card: avatar, name, title, hospital, doctor number and the card's QR picture; shared as a link. */
public class UserCarteActivity extends BaseActivity {

    CircleImageView civUserAvatar;
    TextView tvDoctorName;
    TextView tvDoctorLevel;
    TextView tvHospitalName;
    TextView tvDoctorNumber;
    ImageView tvUserCarte;
    AppButton btnShare;

    /**
     * Null means the card answer has not been parsed yet; onViewClicked uses that to refuse
     * sharing.
     */
    private String cardUrl;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_user_carte;
    }

    @Override
    protected void initViewAndData() {
        setTitle("我的名片");
        BaseProvider.request(new HttpRequest(new DoctorRequest()).build(this), new OnStringCallback() {
            @Override
            public void onResult(Object result) {
                // An empty answer is ignored. So is any answer that arrives once tvDoctorName is
                // null, so a late answer cannot write into views that are no longer there.
                if (result == null || result.toString().length() == 0 || tvDoctorName == null) {
                    return;
                }
                // Gson maps the JSON text onto DoctorInfoBean. A body without a data object skips
                // the whole update.
                DoctorInfoBean bean = new Gson().fromJson(result.toString(), DoctorInfoBean.class);
                if (bean == null || bean.getData() == null) {
                    return;
                }
                tvDoctorName.setText(bean.getData().getDoctorName());
                tvDoctorLevel.setText(bean.getData().getLevel());
                tvHospitalName.setText(bean.getData().getPractisingHospital());
                // The avatar is loaded only when a user object is present; the text fields are
                // filled either way.
                if (bean.getData().getUser() != null) {
                    Glide.with(UserCarteActivity.this).load(bean.getData().getUser().getAvatar()).into(civUserAvatar);
                }
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
        BaseProvider.request(new HttpRequest(new DoctorErweimaRequest()).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {
                try {
                    // The answer must be a JSON object with "cardUrl" and "doctorNumber". If
                    // either is absent, getString throws and the catch shows a toast.
                    JSONObject card = new JSONObject(data);
                    // cardUrl is assigned before doctorNumber is read. If only doctorNumber is
                    // missing, sharing still works, but neither the number nor the card picture is
                    // shown.
                    cardUrl = card.getString("cardUrl");
                    tvDoctorNumber.setText("医师编号：" + card.getString("doctorNumber"));
                    Glide.with(UserCarteActivity.this).load(cardUrl).into(tvUserCarte);
                } catch (JSONException e) {
                    showToast("名片数据有误");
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

    /**
     * Only the share button is handled here; clicks on any other view do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnShare) {
            if (cardUrl == null) {
                showToast("名片加载中，请稍后");
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text is name, hospital and URL separated by spaces. The name and hospital are
            // empty if the profile answer has not arrived yet.
            share.putExtra(Intent.EXTRA_TEXT, tvDoctorName.getText() + " " + tvHospitalName.getText() + " " + cardUrl);
            startActivity(Intent.createChooser(share, "分享名片"));
        }
    }
}
