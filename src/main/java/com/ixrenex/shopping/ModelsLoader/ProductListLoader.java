package com.ixrenex.shopping.ModelsLoader;

import android.text.TextUtils;

import com.ixrenex.shopping.Api;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Entry.Products;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Loads one page of a category's products. When a pickup option is set, out-of-stock items are
 * removed, and a page with nothing left is skipped by requesting the next one.
 */
public class ProductListLoader extends ModelMaster
{
	String catId = "81";
	String sortBy = "name";
	String dir = "desc";
	/**
	 * Page number sent to the API. It starts at 1 and only grows through setPageIncrement.
	 */
	int page = 1;

	@Override
	public String getURL()
	{
		return Api.getProductByCat(page, getCatId(), getSortBy(), getDir());
	}

	public int getPage()
	{
		return page;
	}

	public void setPage(int page)
	{
		this.page = page;
	}

	public String getCatId()
	{
		return catId;
	}

	public void setCatId(String catId)
	{
		this.catId = catId;
	}

	public String getSortBy()
	{
		return sortBy;
	}

	public void setSortBy(String sortBy)
	{
		this.sortBy = sortBy;
	}

	public String getDir()
	{
		return dir;
	}

	public void setDir(String dir)
	{
		this.dir = dir;
	}

	@Override
	protected void onLoadDataSuccess(Object obj)
	{
		try
		{
			String json = obj.toString();
			// Strip byte order mark
			json = json.replace("\uFEFF", "");

			Products products = new Gson().fromJson(json, Products.class);

			ArrayList<ProductData> arr = products.getData();
			// An empty page goes to the listener unfiltered, so paging stops here instead of
			// requesting further pages.
			if (arr.size() == 0)
			{
				super.onLoadDataSuccess(products);
				return;

			}
			else
			{
				// When a pickup option is set, only in-stock products are shown
				if (!TextUtils.isEmpty(AppDataHelper.getInstance().getPickupAt()))
				{
					// Not accept out of stock
					ArrayList<ProductData> newArr = new ArrayList<ProductData>();
					for (ProductData item : arr)
					{
						// A stock quantity of zero or below counts as out of stock.
						if (item.getStockqty() > 0)
							newArr.add(item);
					}

					// Nothing in stock on this page: load the next one
					if (newArr.size() == 0)
					{

						// The page must advance before start() so getURL builds the next page's URL;
						// for example, an all out-of-stock page 3 leads to a request for page 4. The
						// listener hears nothing for the skipped page.
						setPageIncrement();

						start();
						return;
					}

					products.setData(newArr);
				}
			}

			super.onLoadDataSuccess(products);
		}
		catch (Exception e)
		{
			// An empty or malformed reply, or one without a data array, is reported as a failure.
			super.onLoadDataFailed(e.getMessage());
		}
	}

	public void setPageIncrement()
	{
		page++;
	}

}
