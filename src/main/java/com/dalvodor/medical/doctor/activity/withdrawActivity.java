/*
 * Screen for applying to withdraw a doctor's income to a bank card. On setup it requests the card
 * list to preselect the first card's name, last four digits and icon, and requests income totals
 * to show the withdrawable amount. Tapping the card row opens the card list screen under request
 * code 100, and onActivityResult replaces the chosen card, so bankId holds whichever card was set
 * last. Tapping the withdraw button asks for confirmation, then posts bankId and the amount read
 * back from the displayed text to the withdraw endpoint, closing the screen on success.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.callback.OnStringCallback;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.BankCardListBean;
import com.dalvodor.medical.doctor.bean.GeneralincomeBean;
import com.dalvodor.medical.doctor.httputils.BankcardListRequest;
import com.dalvodor.medical.doctor.httputils.ShouruRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.MessageDialog;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.user.YinhangkaListActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class withdrawActivity extends BaseActivity {
    /**
     * Views filled by withdrawActivity_ViewBinding from the layout ids; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    @BindView(R.id.liner_select)
    LinearLayout liner_select;
    /**
     * Shared by every card-row tap; putExtra overwrites the same keys each time, so values from
     * earlier taps do not pile up.
     */
    private Intent intent;
    /**
     * Id of the card to withdraw to, set from the first card of the list response or from the
     * picker result, and checked for null or empty before a withdrawal is allowed.
     */
    private String bankId;
    /**
     * Same object as this activity, kept so the anonymous listeners and callbacks can pass it to
     * Glide, HttpRequest.build and Intent.setClass.
     */
    private Context context;

    /**
     * Only stores references; nothing here depends on the layout or bound views.
     */
    public withdrawActivity () {
        intent = new Intent();
        context=this;

    }
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.withdraw_activity;
    }

    /**
     * Sets the title, starts the card-list request, wires the two click listeners, then starts the
     * income request; the listeners read bankId and the amount text only when tapped, so they pick
     * up whatever the responses have written by then.
     */
    @Override
    protected void initViewAndData() {
        setTitle("申请提现");
        bankcardlist();
        initListner();
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches the doctor's bank cards and preselects the first one: its id goes into bankId, its
     * name and masked number into tv_bankName, and its icon into iv_bank. A null or empty
     * response, or an empty data list, leaves bankId and the views unchanged.
     */
    private void bankcardlist() {
        BankcardListRequest request = new BankcardListRequest ();
        BaseProvider.request (new HttpRequest (request).build (this), new OnStringCallback () {
            @Override
            public void onResult(Object o) {
                if (o != null && o.toString ().length () > 0) {
                    BankCardListBean bean = new Gson ().fromJson (o.toString (), BankCardListBean.class);
                    List<BankCardListBean.DataBean> data=bean.getData ();
                    if (data != null && data.size () > 0) {
                        bankId=data.get (0).getId ();
                        String bank=data.get (0).getBank ();
                        String cardNum=data.get (0).getCardNum ();
                        // Shows the name with only the last four characters of the card number;
                        // e.g. cardNum "6222021234567890" (length 16) gives substring(12, 16) =
                        // "7890", displayed as name + "(**** 7890)".
                        if (bank!=null&&bank.length ()>0){
                            String th=cardNum.substring (cardNum.length ()-4,cardNum.length ());
                            tv_bankName.setText (bank+"(**** "+th+")");
                        }
                        // Each known bank name maps to its own mipmap icon; the names are
                        // distinct, so at most one branch loads, and a name matching none leaves
                        // the current icon in place.
                        if (bank!=null){
                            if (bank.equals ("工商银行")){
                                Glide.with (context).load (R.mipmap.gongshang).into (iv_bank);
                            }
                            if (bank.equals ("农业银行")){
                                Glide.with (context).load (R.mipmap.nongye).into (iv_bank);
                            }
                            if (bank.equals ("中国银行")){
                                Glide.with (context).load (R.mipmap.zhongguo).into (iv_bank);
                            }
                            if (bank.equals ("建设银行")){
                                Glide.with (context).load (R.mipmap.jianshe).into (iv_bank);
                            }
                            if (bank.equals ("交通银行")){
                                Glide.with (context).load (R.mipmap.jiaotong).into (iv_bank);
                            }
                            if (bank.equals ("邮政储蓄银行")){
                                Glide.with (context).load (R.mipmap.youzheng).into (iv_bank);
                            }
                            if (bank.equals ("中信银行")){
                                Glide.with (context).load (R.mipmap.zhongxin).into (iv_bank);
                            }
                            if (bank.equals ("光大银行")){
                                Glide.with (context).load (R.mipmap.guangda).into (iv_bank);
                            }
                            if (bank.equals ("华夏银行")){
                                Glide.with (context).load (R.mipmap.huaxia).into (iv_bank);
                            }
                            if (bank.equals ("民生银行")){
                                Glide.with (context).load (R.mipmap.minsheng).into (iv_bank);
                            }
                            if (bank.equals ("广发银行")){
                                Glide.with (context).load (R.mipmap.guangfa).into (iv_bank);
                            }
                            if (bank.equals ("招商银行")){
                                Glide.with (context).load (R.mipmap.zhaoshang).into (iv_bank);
                            }
                            if (bank.equals ("兴业银行")){
                                Glide.with (context).load (R.mipmap.xingye).into (iv_bank);
                            }
                            if (bank.equals ("浦发银行")){
                                Glide.with (context).load (R.mipmap.pufa).into (iv_bank);
                            }
                            if (bank.equals ("平安银行")){
                                Glide.with (context).load (R.mipmap.pingan).into (iv_bank);
                            }
                            if (bank.equals ("恒丰银行")){
                                Glide.with (context).load (R.mipmap.hengfeng).into (iv_bank);
                            }
                            if (bank.equals ("北京银行")){
                                Glide.with (context).load (R.mipmap.beijing).into (iv_bank);
                            }
                            if (bank.equals ("其他")){
                                Glide.with (context).load (R.mipmap.qita).into (iv_bank);
                            }

                        }
                    }
                }
            }
        });

    }

    //初始化
    private void initDate() {

        // Loads income totals and shows the withdraw field with a ￥ prefix, e.g. "350.00" becomes
        // "￥350.00"; when DataTool.isNullString reports it empty the text view keeps its layout
        // text. The withdrawal later reads this text back as its amount.
        ShouruRequest request=new ShouruRequest ();
        BaseProvider.request (new HttpRequest (request).build (this), new OnJsonCallBack<GeneralincomeBean>() {
            @Override
            public void onResult(GeneralincomeBean generalincomeBean) {

                String withdraw=generalincomeBean.getWithdraw ();
                if (!DataTool.isNullString (withdraw)) {
                    tv_all_money.setText ("￥" + withdraw);
                }
            }

            // Errors and failures are only passed to the base callback; nothing on screen changes.
            @Override
            public void onError(String content) {
                super.onError (content);
            }

            @Override
            public void onFailed(String content) {
                super.onFailed (content);
            }
        });

    }

    /**
     * Withdrawal request: a POST to the withdraw path whose params map holds bankCardId and amount
     * in that insertion order, sent with the doctor's Authorization header. The confirm handler
     * sets both fields before the request is built.
     */
    class tiXianRequest extends BaseRequestEntity {
        public String bankCardId;
        public String amount;
        @Override
        public HttpRequestMethod getMethod() {
            return HttpRequestMethod.POST;
        }

        @Override
        public String getUrl() {
            return "hyj-inquiry/doctor/income/withdraw";
        }

        @Override
        public String getQuery() {
            return null;
        }

        @Override
        public Object getParams() {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("bankCardId", bankCardId);//银行卡id
            params.put("amount", amount );//体现金额
            return params;
        }

        @Override
        public LinkedHashMap<String ,String> getHead() {
            LinkedHashMap<String, String> map = new LinkedHashMap<> ();
            map.put ("Authorization", DoctorAuthorization);
            return map;
        }
    }

    private void initListner() {
        btn_withdraw.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Blocks the withdrawal until a card id is known, either from the card-list
                // response or from the picker.
                if(bankId==null||bankId.length ()<=0){
                    showToast ("请先选择银行卡");
                }else{
                    // Only Confirm sends the request; the Cancel handler is empty and takes no
                    // action.
                    new MessageDialog.Builder (withdrawActivity.this)
                            .setMessage ("确认提现申请后，无特殊情况本月将不能再次申请")
                            // 确定按钮文本
                            .setConfirm (getString (R.string.common_confirm))
                            // 设置取消按钮文本
                            .setCancel (getString (R.string.common_cancel))
                            .setListener (new MessageDialog.OnListener () {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    tiXianRequest request = new tiXianRequest ();
                                    // Amount is the displayed balance with the ￥ sign removed,
                                    // e.g. "￥350.00" gives "350.00"; it is whatever initDate last
                                    // wrote, or the layout's text if it never did.
                                    request.amount = tv_all_money.getText ().toString ().replace ("￥", "");
                                    request.bankCardId = bankId;
                                    BaseProvider.request (new HttpRequest (request).build (context), new OnJsonCallBack<String> () {
                                        @Override
                                        public void onResult(String str) {
                                            // The response "false" means a failed withdrawal and
                                            // returns before logging; any other non-empty string
                                            // counts as success and closes the screen; null or
                                            // empty is only logged.
                                            if (str != null && str.length () > 0) {
                                                if (str.equals ("false")) {
                                                    showToast ("提现失败");
                                                    return;
                                                } else {
                                                    showToast ("成功");
                                                    finish ();
                                                }
                                            }
                                            Log.d ("data", "onResult=" + str);
                                        }

                                        // Both error paths log the message and also show it to the
                                        // user as a toast.
                                        @Override
                                        public void onError(String content) {
                                            super.onError (content);
                                            Log.d ("data", "onError=" + content);
                                            showToast (content);
                                        }

                                        @Override
                                        public void onFailed(String content) {
                                            super.onFailed (content);
                                            Log.d ("data", "onFailed=" + content);
                                            showToast (content);
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();

                }

            }
        });
        // Opens the card list in selection mode (type 1, with a title extra) under request code
        // 100, which onActivityResult matches.
        liner_select.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                intent.putExtra ("title","请选择银行卡");
                intent.putExtra ("type",1);
                intent.setClass (context, YinhangkaListActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Handles the card picker's reply: with request code 100 and non-null data it reads the
     * bankId, bank and cardNum extras, whatever the result code. bankId is replaced even when its
     * extra is absent, in which case it becomes null and the withdraw button asks for a card
     * again. The name, masked number and icon are then updated the same way as in bankcardlist.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            bankId = data.getStringExtra("bankId");
            String bank=data.getStringExtra("bank");
            String cardNum=data.getStringExtra("cardNum");
            if (bank!=null&&bank.length ()>0){
                String th=cardNum.substring (cardNum.length ()-4,cardNum.length ());
                tv_bankName.setText (bank+"(**** "+th+")");
            }
            if (bank!=null){
                if (bank.equals ("工商银行")){
                    Glide.with (context).load (R.mipmap.gongshang).into (iv_bank);
                }
                if (bank.equals ("农业银行")){
                    Glide.with (context).load (R.mipmap.nongye).into (iv_bank);
                }
                if (bank.equals ("中国银行")){
                    Glide.with (context).load (R.mipmap.zhongguo).into (iv_bank);
                }
                if (bank.equals ("建设银行")){
                    Glide.with (context).load (R.mipmap.jianshe).into (iv_bank);
                }
                if (bank.equals ("交通银行")){
                    Glide.with (context).load (R.mipmap.jiaotong).into (iv_bank);
                }
                if (bank.equals ("邮政储蓄银行")){
                    Glide.with (context).load (R.mipmap.youzheng).into (iv_bank);
                }
                if (bank.equals ("中信银行")){
                    Glide.with (context).load (R.mipmap.zhongxin).into (iv_bank);
                }
                if (bank.equals ("光大银行")){
                    Glide.with (context).load (R.mipmap.guangda).into (iv_bank);
                }
                if (bank.equals ("华夏银行")){
                    Glide.with (context).load (R.mipmap.huaxia).into (iv_bank);
                }
                if (bank.equals ("民生银行")){
                    Glide.with (context).load (R.mipmap.minsheng).into (iv_bank);
                }
                if (bank.equals ("广发银行")){
                    Glide.with (context).load (R.mipmap.guangfa).into (iv_bank);
                }
                if (bank.equals ("招商银行")){
                    Glide.with (context).load (R.mipmap.zhaoshang).into (iv_bank);
                }
                if (bank.equals ("兴业银行")){
                    Glide.with (context).load (R.mipmap.xingye).into (iv_bank);
                }
                if (bank.equals ("浦发银行")){
                    Glide.with (context).load (R.mipmap.pufa).into (iv_bank);
                }
                if (bank.equals ("平安银行")){
                    Glide.with (context).load (R.mipmap.pingan).into (iv_bank);
                }
                if (bank.equals ("恒丰银行")){
                    Glide.with (context).load (R.mipmap.hengfeng).into (iv_bank);
                }
                if (bank.equals ("北京银行")){
                    Glide.with (context).load (R.mipmap.beijing).into (iv_bank);
                }
                if (bank.equals ("其他")){
                    Glide.with (context).load (R.mipmap.qita).into (iv_bank);
                }

            }
        }
    }
}
