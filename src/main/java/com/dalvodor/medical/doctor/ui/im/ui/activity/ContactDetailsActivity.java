/*
 * Shows a contact's profile and lets the doctor manage that contact from a drop-down menu. The
 * contact is found by the IM user id passed in the launching Intent. initViewAndData reads the id
 * and builds the popup, whose three actions (friend add/delete, star toggle, note edit) branch on
 * the isFriend and isStar fields. It then calls getUserByid, whose result setData uses to fill the
 * views and set those two fields. Each menu action sends one request through BaseProvider and, on
 * success, updates fields and labels inside runOnUiThread. The send and phone rows open a chat
 * session or dial the stored number.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.util.SharedPreferencesUtil;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.DirectoriesItemBean;
import com.dalvodor.medical.doctor.bean.ImContactBean;
import com.dalvodor.medical.doctor.bean.LoginEaseInfoRequest;
import com.dalvodor.medical.doctor.httputils.AddImFriendRequest;
import com.dalvodor.medical.doctor.httputils.DirectoriesItemRequest;
import com.dalvodor.medical.doctor.httputils.FriendStarDelRequest;
import com.dalvodor.medical.doctor.httputils.MFriendAddRequest;
import com.dalvodor.medical.doctor.httputils.MFriendDelRequest;
import com.dalvodor.medical.doctor.httputils.NoteAddRequest;
import com.dalvodor.medical.doctor.ui.im.base.BaseDialog;
import com.dalvodor.medical.doctor.ui.im.ui.dialog.InputDialog;
import com.dalvodor.medical.doctor.utils.DeviceTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * 通讯录的联系人信息
 */
public class ContactDetailsActivity extends BaseActivity {
   @BindView(R.id.tvTitle)
   TextView tvTitle;
   @BindView(R.id.right_tv)
   TextView rightTv;
   @BindView(R.id.right_img)
   ImageView rightImg;
   @BindView(R.id.common_toolbar)
   Toolbar commonToolbar;
   @BindView(R.id.lineTitle)
   View lineTitle;
   @BindView(R.id.iv_useravator)
   ImageView ivUseravator;
   @BindView(R.id.tv_nick)
   TextView tvNick;
   @BindView(R.id.tv_online)
   TextView tvOnline;
   @BindView(R.id.tv_note)
   TextView tvNote;
   @BindView(R.id.iv_star)
   ImageView ivStar;
   @BindView(R.id.rl_personal_me)
   RelativeLayout rlPersonalMe;
   @BindView(R.id.tv_mobilephone)
   TextView tvMobilephone;
   @BindView(R.id.ll_mobilephone)
   LinearLayout llMobilephone;
   @BindView(R.id.tv_email)
   TextView tvEmail;
   @BindView(R.id.ll_email)
   LinearLayout llEmail;
   @BindView(R.id.tv_org_name)
   TextView tvOrgName;
   @BindView(R.id.ll_org)
   LinearLayout llOrg;
   @BindView(R.id.tv_position)
   TextView tvPosition;
   @BindView(R.id.ll_position)
   LinearLayout llPosition;
   @BindView(R.id.ll_send)
   LinearLayout llSend;
   @BindView(R.id.ll_sendphone)
   LinearLayout llSendphone;
   @BindView(R.id.root_layout)
   LinearLayout rootLayout;


   /**
    * IM user name of the shown contact, read from the Intent extra; it is the target of every
    * request and is null when the extra is absent.
    */
   private String imUserId;
   // 1 是好友, -1 不是好友
   private int isFriend = -1;
   /**
    * 1 when the contact is starred, -1 otherwise. It is set by setData and by the two star
    * requests, and read by the star menu item and notifyStarredChange.
    */
   private int isStar = -1;
   /**
    * Built once in initViewAndData; its three labels are rewritten by setData and the star
    * callbacks.
    */
   private PopupWindow popupWindow;
   private TextView popAddFriend;
   private TextView popStarred;
   private TextView popNote;
   /**
    * Current note name. It prefills the note dialog, is replaced after a successful addNote, and
    * stays null when the profile has no note.
    */
   private String nickName;
   private String imid;
   private DirectoriesItemBean directoriesDean;
   /**
    * Starts empty so showPhoneFlipWindow dials nothing until setData stores a non-empty number.
    */
   private String phone="";
   /**
    * Avatar URL from the profile, forwarded to ChatActivity when a chat is opened.
    */
   private String head_img="";

