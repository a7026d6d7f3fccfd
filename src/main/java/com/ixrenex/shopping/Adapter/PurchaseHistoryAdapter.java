/*
 * Adapts past-order summaries into item_purchase_history rows, reusing inflated rows through a
 * ViewHolder kept in each row's tag. Each getView writes the order id, the order date as shown
 * text and the grand total formatted by UnitHelper.
 */
package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.PurchaseHistoryData;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * One row per past order: order number, order date and grand total.
 */
public class PurchaseHistoryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference and getCount reads it on every call, so the caller
     * refills it and then calls notifyDataSetChanged.
     */
    private ArrayList<PurchaseHistoryData> items;

    public PurchaseHistoryAdapter(Context context, ArrayList<PurchaseHistoryData> list) {
        mContext = context;
        items = list;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PurchaseHistoryData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the three text views of one row, so they are looked up once per inflated row.
     */
    static class ViewHolder {
        TextView txtOrderId;
        TextView txtDetail;
        TextView txtGrandTotal;

        ViewHolder(View view) {
            txtOrderId = (TextView) view.findViewById(R.id.txtOrderId);
            txtDetail = (TextView) view.findViewById(R.id.txtDetail);
            txtGrandTotal = (TextView) view.findViewById(R.id.txtGrandTotal);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        PurchaseHistoryData item = items.get(position);
        // Only a new row is inflated and tagged; a recycled one already carries its holder, and
        // all three fields are overwritten below, so no old values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtOrderId.setText(item.getCusOrderId());
        holder.txtDetail.setText(item.getOrderDate());
        holder.txtGrandTotal.setText(UnitHelper.getCurrentcy(item.getGrandTotal()));
        return convertView;
    }
}
