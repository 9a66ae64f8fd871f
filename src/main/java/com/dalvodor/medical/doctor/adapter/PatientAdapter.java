/*
 * Supplies patient rows to an AdapterView through ArrayAdapter. Each getView call looks up the
 * PatientItem at the given position and copies its name, sex, age, phone and time into the row's
 * text views.
 */
package com.dalvodor.medical.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.view.PatientItem;

import java.util.List;

public class PatientAdapter extends ArrayAdapter {

    public PatientAdapter(@NonNull Context context, int resource, List<PatientItem> list) {
        super(context, resource, list);
    }

    @Override
    public View getView(int position, @androidx.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
        // getItem returns Object because the adapter is raw-typed, hence the cast; the list passed
        // in must hold only PatientItem or this cast throws.
        PatientItem patientItem = (PatientItem) getItem(position);
        // A fresh row is inflated from item_patient on each call, independent of convertView, so
        // every returned view holds only this position's data.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_patient, null);
        ImageView patientAvatarIv = view.findViewById(R.id.civPatientAvatar);
        TextView nameTv = view.findViewById(R.id.name);
        TextView sexTv = view.findViewById(R.id.sex);
        TextView ageTv = view.findViewById(R.id.age);
        TextView phoneTv = view.findViewById(R.id.tvPatientPhone);
        TextView timeTv = view.findViewById(R.id.tvPatientDate);
        nameTv.setText(patientItem.getName());
        sexTv.setText(patientItem.getSex());
        ageTv.setText(patientItem.getAge());
        phoneTv.setText(patientItem.getPhone());
        timeTv.setText(patientItem.getTime());

        return view;
    }
}
