/*
 * Fills the cart list rows from a CartInfoItems list it shares with its caller and edits in place.
 * getView reuses rows through the tagged ViewHolder, writes the name, unit price, quantity and row
 * total, loads the product image and sets which controls show. Add and minus change an item's
 * quantity and redraw, tapping a quantity toggles the add and minus panel for every row, and
 * remove only reports the position to the listener. setShowOnly hides the remove button and never
 * makes that panel visible.
 */
package com.ixrenex.shopping.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.CartInfoItems;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.UnitHelper;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class CartMenuItemAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * This is the caller's own list, so quantity edits made here are seen through it and through
	 * getItems.
	 */
	private ArrayList<CartInfoItems> items;
	private CartMenuItemListener cartMenuItemListener;
	private boolean showOnly;

	static class ViewHolder {
		@InjectView(R.id.img)
		ImageView mImg;
		@InjectView(R.id.txtTitle)
		TextView mTxtTitle;
		@InjectView(R.id.txtSubTitle)
		TextView mTxtSubTitle;
		@InjectView(R.id.btnAdd)
		ImageButton mBtnAdd;
		@InjectView(R.id.btnMinus)
		ImageButton mBtnMinus;
		@InjectView(R.id.viewAddition)
		LinearLayout mViewAddition;
		@InjectView(R.id.btnRemove)
		ImageButton mBtnRemove;
		@InjectView(R.id.txtQty)
		TextView mTxtQty;
		@InjectView(R.id.txtTotalPrice)
		TextView txtTotalPrice;

		ViewHolder(View view) {

			ButterKnife.inject(this, view);
		}

	}

	/**
	 * One flag covers the whole list, so a tap on any quantity shows or hides the panel on every
	 * row.
	 */
	boolean isShowAddMinus = false;

	public CartMenuItemAdapter(Context context, ArrayList<CartInfoItems> productList) {
		mContext = context;
		items = productList;
		labelPrice = mContext.getString(R.string.txt_price)+" ";
		labelTotalPrice=mContext.getString(R.string.txt_label_price)+" ";
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	OnClickListener onClickListenerShowAddMinus = new OnClickListener() {

		@Override
		public void onClick(View v) {

			isShowAddMinus = !isShowAddMinus;
			notifyDataSetChanged();
		}
	};

	public ArrayList<CartInfoItems> getItems() {
		return items;
	}

	private String labelTotalPrice="";
	private String labelPrice;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		CartInfoItems item = items.get(position);

		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_cart_menu_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		}
		else
		{
			// Recycled rows keep their holder in the tag. Each field below is set on every call
			// because it may still show another item.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.mTxtTitle.setText(item.getName());
		holder.mTxtSubTitle.setText(labelPrice+UnitHelper.getCurrentcy((item.getPrice())));

		holder.mTxtQty.setText(item.getQty());
		holder.txtTotalPrice.setText(labelTotalPrice + UnitHelper.getCurrentcy(item.getRow_total()));
		String imgUrl = AppDataHelper.getInstance().getLinkImg(item.getProduct_id());
		AppController.getInstance().getImageLoader()
				.get(imgUrl, ImageLoader.getImageListener(holder.mImg, R.drawable.ico_logo_bigc, R.drawable.ico_logo_bigc));

		if (showOnly) {
			holder.mBtnRemove.setVisibility(View.GONE);
		} else {

			// An unparsable price counts as 0, so that item is treated as free.
			float tempPrice = 0;
			try {
				tempPrice = Float.parseFloat(item.getPrice());
			} catch (Exception e) {

			}
			// free items cannot be removed
			if (tempPrice == 0) {
				holder.mBtnRemove.setVisibility(View.INVISIBLE);
			}
			else
			{
				holder.mBtnRemove.setVisibility(View.VISIBLE);
			}
		}

		if (isShowAddMinus) {
			if (!showOnly) {
				holder.mViewAddition.setVisibility(View.VISIBLE);
			}
		} else {
			holder.mViewAddition.setVisibility(View.GONE);
		}
		
		
		// The shared listeners read the row index from the tag, which is rewritten on each bind
		// because recycled buttons change position.
		holder.mBtnRemove.setTag(position);
		holder.mBtnRemove.setOnClickListener(onClickListenerRemove);
		holder.mBtnAdd.setTag(position);
		holder.mBtnAdd.setOnClickListener(onClickListenerAdd);
		holder.mBtnMinus.setTag(position);
		holder.mBtnMinus.setOnClickListener(onClickListenerMinus);
		holder.mTxtQty.setOnClickListener(onClickListenerShowAddMinus);
		return convertView;
	}

	OnClickListener onClickListenerAdd = new OnClickListener() {

		@Override
		public void onClick(View v) {

			int position;
			try {
				position = (Integer) v.getTag();
			} catch (Exception e) {
				return;
			}
			int qty = 0;
			try {
				qty = Integer.valueOf(items.get(position).getQty());
			} catch (Exception e) {

			}
			// A missing or unparsable quantity starts at 0, so a tap gives 1. "99" becomes 100 and
			// is clamped to 99.
			qty++;
			if (qty > 99) {
				qty = 99;
			}

			items.get(position).setQty(String.valueOf(qty));
			notifyDataSetChanged();
		}
	};
	OnClickListener onClickListenerMinus = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int position;
			try {
				position = (Integer) v.getTag();
			} catch (Exception e) {
				return;
			}
			int qty = 0;
			try {
				qty = Integer.valueOf(items.get(position).getQty());
			} catch (Exception e) {

			}
			// The floor is 1, so minus never empties a row: "1" goes to 0 and back to 1, and an
			// unparsable quantity ends at 1 too.
			qty--;
			if (qty < 1) {
				qty = 1;
			}

			items.get(position).setQty(String.valueOf(qty));
			notifyDataSetChanged();
		}
	};

	/**
	 * The adapter neither removes the item nor redraws, so the listener must do both. With no
	 * listener or a non-integer tag, the tap does nothing.
	 */
	OnClickListener onClickListenerRemove = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				int position = (Integer) v.getTag();

				if (cartMenuItemListener != null) {
					cartMenuItemListener.onClickRemove(position);
				}
			} catch (Exception e) {
			}
		}
	};

	public void setOnCartMenuItemListener(CartMenuItemListener cartMenuItemListener) {

		this.cartMenuItemListener = cartMenuItemListener;
	}

	public interface CartMenuItemListener {
		void onClickRemove(int position);
	}

	/**
	 * The next getView calls use this value; nothing is redrawn here.
	 */
	public void setShowOnly(boolean showOnly) {
		this.showOnly = showOnly;
	}

}
