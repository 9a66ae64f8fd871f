/*
 * Lists the user's bank cards returned by a server request and reloads them each time the screen
 * resumes, so a card added on another screen appears on return. The type extra chooses what a row
 * tap does. With type 1, the tapped card's id, bank and card number go back to the caller under
 * result code 100 and the screen closes. With any other type, the card's id is stored in bankId
 * and a bottom dialog offers to delete it; a successful delete reloads the list. The list field
 * holds the loaded rows, and taps look them up by position.
 */
package com.dalvodor.medical.doctor.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.BankCardListBean;
import com.dalvodor.medical.doctor.httputils.BankcardListRequest;
import com.dalvodor.medical.doctor.httputils.DeteleBankRequest;
import com.dalvodor.medical.doctor.ui.patient.RengzhengActivity;
import com.dalvodor.medical.doctor.widget.BankcardlistAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class YinhangkaListActivity extends BaseActivity {


    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.lv_not_date)
    View lv_not_date;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    /**
     * Rows from the last loaded response; item clicks index into this by position, so it has to
     * stay in step with what the adapter shows.
     */
    private List<BankCardListBean.DataBean> list = new ArrayList<>();

    /**
     * Read from the extras, defaulting to -1 when absent; only 1 selects pick mode, and every
     * other value, including the default, selects delete mode.
     */
    private int type;
    private String title;
    private Dialog dialog;
    /**
     * Id of the card last tapped in delete mode; the dialog's confirm button sends whatever value
     * is here when it is pressed.
     */
    private String bankId;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        type = extras.getInt("type", -1);
    }

    @Override
    protected void initViewAndData() {
        // Binding here also wires the right_tv click to onViewClicked, which is how the add action
        // reaches the add-card screen.
        ButterKnife.bind(this);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        rightTv.setTextColor(getResources().getColor(R.color.base_color));
        // Falls back to the default title when the extra is missing or empty.
        if (title != null && title.length() > 0) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("银行卡");
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // The listener is picked once, so type must already hold its extra value at this point.
       initlistner();
    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom for deleting the card in bankId.
     * Confirm sends a delete request with that id, and each outcome dismisses the dialog. A result
     * reloads the list, while an error or failure shows its message as a toast.
     */
    private void BottomDialog(final Context context) {


        dialog = new Dialog(context, R.style.DialogTheme);

        //填充对话框的布局
        View inflate = View.inflate(context, R.layout.delete_bank_dialog, null);
        dialog.setContentView(inflate);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back presses and outside taps do not close it, so its cancel and confirm buttons are the
        // only ways out.
        dialog.setCancelable(false);
        dialog.show();
        Button btn_free = inflate.findViewById(R.id.bank_btn_free);

        Button btn_cancel = inflate.findViewById(R.id.bank_btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消失
                if (dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        btn_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeteleBankRequest request= new DeteleBankRequest();
                // Read at press time, so this is the id set by the row tap that opened the dialog.
                request.id=bankId;
                HttpRequest httpRequest = new HttpRequest(request).build(context);
                BaseProvider.request(httpRequest, new OnJsonCallBack<String>() {
                    @Override
                    public void onResult(String t) {
                        dialog.dismiss();
                        bankcardlist();
                    }

                    @Override
                    public void onError(String t) {
                        super.onError(t);
                        dialog.dismiss();
                        showToast(t);
                    }

                    @Override
                    public void onFailed(String t) {
                        super.onFailed(t);
                        dialog.dismiss();
                        showToast(t);
                    }
                });
            }
        });
    }

    private void initlistner() {

        // For example, a caller that passes type 1 gets the tapped card back, while a launch with
        // no type (-1) deletes instead.
        if (type==1){
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String idd = list.get(position).getId();
                    String s = list.get(position).getBank();
                    String cardNum = list.get(position).getCardNum();
                    Intent intent = new Intent();
                    intent.putExtra("bankId",idd);
                    intent.putExtra("bank",s);
                    intent.putExtra("cardNum",cardNum);
                    // The caller checks result code 100 before reading bankId, bank and cardNum
                    // from the returned intent.
                    setResult(100,intent);
                    finish();
                }
            });
        }else {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    bankId = list.get(position).getId();
                    BottomDialog(YinhangkaListActivity.this);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on creation, shows cards added through the add-card
        // screen once the user comes back.
        bankcardlist();
    }

    /**
     * Requests the card list and rebuilds the view from the JSON string response. Gson parses it
     * into BankCardListBean, the data rows are copied into list, and a new adapter receives them.
     * The empty view is shown when the data is missing or empty.
     */
    private void bankcardlist() {
        BankcardListRequest request= new BankcardListRequest();
        HttpRequest httpRequest=new HttpRequest(request).build(this);
        BaseProvider.request(httpRequest, new OnStringCallback() {
            @Override
            public void onResult(Object t) {
                Log.d("data","data-=="+t.toString());
                // Cleared first so a reload never keeps stale rows; on an empty response the list
                // stays cleared, the adapter is removed and the empty view is shown.
                list.clear();
                if (t!=null && t.toString().length()>0){
                    BankCardListBean bean = new Gson().fromJson(t.toString(), BankCardListBean.class);
                    List<BankCardListBean.DataBean> data = bean.getData();
                    if (data != null) {
                        list.addAll(data);
                    }
                    BankcardlistAdapter adapter=new BankcardlistAdapter(YinhangkaListActivity.this,data);
                    lv.setAdapter(adapter);
                    // For example, a response with two cards hides the empty view, and one with an
                    // empty data array shows it.
                    if (data!=null && data.size()>0){
                        lv_not_date.setVisibility(View.GONE);
                    }else {
                        lv_not_date.setVisibility(View.VISIBLE);
                    }

                } else {
                    lv.setAdapter(null);
                    lv_not_date.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({ R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens the add-card form with type 1 and its own title; this list refreshes in
            // onResume when the user returns.
            case R.id.right_tv:
                Intent intent=new Intent();
                intent.putExtra("title","添加银行卡");
                intent.putExtra("type",1);
                intent.setClass(this, RengzhengActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }





    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_yinhangka_list;
    }
}
