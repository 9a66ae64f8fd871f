/*
 * Collects a name and a card number from two text fields. Once both are non-empty, it opens
 * Yinhangka2Activity with them as the "name" and "card" string extras.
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

import com.dalvodor.medical.doctor.R;

public class Rengzheng2Activity extends BaseActivity {

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card)
    EditText card;
    @BindView(R.id.next)
    TextView next;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_rengzheng2;
    }

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        setTitle("添加银行卡");
    }


    @OnClick({R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The fields are checked in order, so an empty name is reported before the card is
                // looked at and only the first missing value shows a toast.
                if (name.getText().equals("") | name.getText().length() == 0) {
                    showToast("姓名不能为空!");
                    return;
                }
                if (card.getText().equals("") | card.getText().length() == 0) {
                    showToast("卡号不能为空!");
                    return;
                }
                Intent intent=new Intent(Rengzheng2Activity.this,Yinhangka2Activity.class);
                // getText returns an Editable, so toString is needed to put plain strings into the
                // Intent.
                intent.putExtra("name",name.getText().toString());
                intent.putExtra("card",card.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
