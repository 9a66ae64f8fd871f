/*
 * Lets the doctor pick a hospital. A GET to the doctor detail path with an Authorization header
 * returns JSON whose "hospitalList" array becomes HospitalBean items, shown in the ListView with
 * name and avatar. Tapping a row puts that hospital's name, id and avatar into the result intent
 * with code 100 and closes the screen. The error and failure callbacks add nothing beyond their
 * superclass handling.
 */
package com.dalvodor.medical.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;
import cn.betatown.mobile.beitonelibrary.http.BaseProvider;
import cn.betatown.mobile.beitonelibrary.http.HttpRequest;
import cn.betatown.mobile.beitonelibrary.http.HttpRequestMethod;
import cn.betatown.mobile.beitonelibrary.http.callback.OnJsonCallBack;
import cn.betatown.mobile.beitonelibrary.http.request.BaseRequestEntity;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.network.HospitalBean;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchhospitalActivity extends BaseActivity {

    @BindView(R.id.lv_hospital)
    ListView lv_hospital;

    private HospitalAdapter hospitalAdapter;
    private List<HospitalBean> hospitalList = new ArrayList<>();
    private Context context = this;
    /**
     * One result intent for the screen; each tap writes the same three keys before finishing.
     */
    private Intent intent = new Intent();

    @Override
    protected int getContentViewLayoutId() {
        //绑定布局
        return R.layout.switchhospital_activity_xml;
    }

    @Override
    protected void initViewAndData() {
        //初始化ButterknIfe
        ButterKnife.bind(this);
        setTitle("切换医院");

        initDate();

        initListner();




    }

    private void initListner() {

        //给ListView的Item给出点击事件
        lv_hospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes hospitalList directly; the adapter shows the same list in the
                // same order.
                String hospital_id = hospitalList.get(position).getHospital_id();
                String hospital_name = hospitalList.get(position).getHospital_name();
                String avatar = hospitalList.get(position).getAvatar();

                intent.putExtra("hospital_name", hospital_name);
                intent.putExtra("hospital_id", hospital_id);
                intent.putExtra("avatar", avatar);

                setResult(100, intent);
                finish();
            }
        });

    }

    //初始化数据
    private void initDate() {

        switchRequest request = new switchRequest();
        BaseProvider.request(new HttpRequest(request).build(this), new OnJsonCallBack<String>() {
            @Override
            public void onResult(String data) {

                // A null or empty reply leaves the list empty.
                if (data != null && data.length() > 0) {

                    try {
                        JSONObject JO = new JSONObject(data);
                        // A missing "hospitalList" key throws JSONException, caught below, so
                        // nothing is shown.
                        JSONArray array = JO.getJSONArray("hospitalList");
                        Log.d("array", "array=" + array.toString());

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject optJSONObject = array.optJSONObject(i);
                            // getString throws when a key is absent, ending the loop; items
                            // already added stay. Example: if the third entry lacks "avatar", the
                            // first two are listed and the rest are dropped.
                            String avatar = optJSONObject.getString("avatar");
                            String hospital_id = optJSONObject.getString("hospital_id");
                            String hospital_name = optJSONObject.getString("hospital_name");

                            HospitalBean bean = new HospitalBean();
                            bean.setAvatar(avatar);
                            bean.setHospital_id(hospital_id);
                            bean.setHospital_name(hospital_name);

                            hospitalList.add(bean);

                            // Rebuilt and set after every item over the same hospitalList, so the
                            // last one set shows all parsed hospitals; an empty array sets none
                            // and the list stays blank.
                            hospitalAdapter = new HospitalAdapter(context, hospitalList);
                            lv_hospital.setAdapter(hospitalAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String exception) {
                super.onError(exception);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
            }
        });


    }

    //ListView 的适配器
    class HospitalAdapter extends BaseAdapter {

        List<HospitalBean> hospitalList;
        Context context;

        public HospitalAdapter(Context context, List<HospitalBean> hospitalList) {
            this.hospitalList = hospitalList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return hospitalList.size();
        }

        @Override
        public Object getItem(int position) {
            return hospitalList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses recycled rows; an empty name clears the text left by a previous hospital.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.hospital_item, parent, false);
            }

            TextView tv_hospitalName = convertView.findViewById(R.id.tv_hospitalName);
            String hospital_name = hospitalList.get(position).getHospital_name();
            if (hospital_name != null && hospital_name.length() > 0) {

                tv_hospitalName.setText(hospital_name);
            } else {
                tv_hospitalName.setText("");
            }

            // Glide loads the avatar into this row's image; calling into() on a reused view
            // replaces the load started for its previous hospital.
            CircleImageView hospital_image = convertView.findViewById(R.id.hospital_image);
            Glide.with(context).load(hospitalList.get(position).getAvatar()).into(hospital_image);

            return convertView;
        }
    }

    /**
     * Request used by initDate: a GET whose only header is Authorization carrying
     * DoctorAuthorization, returning null for both params and query.
     */
    class switchRequest extends BaseRequestEntity {

        @Override
        public String getUrl() {
            return "hyj-inquiry/doctor/detail";
        }

        @Override
        public LinkedHashMap<String, String> getHead() {
            LinkedHashMap<String, String> head = new LinkedHashMap<>();
            head.put("Authorization", DoctorAuthorization);
            return head;
        }

        @Override
        public HttpRequestMethod getMethod() {
            return HttpRequestMethod.GET;
        }

        @Override
        public Object getParams() {
            return null;
        }

        @Override
        public String getQuery() {
            return null;
        }
    }

}
