/*
 * Offers the same form as YinghangkaActivity and reuses its layout, but it receives only name and
 * card and always passes the literal "bind" as the idnumber extra to YanzhengmaActivity. It also
 * recolors the next view whenever the consent toggle changes, so the button's look follows the
 * toggle state. The click handler still checks the phone length and the toggle on its own before
 * starting the next screen. The spinner listeners store the selected array strings in yinhang and
 * leixing for that handler.
 */
package com.dalvodor.medical.doctor.ui.patient;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;

public class Yinhangka2Activity extends BaseActivity {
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
     * name and card come from the start intent and become null if an extra is missing; there is no
     * idnumber field here.
     */
    public String name = "";
    public String card = "";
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

        // Spinner position maps straight into R.array.yinhang, so the spinner entries must share
        // that array's order.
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

        // The color is set only on a change event, so the next view keeps its layout-defined
        // background until the toggle is first flipped; the color alone does not block clicks.
        informedconsenttgb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    next.setBackgroundColor(Color.parseColor("#4086FF"));

                } else {
                    next.setBackgroundColor(Color.parseColor("#C8C8C8"));

                }

            }
        });
    }

    @OnClick({R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Validation runs in this order: empty phone, length not 11, unchecked toggle.
                // Only when all pass is the next screen started, with "bind" in place of an id
                // number.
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
                    intent.putExtra("idnumber","bind");
                    intent.putExtra("yinhang", yinhang);
                    intent.putExtra("leixing", leixing);
                    intent.putExtra("phone", String.valueOf(phone.getText()));
                    startActivity(intent);
                }
                break;
        }
    }
}
