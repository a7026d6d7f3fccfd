package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.DistrictStoresData;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * Rows of delivery districts or pickup branches, each showing its name. The adapter keeps the caller's list, so the caller
 * refills it in place and calls notifyDataSetChanged.
 */
public class PickupDeliveryAdapter extends ArrayAdapter<DistrictStoresData> {

    public PickupDeliveryAdapter(Context context, ArrayList<DistrictStoresData> list) {
        super(context, R.layout.item_list_row, R.id.txtTitle, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(getItem(position).getName());
        return view;
    }
}
