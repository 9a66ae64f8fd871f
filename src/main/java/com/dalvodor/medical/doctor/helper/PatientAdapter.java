/*
 * Shows each PatientItem in a list as one row built from the item_patient layout. getView takes
 * the item at the given position, inflates a new row and copies the item's name, sex, age, phone
 * and time into the row's text views.
 */
package com.dalvodor.medical.doctor.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.view.PatientItem;

import java.util.List;

public class PatientAdapter extends ArrayAdapter {

    /**
     * The list goes straight to ArrayAdapter, and getItem later reads rows from it by position.
     */
    public PatientAdapter(Context context, int resource, List<PatientItem> list) {
        super(context, resource, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The raw ArrayAdapter returns Object, so this cast relies on every entry being a
        // PatientItem, as the constructor's list type requires.
        PatientItem item = (PatientItem) getItem(position);
        // A new row is inflated on every call with no parent, so convertView is never consulted
        // and the row's root gets no layout parameters from the list.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_patient,
                null);
        ImageView Avatar = view.findViewById(R.id.civPatientAvatar);
        TextView Name = view.findViewById(R.id.name);
        TextView Sex = view.findViewById(R.id.sex);
        TextView Age = view.findViewById(R.id.age);
        TextView Phone = view.findViewById(R.id.tvPatientPhone);
        TextView Time = view.findViewById(R.id.tvPatientDate);
        Name.setText(item.getName());
        Sex.setText(item.getSex());
        Age.setText(item.getAge());
        Phone.setText(item.getPhone());
        Time.setText(item.getTime());
        return view;
    }

}
