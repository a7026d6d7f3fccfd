/*
 * Adapts a flat list of pickup entries into two kinds of rows chosen by each entry's type. "date"
 * entries inflate item_list_header and all others inflate item_list_row, and both kinds show the
 * entry's name in txtTitle.
 */
package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * Rows built by TimeHelper: "date" entries are shown as day headers, "time" entries as the time
 * slots under them.
 */
public class PickupTimeAdapter extends BaseAdapter {
    /**
     * Type values must lie between 0 and getViewTypeCount() minus one, so that ListView keeps
     * separate recycling pools for headers and time rows.
     */
    private static final int TYPE_DATE = 0;
    private static final int TYPE_TIME = 1;

    private Context mContext;
    private ArrayList<TimePickupEntry> items;

    public PickupTimeAdapter(Context context, ArrayList<TimePickupEntry> list) {
        mContext = context;
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimePickupEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact "date" type is a header; any other type, including null, gives a time row.
        return "date".equals(items.get(position).getType()) ? TYPE_DATE : TYPE_TIME;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimePickupEntry item = items.get(position);
        // A recycled convertView comes from the pool of the same view type, so it already has the
        // right layout and only its title is reset.
        if (convertView == null) {
            int layout = getItemViewType(position) == TYPE_DATE ? R.layout.item_list_header : R.layout.item_list_row;
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
        }
        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        txtTitle.setText(item.getName());
        return convertView;
    }
}
