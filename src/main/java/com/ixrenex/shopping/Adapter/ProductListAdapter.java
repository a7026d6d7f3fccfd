/*
 * Shows a product list in which each row gets the product name, its price, an optional special
 * price with the amount saved, the product's small image, and a category banner shared by all
 * rows. The banner drawable id is looked up from the category id in the constructor and again in
 * setCatId. getView recycles rows through the tagged ViewHolder and resets every view state it
 * sets. Taps on a row are passed to the registered OnClickProduct as the row position.
 */
package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<ProductData> items;
	private OnClickProduct onClickItem;
	int bannerId=0;
	
	
	
	public ProductListAdapter(Context context, ArrayList<ProductData> productList, String lastCatId) {
		mContext = context;
		items = productList;
		LOG.d("lastCatId", "ProductListAdapter : lastCatId : " + lastCatId);
		// category banner drawable, 0 if none exists
		bannerId = context.getResources().getIdentifier("ico_label_" + lastCatId, "drawable", context.getPackageName());

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public ProductData getItem(int position) {
		return items.get(position);
	}

	/**
	 * Uses the product id as a number when it parses as a long, else 0. For example, "1234" gives
	 * 1234 and an empty id gives 0.
	 */
	@Override
	public long getItemId(int position) {
		long id = 0;
		try {
			id = Long.parseLong(getItem(position).getProduct_id());

		} catch (Exception e) {

		}

		return id;
	}

	static class ViewHolder {
		@InjectView(R.id.img)
		ImageView img;
		@InjectView(R.id.imgBanner)
		ImageView imgBanner;
		@InjectView(R.id.txtTitle)
		TextView txtTitle;
		@InjectView(R.id.txtDiscount)
		TextView txtDiscount;
		@InjectView(R.id.viewDiscount)
		LinearLayout viewDiscount;
		@InjectView(R.id.txtDetail)
		TextView txtDetail;
		@InjectView(R.id.txtSpecDetail)
		TextView txtSpecDetail;
		@InjectView(R.id.viewSpecPrice)
		LinearLayout viewSpecPrice;
		@InjectView(R.id.viewMainProduct)
		LinearLayout viewMainProduct;

		ViewHolder(View view) {

			ButterKnife.inject(this, view);
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ProductData item = items.get(position);

		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		}

		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.txtTitle.setText(item.getName());

		double oriPrice = 0;
		try {

			// Copying the title's flags onto the price first clears any strike-through left by a
			// recycled row that had a special price.
			holder.txtDetail.setPaintFlags(holder.txtTitle.getPaintFlags());
			// An unparsable price stays 0 and is shown as 0.00.
			oriPrice = Double.parseDouble(item.getPrice());
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.txtDetail.setText(UnitHelper.getCurrentcy(String.format("%.2f", oriPrice)));
		if (bannerId != 0) {
			holder.imgBanner.setVisibility(View.VISIBLE);
			holder.imgBanner.setImageResource(bannerId);
		}
		else {
			holder.imgBanner.setVisibility(View.GONE);
		}
		// Without a special price, both the discount and special price views are hidden and the
		// regular price stays unstruck.
		if (TextUtils.isEmpty(item.getSpecialPrice())) {
			holder.viewDiscount.setVisibility(View.GONE);
			holder.viewSpecPrice.setVisibility(View.GONE);

		} else {
			try {
				double specPrice = Double.parseDouble(item.getSpecialPrice());
				// The saving is the regular price minus the special one. For example, 120 and
				// 99.50 show 99.50 as the special price and 20.50 as the discount. If the special
				// price does not parse, nothing is struck and both views are hidden.
				double saveTemp = oriPrice - specPrice;
				holder.txtSpecDetail.setText(UnitHelper.getCurrentcy(String.format("%.2f", specPrice)));
				holder.txtDetail.setPaintFlags(holder.txtDetail.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.viewSpecPrice.setVisibility(View.VISIBLE);
				holder.viewDiscount.setVisibility(View.VISIBLE);
				holder.txtDiscount.setText(UnitHelper.getCurrentcy(String.format("%.2f", saveTemp)));
			} catch (Exception e) {
				holder.viewDiscount.setVisibility(View.GONE);
				holder.viewSpecPrice.setVisibility(View.GONE);
			}

		}

		AppController.getInstance().getImageLoader()
				.get(item.getSmall_image(), ImageLoader.getImageListener(holder.img, R.drawable.ico_logo_bigc, R.drawable.ico_logo_bigc));

		// The position travels in the tag so the listener reports the row being shown now. A
		// failed cast or a missing listener makes the tap do nothing.
		holder.viewMainProduct.setTag(position);
		holder.viewMainProduct.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					int position = (Integer) v.getTag();
					if (onClickItem != null) {
						onClickItem.onClick(position);
					}
				} catch (Exception e) {
				}
			}
		});

		return convertView;
	}

	public void setOnClickProduct(OnClickProduct onClickItem) {
		this.onClickItem = onClickItem;
	}

	public interface OnClickProduct {
		void onClick(int position);
	}
	/**
	 * Changes the banner only for rows bound after this call, since it does not redraw. An
	 * exception during the lookup keeps the previous bannerId.
	 */
	public void setCatId(String catId)
	{
		try
		{
		
			LOG.d("lastCatId", "setCatId : lastCatId : " + catId);
			if(mContext!=null)
			{
				bannerId = mContext.getResources().getIdentifier("ico_label_" + catId, "drawable", mContext.getPackageName());

			}
		}
		catch(Exception ex)
		{
			
		}
	}

}
