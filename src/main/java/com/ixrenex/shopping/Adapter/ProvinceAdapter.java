package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * One row per SimpleEntry, showing its name. The adapter keeps the caller's list, so the caller
 * refills it in place and calls notifyDataSetChanged.
 */
public class ProvinceAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SimpleEntry> items;

    public ProvinceAdapter(Context context, ArrayList<SimpleEntry> list) {
        mContext = context;
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SimpleEntry getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView txtTitle;

        ViewHolder(View view) {
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_row, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtTitle.setText(items.get(position).getName());
        return convertView;
    }
}