   @Override
   protected int getContentViewLayoutId() {
      return R.layout.activity_contact_details;
   }

   @Override
   protected void initViewAndData() {
      Intent intent = this.getIntent();
      // Without an Intent nothing is set up: the popup, the menu icon and the profile request are
      // all skipped.
      if (intent == null) {
         return;
      }
      //医生的imid
      imUserId = intent.getStringExtra("imUserId");

      // A transparent background with focusable and outside-touchable set lets a tap outside the
      // popup dismiss it.
      View contentView = LayoutInflater.from(this).inflate(R.layout.contact_detail_popup, null);
      popupWindow = new PopupWindow(this);
      popupWindow.setContentView(contentView);
      popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      popupWindow.setFocusable(true);
      popupWindow.setOutsideTouchable(true);
      popAddFriend = contentView.findViewById(R.id.tv_add_friend);
      popStarred = contentView.findViewById(R.id.tv_starred);
      //备注
      popNote = contentView.findViewById(R.id.tv_note);
      popAddFriend.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Each menu action dismisses the popup first. The branch then follows isFriend as last
            // set by setData.
            popupWindow.dismiss();
            if (isFriend == 1) {
               //这时是删除好友逻辑
               delFriend();
            } else if (isFriend == -1) {
               //这时是添加成好友的逻辑
               addFriend();
            }
         }
      });
      popStarred.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            popupWindow.dismiss();
            // Any value other than 1 counts as unstarred, so a tap on an unstarred contact stars
            // it.
            if (isStar == 1) {
               cancelStarredFriend();
            } else {
               addStarredFriend();
            }
         }
      });
      //修改备注
      popNote.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            popupWindow.dismiss();
            // The dialog opens with the current note name. On confirm the entered text goes
            // unchanged to addNote; cancel does nothing.
            new InputDialog.Builder(ContactDetailsActivity.this)
                    .setTitle("编辑备注")
                    .setHint("请填写备注名")
                    .setContent(nickName)
                    .setConfirm(getString(R.string.common_confirm))

                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new InputDialog.OnListener() {

                       @Override
                       public void onConfirm(BaseDialog dialog, final String content) {
                          addNote(content);
                       }

                       @Override
                       public void onCancel(BaseDialog dialog) {

                       }
                    })
                    .show();
         }
      });
      // The menu icon is shown here, but setData hides it again when the profile belongs to the
      // logged-in user.
      rightImg.setImageBitmap(BitmapFactory.decodeResource(this.getResources(),
              R.drawable.ease_right_more_ic));
      rightImg.setVisibility(View.VISIBLE);
      // The profile request runs last, after the popup labels it rewrites exist.
      getUserByid(imUserId);
   }

   /**
    * 添加好友
    */
   private void addFriend() {
      // Sends a friend request. Success only shows a toast; isFriend and the menu label keep their
      // values.
      MFriendAddRequest mFriendAddRequest = new MFriendAddRequest();
      mFriendAddRequest.targetImUsername = imUserId;
      BaseProvider.request(new HttpRequest(mFriendAddRequest).build(this), new OnJsonCallBack() {
         @Override
         public void onResult(Object obj) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(ContactDetailsActivity.this, R.string.send_successful, Toast.LENGTH_SHORT).show();
               }
            });
         }

         @Override
         public void onError(String message) {
            super.onError(message);
            showToast(message);
         }

         @Override
         public void onFailed(String message) {
            super.onFailed(message);
            showToast(message);
         }
      });
   }

   /**
    * 删除好友
    */
   private void delFriend() {
      MFriendDelRequest mFriendDelRequest = new MFriendDelRequest();
      mFriendDelRequest.targetImUsername = imUserId;
      // On success the contact is no longer a friend: the Activity returns RESULT_OK carrying
      // isFriend -1, then closes.
      BaseProvider.request(new HttpRequest(mFriendDelRequest).build(this), new OnJsonCallBack() {
         @Override
         public void onResult(Object obj) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  Toast.makeText(ContactDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                  isFriend = -1;
                  Intent intent = new Intent();
                  intent.putExtra("isFriend", isFriend);
                  setResult(Activity.RESULT_OK, intent);
                  finish();
               }
            });

         }

         @Override
         public void onError(String message) {
            super.onError(message);
            showToast(message);
         }

         @Override
         public void onFailed(String message) {
            super.onFailed(message);
            showToast(message);
         }
      });
   }

   /**
    * 添加标星
    */
   private void addStarredFriend() {
      // Uses the same request type as cancelStarredFriend; star "1" here versus "2" there selects
      // starring or unstarring.
      FriendStarDelRequest friendStarDelRequest = new FriendStarDelRequest();
      friendStarDelRequest.targetImUsername = imUserId;
      friendStarDelRequest.star = "1";
      BaseProvider.request(new HttpRequest(friendStarDelRequest).build(this), new OnJsonCallBack() {
         @Override
         public void onResult(Object obj) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {

                  // Local state, label and icon change only after the server accepts. On error or
                  // failure nothing changes and no message is shown.
                  isStar = 1;
                  popStarred.setText("删除标星");
                  notifyStarredChange();
               }
            });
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
    * 修改备注
    */
   private void addNote(String nickname) {
      // Sends the new note name for this contact and updates the screen only after the server
      // accepts it.
      NoteAddRequest noteAddRequest = new NoteAddRequest();
      noteAddRequest.nickname = nickname;
      noteAddRequest.targetImUsername = imUserId;
      BaseProvider.request(new HttpRequest(noteAddRequest).build(this), new OnJsonCallBack() {
         @Override
         public void onResult(Object obj) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  showToast("修改成功");
                  // nickName changes only on success, so the next dialog opens with the saved
                  // text. Errors and failures both show the same failure toast.
                  nickName = nickname;
                  tvNote.setText(nickname);
               }
            });
         }

         @Override
         public void onError(String message) {
            super.onError(message);
            showToast("修改失败");
         }

         @Override
         public void onFailed(String message) {
            super.onFailed(message);
            showToast("修改失败");
         }
      });
   }

   /**
    * 删除标星
    */
   private void cancelStarredFriend() {
      FriendStarDelRequest friendStarDelRequest = new FriendStarDelRequest();
      friendStarDelRequest.targetImUsername = imUserId;
      friendStarDelRequest.star = "2";
      BaseProvider.request(new HttpRequest(friendStarDelRequest).build(this), new OnJsonCallBack() {
         @Override
         public void onResult(Object obj) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Mirrors addStarredFriend: state, label and icon return to unstarred only after
                  // the request succeeds.
                  isStar = -1;
                  popStarred.setText("标星");
                  notifyStarredChange();
               }
            });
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
    * Redraws the star icon from isStar: 1 gives the solid icon, any other value the white one. It
    * returns early once the Activity is finishing, so a late callback does not touch the views of
    * a closing screen.
    */
   private void notifyStarredChange() {
      if (isFinishing()) {
         return;
      }
      if (isStar != 1) {
         ivStar.setImageResource(R.drawable.mp_temp_icon_star_white);
      } else {
         ivStar.setImageResource(R.drawable.mp_temp_icon_star_solid);
      }
   }

   /**
    * 查询个人信息
    */
   private void getUserByid(String friendImUsername) {
      // Requests the contact's directory entry. Only a result reaches setData; errors and failures
      // leave every view at its layout default.
      DirectoriesItemRequest directoriesItemRequest = new DirectoriesItemRequest();
      directoriesItemRequest.friendImUsername = friendImUsername;
      BaseProvider.request(new HttpRequest(directoriesItemRequest).build(this), new OnJsonCallBack<DirectoriesItemBean>() {
         @Override
         public void onResult(DirectoriesItemBean data) {
            setData(data);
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

   private void setData(DirectoriesItemBean directoriesItemBean) {
      // friend_status 为 3 时是好友
      if (directoriesItemBean.getFriend_status() != 3) {
         popAddFriend.setText(R.string.add_friend);
         isFriend = -1;
      } else {
         popAddFriend.setText(R.string.del_friend);
         isFriend = 1;
      }
      //是否标星
      if (directoriesItemBean.getStar() != 1) {
         popStarred.setText("标星");
         isStar = -1;
         notifyStarredChange();
      } else {
         popStarred.setText("删除标星");
         isStar = 1;
         notifyStarredChange();
      }

      // Stored before loading so ChatActivity receives the same URL; the avatar is drawn cropped
      // to a circle.
      head_img=directoriesItemBean.getDoctor_pic();
      Glide.with(this).load(directoriesItemBean.getDoctor_pic())
              .apply(RequestOptions.bitmapTransform(new CircleCrop()))
              .into(ivUseravator);
      // An empty field leaves the layout's existing text. nickName and phone likewise keep their
      // previous values.
      if (!TextUtils.isEmpty(directoriesItemBean.getDoctor_name())) {
         tvNick.setText(directoriesItemBean.getDoctor_name());
      }
      if (!TextUtils.isEmpty(directoriesItemBean.getNickname())) {
         nickName = directoriesItemBean.getNickname();
         tvNote.setText(directoriesItemBean.getNickname());
      }
      if (!TextUtils.isEmpty(directoriesItemBean.getPhone())) {
         phone= directoriesItemBean.getPhone();
         tvMobilephone.setText(directoriesItemBean.getPhone());
      }
      if (!TextUtils.isEmpty(directoriesItemBean.getEmail())) {
         tvEmail.setText(directoriesItemBean.getEmail());
      }
      if (!TextUtils.isEmpty(directoriesItemBean.getDept_name())) {
         tvOrgName.setText(directoriesItemBean.getDept_name());
      }


      if (!TextUtils.isEmpty(directoriesItemBean.getLevel())) {
         tvPosition.setText(directoriesItemBean.getLevel());
      }

      // Compares the logged-in user, read from shared preferences, with the shown contact. On a
      // match the star, send, call and menu controls are hidden. When no user is stored, all
      // visibility stays as it was.
      LoginEaseInfoRequest.DataBean userDataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
      if (userDataBean != null) {
         if (userDataBean.getUser().getImUserName().equals(directoriesItemBean.getIm_user_name())) {
            ivStar.setVisibility(View.GONE);
            llSend.setVisibility(View.GONE);
            llSendphone.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
         } else {
            // For another user the call row and menu icon are made visible before the star lookup.
            llSendphone.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.VISIBLE);
            //获取标星
            getIsStarred(directoriesItemBean.getDoctor_id());
         }
      }
   }

   private void getIsStarred(String id) {
   }


   /**
    * Dispatches the three bound clicks. The menu icon drops the popup below itself, the send row
    * opens a chat, and the phone row dials.
    */
   @OnClick({R.id.right_img, R.id.ll_send, R.id .ll_sendphone})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.right_img:
            popupWindow.showAsDropDown(view);
            break;
         case R.id.ll_send:
            // With no contact id there is no one to chat with, so the tap is ignored.
            if(imUserId==null){
               return;
            }
            addImFriend(imUserId);
            break;
         case R.id .ll_sendphone:
            showPhoneFlipWindow();
            break;
      }
   }

   /**
    * Registers the pair with the IM server, sending the logged-in user's name when one is stored.
    * The returned conversation id and uuid are then used to open ChatActivity.
    */
   private void addImFriend(String imUserId) {
      final AddImFriendRequest ImFriendRequest = new AddImFriendRequest();
      ImFriendRequest.friendUsername = imUserId;
      LoginEaseInfoRequest.DataBean userDataBean = (LoginEaseInfoRequest.DataBean) SharedPreferencesUtil.getPreferences(this, "USERDATA", "user_info");
      if (userDataBean != null) {
         ImFriendRequest.username = userDataBean.getUser().getImUserName();
      }
      BaseProvider.request(new HttpRequest(ImFriendRequest).build(this), new OnJsonCallBack<ImContactBean>() {
         @Override
         public void onResult(final ImContactBean data) {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // The id is appended to an empty string so it travels as a String extra.
                  // usertype 2, nickName and head_img go along, and this screen closes once the
                  // chat starts.
                  startActivity(new Intent(ContactDetailsActivity.this, ChatActivity.class)
                          .putExtra("nickName",nickName).putExtra("usertype",2).putExtra("head_img",head_img)
                          .putExtra("conversationid",data.getId()+"").putExtra("conversationUuid",data.getUuid()).
                          putExtra("userId",imUserId));

                  finish();
               }
            });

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
    * Dials only when setData stored a non-empty number; otherwise the tap does nothing.
    */
   private void showPhoneFlipWindow() {
      if(!TextUtils.isEmpty(phone)){
         DeviceTool.dial(this, phone);
      }
   }
}
