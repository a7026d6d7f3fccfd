package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * One row per SimpleEntry, showing its name. The adapter keeps the caller's list, so the caller
 * refills it in place and calls notifyDataSetChanged.
 */
public class ProvinceAdapter extends ArrayAdapter<SimpleEntry> {

    public ProvinceAdapter(Context context, ArrayList<SimpleEntry> list) {
        super(context, R.layout.item_list_row, R.id.txtTitle, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(getItem(position).getName());
        return view;
    }
}
