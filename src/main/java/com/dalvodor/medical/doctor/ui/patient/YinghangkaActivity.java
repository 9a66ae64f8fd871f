/*
 * Collects a phone number, a consent toggle and two spinner choices. It then hands them to
 * YanzhengmaActivity, together with the name, card and idnumber extras this screen was started
 * with. initViewAndData binds the views first, so the spinner listeners and onViewClicked can use
 * them. The listeners copy the chosen entries into the yinhang and leixing fields, which the click
 * handler reads later. Nothing is sent until the phone text has exactly 11 characters and the
 * toggle is checked.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;

public class YinghangkaActivity extends BaseActivity {


    @BindView(R.id.informedconsenttgb)
    ToggleButton informedconsenttgb;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yinhang)
    Spinner yinhangsp;
    @BindView(R.id.leixing)
    Spinner leixingsp;
    @BindView(R.id.next)
    TextView next;
    /**
     * These values are forwarded on the next step. initViewAndData replaces name, card and
     * idnumber with getStringExtra results, which are null when the starting intent lacks that
     * key.
     */
    public String name = "";
    public String card = "";
    public String idnumber = "";
    public String yinhang = "";
    public String leixing = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_yinghangka;
    }

    @Override
    protected void initViewAndData() {
        ButterKnife.bind(this);
        setTitle("实名认证");
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        card = intent.getStringExtra("card");
        idnumber = intent.getStringExtra("idnumber");

        // Position i indexes R.array.yinhang directly, so the spinner's entries must be in the
        // same order as that array; picking position 2 stores the array's third string.
        yinhangsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // 得到这些item项的text，类型为String
                // 获取的是数组的资源
                String[] typeText = getResources().getStringArray(R.array.yinhang);
                String designationType = typeText[i];
                yinhang = designationType;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        leixingsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // 得到这些item项的text，类型为String
                // 获取的是数组的资源
                String[] typeText = getResources().getStringArray(R.array.leixing);
                String designationType = typeText[i];
                leixing = designationType;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @OnClick({R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // The checks run in order and only the first failure shows a toast: empty text,
                // then any length other than 11 (a 10-character entry gets the second message),
                // then an unchecked consent toggle.
                if ((phone.getText().length() == 0) | phone.getText().equals("")) {
                    showToast("手机号不能为空");
                } else if (phone.getText().length() != 11) {
                    showToast("请输入正确的手机号!");
                } else if (!informedconsenttgb.isChecked()) {
                    showToast("请勾选阅读并同意《知情同意书》");
                } else {
                    Intent intent = new Intent(this, YanzhengmaActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("card", card);
                    intent.putExtra("idnumber",idnumber);
                    intent.putExtra("yinhang", yinhang);
                    intent.putExtra("leixing", leixing);
                    intent.putExtra("phone", String.valueOf(phone.getText()));
                    startActivity(intent);
                }
                break;
        }
    }
}
