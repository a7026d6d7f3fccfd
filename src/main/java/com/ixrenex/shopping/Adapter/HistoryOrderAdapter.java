/*
 * Adapts the ordered items of one order to a ListView, inflating item_history_order rows and
 * reusing them through a ViewHolder kept in the row tag. The price labels are read from resources
 * once in the constructor. Each getView fills in name, labelled unit price, quantity and labelled
 * row total. It then asks the shared Volley ImageLoader for the product image by product id.
 */
package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.CartInfoItems;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * Read-only rows of the items of one past order: image, name, unit price, quantity and row total.
 */
public class HistoryOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference and read on every call, so changes to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<CartInfoItems> items;
    private String labelPrice;
    private String labelTotalPrice;

    public HistoryOrderAdapter(Context context, ArrayList<CartInfoItems> list) {
        mContext = context;
        items = list;
        // Each label ends with a space so the formatted amount can be appended directly.
        labelPrice = mContext.getString(R.string.txt_price) + " ";
        labelTotalPrice = mContext.getString(R.string.txt_label_price) + " ";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CartInfoItems getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the five child views of one row, so findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        ImageView img;
        TextView txtTitle;
        TextView txtSubTitle;
        TextView txtQty;
        TextView txtTotalPrice;

        ViewHolder(View view) {
            img = (ImageView) view.findViewById(R.id.img);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtSubTitle = (TextView) view.findViewById(R.id.txtSubTitle);
            txtQty = (TextView) view.findViewById(R.id.txtQty);
            txtTotalPrice = (TextView) view.findViewById(R.id.txtTotalPrice);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CartInfoItems item = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the ViewHolder that the inflating branch stored in
            // its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtTitle.setText(item.getName());
        holder.txtSubTitle.setText(labelPrice + UnitHelper.getCurrentcy(item.getPrice()));
        holder.txtQty.setText(item.getQty());
        // A missing row total clears the field, since a recycled row may still show the previous
        // item's total.
        if (item.getRow_total() != null) {
            holder.txtTotalPrice.setText(labelTotalPrice + UnitHelper.getCurrentcy(item.getRow_total()));
        } else {
            holder.txtTotalPrice.setText("");
        }
        String imgUrl = AppDataHelper.getInstance().getLinkImg(item.getProduct_id());
        // The listener shows ico_logo_bigc while loading and on error, replacing the recycled
        // row's old image; requests go through the application's shared queue and its 20-entry
        // cache.
        AppController.getInstance().getImageLoader()
                .get(imgUrl, ImageLoader.getImageListener(holder.img, R.drawable.ico_logo_bigc, R.drawable.ico_logo_bigc));
        return convertView;
    }
}
