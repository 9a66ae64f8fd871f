/*
 * Customizes the library chat screen for this app's doctor side. It hides the title-bar action and
 * the input menu when userType is 0, and adds prescription, quick-reply and file items to the
 * extend menu. It also turns taps on report, prescription and system messages into screen
 * launches. Writing a prescription first asks the server whether one may be written or rewritten,
 * and only then starts the case recipe screen for a result. Results from that screen, the
 * quick-reply picker, the document picker and the image selector all return through
 * onActivityResult, keyed by request code. They are then either sent into the conversation or
 * written into the input box. The fragment registers itself as its own chat helper and right
 * title-bar listener, so the base class calls back into it for bubble, menu, system-message and
 * details events.
 */
package com.dalvodor.medical.doctor.ui.im.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.Utils;

import com.dalvodor.medical.doctor.HomeActivity;
import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.activity.CaseRecipeActivity;
import com.dalvodor.medical.doctor.activity.DoctorQualificationActivity;
import com.dalvodor.medical.doctor.activity.RecipePreviewActivity;
import com.dalvodor.medical.doctor.bean.ChufangqianToChatResponse;
import com.dalvodor.medical.doctor.ui.im.ui.activity.DescriptionActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.DoctorChatDetailsActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.GroupDetailInfoActivity;
import com.dalvodor.medical.doctor.ui.im.ui.activity.QuickReplyActivity;
import com.dalvodor.medical.doctor.ui.im.utlis.DataTool;
import com.dalvodor.medical.doctor.ui.patient.ReportPdfActivity;
import com.dalvodor.medical.doctor.widget.TriangleDrawable;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.helper.ReportMessageHelper;
import com.hyphenate.easeui.http.IsToCaseRecipeRequest;
import com.hyphenate.easeui.http.RepIsToCaseRecipeRequest;
import com.hyphenate.easeui.model.CaseRecipeBean;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.util.VersionUtils;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class DoctorChatFragment extends EaseChatFragment  implements EaseChatFragment.EaseChatFragmentHelper, View.OnClickListener {


    /**
     * Holds the popup built on the latest userType 1 right-layout tap, so the popup's own click
     * handler can dismiss it; each tap builds and stores a new one.
     */
    private EasyPopup mEasyPopup;
    /**
     * Request codes share values with the extend-menu item ids: 12 for files, 13 for prescriptions
     * and 14 for quick replies. The image selector uses the literal codes 2 and 3, so any new code
     * must avoid all five values.
     */
    private static final int REQUEST_CODE_PRESCRIPTION = 13;
    private static final int REQUEST_CODE_SELECT_QUICK_REPLY = 14;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_PRESCRIPTION = 13;
    private static final int ITEM_QUICK_REPLY = 14;
    private static final int REQUEST_CODE_SELECT_FILE=12;

    private boolean isRobot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The helper and right-layout listener are set before the base setup runs. The left listener
     * is set after it, so it replaces any left listener the base setup installs.
     */
    @Override
    protected void setUpView() {
        setChatFragmentHelper(this);
        // A userType 0 user gets no right title-bar action and no visible input menu, so the chat
        // can be read but not typed into from this screen.
        if (userType == 0) {
            titleBar.setRightLayoutVisibility(View.GONE);
            inputMenu.setVisibility(View.GONE);
        }
        titleBar.setRightLayoutClickListener(this);
        super.setUpView();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When DataTool treats pos as a null string, the tap is an ordinary back press.
                // Otherwise home is reopened, but only if inputMenu.onBackPressed() returns true.
                if (DataTool.isNullString(pos))
                {
                    onBackPressed();
                }
                else if(inputMenu.onBackPressed())
                {
                    //退出
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    // HomeActivity receives pos as an extra; the new-task flag is set on the
                    // intent before the launch.
                    intent.putExtra("pos",pos);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // The chat activity is finished right after home is launched. The @-mention
                    // and chatroom cleanup below still runs after this finish call, in the same
                    // click handler.
                    getActivity().finish();
                    //聊天内面板清0 @
                        if (chatType == EaseConstant.CHATTYPE_GROUP) {
                            // group chat
                            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
                            // For a group chat, this group is removed from the @-me list and the
                            // pending @ target list is emptied.
                            EaseAtMessageHelper.get().cleanToAtUserList();
                        }
                        // For a chatroom, leaving the screen also leaves the room through the SDK
                        // client.
                        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
                            // 如果是聊天室退出聊天的时候 退出聊天室
                            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
                        }

                }

            }
        });

    }

    /**
     * App items are added after the base items. A null toChatUsername adds nothing extra. Single
     * chats get prescription (userType 1 only), quick reply and file; group chats get quick reply
     * and file; other chat types get only the base items.
     */
    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        if (toChatUsername == null) {
            return;
        }

        if (chatType == EaseConstant.CHATTYPE_SINGLE) {     //设置拓展栏里的按钮
            if (userType == 1) {
                inputMenu.registerExtendMenuItem(R.string.prescription, R.drawable.im_prescription_ic, ITEM_PRESCRIPTION, extendMenuItemClickListener);
            }
            inputMenu.registerExtendMenuItem(R.string.quick_reply, R.drawable.im_quick_reply_ic, ITEM_QUICK_REPLY, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.imfile, R.drawable.im_file_ic, ITEM_FILE, extendMenuItemClickListener);

        } else if (chatType == EaseConstant.CHATTYPE_GROUP) {
            inputMenu.registerExtendMenuItem(R.string.quick_reply, R.drawable.im_quick_reply_ic, ITEM_QUICK_REPLY, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.imfile, R.drawable.im_file_ic, ITEM_FILE, extendMenuItemClickListener);

        }

    }

    /**
     * Runs when the chat title is tapped. An empty groupid does nothing; otherwise group details
     * open with request code 100, which this class's own result switch has no case for.
     */
    @Override
    public void onEnterToChatDetails() {
        if (groupid.isEmpty()){         //点击群名称回调方法开始跳转到群详细页面
            return;
        }

        startActivityForResult(new Intent(getActivity(), GroupDetailInfoActivity.class).putExtra("conversationid", conversationid)
                .putExtra("conversationUuid", conversationUuid)
                .putExtra("groupid", groupid)
                .putExtra("toChatUsername",toChatUsername),100);
    }

    /**
     * Only report and prescription template messages react. Received ones open the PDF viewer with
     * their URL and title attributes, and sent ones preview the prescription by its uuid. The
     * method returns false in every case, so the tap is never reported as handled.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        if (message.getStringAttribute(ReportMessageHelper.REPORT_TEMPLATE,"").equals(ReportMessageHelper.PRESCRIPTION) || message.getStringAttribute(ReportMessageHelper.REPORT_TEMPLATE,"").equals(ReportMessageHelper.REPORT)) {
            if (message.direct() == EMMessage.Direct.RECEIVE){
                Intent intent = new Intent(getContext(), ReportPdfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",message.getStringAttribute(ReportMessageHelper.REPORT_URL,""));
                bundle.putString("title",message.getStringAttribute(ReportMessageHelper.REPORT_TITLE,""));
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (message.direct() == EMMessage.Direct.SEND){
                Intent intent = new Intent(getContext(), RecipePreviewActivity.class);
                intent.putExtra("prescriptionUuid",message.getStringAttribute(ReportMessageHelper.PRESCRIPTIONUUID,""));
                startActivity(intent);
            }
        }

        return false;
    }


    /**
     * Prescription first checks with the server, while quick reply and file open pickers for a
     * result. Id 1 starts a camera-only capture under request code 2. Id 2 starts a multi-select
     * gallery of up to 9 images, with camera and preview, under request code 3.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_PRESCRIPTION:

                // With an empty patientid no request is made and the tap does nothing.
                if (!patientid.isEmpty()){
                    IsToCaseRecipe(patientid);
                }
                break;

            case ITEM_QUICK_REPLY:
                selectQuick();
                break;
            case ITEM_FILE:
                selectFileFromLocal();
                break;
            case 1:
                ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .start(this, 2);
                break;
            case 2:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .canPreview(true)
                        .setMaxSelectCount(9)
                        .start(this, 3);
                break;
            default:
                break;
        }
        //keep exist extend menu
        return false;
    }

    /**
     * Asks the server whether this patient may receive a prescription. A result with a non-empty
     * register id opens CaseRecipeActivity for REQUEST_CODE_PRESCRIPTION; any other result shows a
     * toast saying no prescription can be issued now. Errors and failures show the message passed
     * to the callback after the base handling.
     */
    private void IsToCaseRecipe(String patientid) {
        IsToCaseRecipeRequest request = new IsToCaseRecipeRequest();
        request.patient_id = patientid;
        HttpRequest httpRequest = new HttpRequest(request).build(getContext());
        BaseProvider.request(httpRequest, new OnJsonCallBack<CaseRecipeBean>(){
            @Override
            public void onResult(CaseRecipeBean bean) {
                if (bean != null && !bean.getRegister_id().isEmpty()){
                    startActivityForResult(new Intent(getActivity(), CaseRecipeActivity.class).putExtra("patient_id",patientid),REQUEST_CODE_PRESCRIPTION);

                }
                else {
                    Toast.makeText(getContext(),"当前不能给该患者开具处方",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void selectQuick() {
        // The quick-reply screen returns the chosen text in the qrcontent extra, handled under
        // REQUEST_CODE_SELECT_QUICK_REPLY.
        startActivityForResult(new Intent(getActivity(), QuickReplyActivity.class), REQUEST_CODE_SELECT_QUICK_REPLY);
    }

    private void selectFileFromLocal() {

        Intent intent = new Intent();
        // When VersionUtils.isTargetQ is true, ACTION_OPEN_DOCUMENT is used, otherwise
        // ACTION_GET_CONTENT. Both are limited to openable items of any MIME type, and the result
        // returns under REQUEST_CODE_SELECT_FILE.
        if (VersionUtils.isTargetQ(getActivity())) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else { intent.setAction(Intent.ACTION_GET_CONTENT); }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }


    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    /**
     * System messages carry an action attribute. rePrescribing asks the server whether the
     * prescription with the given uuid may be redone for the message's patient id. reAuth opens
     * the qualification screen and finishes the chat activity. Any other or missing action does
     * nothing.
     */
    @Override
    public void onSysInfoClick(EMMessage message) {
        //系统消息处理
        switch (message.getStringAttribute(ReportMessageHelper.REPORT_ACTION,"")) {
            case "rePrescribing":
                RepIsToCaseRecipe(message.getStringAttribute(ReportMessageHelper.PRESCRIPTIONUUID,""),message.getStringAttribute(ReportMessageHelper.PATIENTID,""));
                break;
            case "reAuth":
                Intent intent = new Intent();
                intent.setClass(getContext(),DoctorQualificationActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            default:
                break;
        }

    }
    /**
     * Only the prescription uuid goes into the request; patientid is kept for the screen launched
     * on success. Represcribing proceeds only when canReCreate is exactly the string "true". Any
     * other value, including null, shows the toast saying the prescription was already submitted.
     */
    private void RepIsToCaseRecipe(String prescriptionuuid, final String patientid) {
        RepIsToCaseRecipeRequest request = new RepIsToCaseRecipeRequest();
        request.prescriptionUuid = prescriptionuuid;
        HttpRequest httpRequest = new HttpRequest(request).build(getContext());
        BaseProvider.request(httpRequest, new OnJsonCallBack<CaseRecipeBean>(){
            @Override
            public void onResult(CaseRecipeBean bean) {
                if (bean != null && "true".equals(bean.getCanReCreate())){
                    startActivityForResult(new Intent(getActivity(), CaseRecipeActivity.class).putExtra("patient_id",patientid),REQUEST_CODE_PRESCRIPTION);
                }
                else {
                    Toast.makeText(getContext(),"您已提交处方笺",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The avatar callbacks, the bubble long-press callback and the message-attribute hook are
     * required by the helper interface and do nothing here.
     */
    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    /**
     * Right title-bar tap. In single chats, userType 1 gets the more popup, and userType 2 opens
     * chat settings with the partner's avatar, name and ids; other user types do nothing. Every
     * non-single chat calls toGroupDetails instead.
     */
    @Override
    public void onClick(View v) {
        if (chatType==EaseConstant.CHATTYPE_SINGLE){
            switch (userType){
                case 1:
                    showMorePopWindow(titleBar.getRightLayout()); break;
                case 2:
                    //聊天设置
                    startActivity(new Intent(getActivity(), DoctorChatDetailsActivity.class).putExtra("head_img",head_img).putExtra("toChatUsername",toChatUsername)
                            .putExtra("conversationid",conversationid).putExtra("nickName",nickName)); break;

            }
        }else {
            toGroupDetails();
        }
    }

    /**
     * 显示更多的弹框
     */
    private void showMorePopWindow(RelativeLayout rlComplate) {
        // The popup is anchored to the right_image view found inside the layout passed in, not to
        // the layout itself.
        ImageView right_image = rlComplate.findViewById(R.id.right_image);
        mEasyPopup = EasyPopup.create()
                .setContext(getContext())
                .setContentView(R.layout.popup_more_patient_chat)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        View vArrowMore = view.findViewById(R.id.v_arrow);
                        vArrowMore.setBackground(new TriangleDrawable(TriangleDrawable.TOP, Color.WHITE));
                        // The arrow view gets a white upward triangle background but is then
                        // hidden, so no arrow shows.
                        vArrowMore.setVisibility(View.GONE);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        //患者详情
        TextView tv_patient_description = mEasyPopup.findViewById(R.id.tv_patient_description);
        // Tapping the patient description always dismisses the popup first, then opens patient
        // details only if patientid is non-empty.
        tv_patient_description.setOnClickListener(v -> {
            mEasyPopup.dismiss();
            if (!patientid.isEmpty()){
                startActivity(new Intent(getActivity(), DescriptionActivity.class).putExtra("patientid",patientid));
            }

        });
        // x shifts 20dp right less half the icon width. y is half the gap between title bar and
        // icon heights, minus 2dp. For example, a 48px title bar, a 24px icon and dp2px(2) = 4
        // give y = 12 - 4 = 8.
        int xOff = Utils.dp2px(getContext(), 20) - right_image.getWidth() / 2;
        int yOff = (titleBar.getHeight() - right_image.getHeight()) / 2 - Utils.dp2px(getContext(), 2);

        mEasyPopup.showAtAnchorView(right_image, 2, 4, xOff, yOff);
    }

    /**
     * Reports 12 custom row types, yet returns row type 0 and a null presenter for every message.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //here the number is the message type in EMMessage::Type
            //which is used to count the number of different chat row
            return 12;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            return null;
        }
    }

    /**
     * Base handling always runs first; this class then dispatches only RESULT_OK results by
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The chosen quick-reply text replaces whatever is in the input box.
                case REQUEST_CODE_SELECT_QUICK_REPLY:
                    if (data!=null){
                        String content = data.getStringExtra("qrcontent");
                        inputMenu.getPrimaryMenu().getEditText().setText(content);
                        //将光标移至文字尾部
                        inputMenu.getPrimaryMenu().getEditText().setSelection(content.length());
                        break;
                    }

                // The content URI of the picked document is sent as a file message; with null data
                // or a null URI nothing is sent.
                case REQUEST_CODE_SELECT_FILE:
                    if (data!=null){
                        //send file
                        //处理选择的文件
                        Uri uri = data.getData();
                        if (uri!=null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;
                // Result of the camera-only capture started by menu id 1; only the first path in
                // the result list is sent.
                case 2:
                    ArrayList<String> images2 = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    sendImageMessage(images2.get(0));
                    break;

                // The case recipe screen returns the prescription order as the serializable
                // chufangqianData extra. Its register id, uuid, creation time, diagnosis, role and
                // template are sent as one prescription message titled 处方订单.
                case REQUEST_CODE_PRESCRIPTION:
                    if (data!=null){
                        //开具,续方笺
                            ChufangqianToChatResponse.PrescriptionOrderExtBean model= (ChufangqianToChatResponse.PrescriptionOrderExtBean) data.getSerializableExtra("chufangqianData");
                            if (model!=null){
                                sendPrescritionMessage("处方订单",model.getRegisterId(),model.getPrescriptionUuid(),model.getCreatetime(),model.getDiagnosis(),model.getRole(),model.getTemplate());
                            }


                    }
                    break;
                // Result of the gallery selection started by menu id 2. Each path is sent as its
                // own image message in list order, and nothing is sent when DataTool.isEmpty
                // reports the list empty.
                case 3:
                    if (data != null) {
                        ArrayList<String> images3 = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                        if (!DataTool.isEmpty(images3)) {
                            for (int i = 0; i < images3.size(); i++) {
                                String uri = images3.get(i);
                                sendImageMessage(uri);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }


        }
    }
}
