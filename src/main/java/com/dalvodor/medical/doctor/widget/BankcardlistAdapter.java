/*
 * Gives a list widget its rows from a list of bank cards. It inflates item_bank_card only when no
 * recycled row is passed in, then fills the bank, the card type and a masked card number.
 */
package com.dalvodor.medical.doctor.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvodor.medical.doctor.R;
import com.dalvodor.medical.doctor.bean.BankCardListBean;

import java.util.List;

/** The rows of the bank card list: the bank, the card type and the card number's last four digits. */
public class BankcardlistAdapter extends BaseAdapter {

    private final Context context;
    private final List<BankCardListBean.DataBean> list;

    public BankcardlistAdapter(Context context, List<BankCardListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position indexes straight into the list; the position is also used as the row id.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every text in it is overwritten below, so no earlier
        // card's values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        }
        BankCardListBean.DataBean card = list.get(position);
        // A null number counts as empty. "6222021234" shows as "**** **** **** 1234"; four digits
        // or fewer are shown whole, so "12" becomes "**** **** **** 12".
        String num = card.getCardNum() == null ? "" : card.getCardNum();
        ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText(card.getBank());
        ((TextView) convertView.findViewById(R.id.tv_bank_type)).setText(card.getCardType());
        ((TextView) convertView.findViewById(R.id.tv_bank_num)).setText("**** **** **** " + (num.length() > 4 ? num.substring(num.length() - 4) : num));
        return convertView;
    }
}
