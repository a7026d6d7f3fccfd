/*
 * Shows a product grid beneath a header that holds a pager of special categories and the current
 * display and sort labels. When the activity is created, a special-category load starts. Its
 * answer reaches onLoadDataSuccess, which fills the pager and posts updateCetagory, and that
 * runnable starts page 1 of products for the category on the current pager page. Product pages
 * come back through the same onLoadDataSuccess under a different key and are appended to
 * productList, which the adapter shares. onScroll asks for the next page near the bottom while
 * nothing is pending and fewer than dataCount items are shown. loadDataWithCat and
 * loadDataWithSort restart the list from page 1 with a new category or sort order.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Adapter.ProductListAdapter;
import com.ixrenex.shopping.Adapter.SpecialCategoryAdapter;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Entry.Products;
import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.ProductListLoader;
import com.ixrenex.shopping.ModelsLoader.SpecialCatListLoader;
import com.ixrenex.shopping.R;
import com.etsy.android.grid.StaggeredGridView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ProductListFragment extends CoreFragment implements ModelStatusListener, AbsListView.OnScrollListener {

    public static ProductListFragment newInstance() {

        if (specialCatList == null) {
            specialCatList = new ArrayList<SpecialCategoryEntry>();
        }

        return new ProductListFragment();
    }

    public ProductListFragment() {
    }

    /**
     * Static, so every instance shares one list, and a new instance starts with the entries an
     * earlier one left until the next special-category answer replaces them.
     */
    private static ArrayList<SpecialCategoryEntry> specialCatList = new ArrayList<SpecialCategoryEntry>();

    private View header;

    @InjectView(R.id.grid_view)
    StaggeredGridView mGridView;

    private CirclePageIndicator mIndicator;
    private ViewPager mPager;

    private ProductListAdapter productAdapter;
    View mViewSelecteCat, mViewSelecteSort;
    private TextView txtDisplayBy, txtSortBy;
    /**
     * Category used until the pager or a menu choice picks another; the adapter is built with it
     * and told of it again each time a page is appended.
     */
    String lastCatId = "81";
    /**
     * Set true whenever a request starts or an answer ends paging, and set false only after a page
     * is appended, so onScroll never starts a second request and stops asking once the data runs
     * out.
     */
    boolean isLoading = false;

    /**
     * Sort key and direction kept across category changes; only loadDataWithSort replaces them,
     * and every later page request copies them.
     */
    private String orderByKey = "name";
    private String orderDir = "desc";
    private ProductListLoader productListLoader;
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ProductData> productList = new ArrayList<ProductData>();
    private Handler handler = new Handler();
    /**
     * Total reported by the last product answer; paging stops once productList holds this many
     * items.
     */
    private int dataCount = 0;
    /**
     * True after a menu category load, which makes updateCetagory do nothing so pager swipes
     * cannot replace that category; loadDataWithSort sets it back to false.
     */
    private boolean iSLoadWithMenu = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is inflated without being attached and is read in onViewCreated, so it must
        // exist before that callback runs.
        header = inflater.inflate(R.layout.pagerview, container, false);
        View mainView = inflater.inflate(R.layout.product_list, container, false);
        ButterKnife.inject(this, mainView);
        return mainView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = (ViewPager) header.findViewById(R.id.pager);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        // The pager height keeps a 640:360 ratio to the screen width, for example 1080 px wide
        // gives 1080 * 360 / 640 = 607 px after integer division.
        mPager.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels, metrics.widthPixels * 360 / 640));
        mIndicator = (CirclePageIndicator) header.findViewById(R.id.indicator);

        mViewSelecteCat = header.findViewById(R.id.viewSelecteCat);
        mViewSelecteSort = header.findViewById(R.id.viewSelecteSort);

        txtDisplayBy = (TextView) header.findViewById(R.id.txtDisplayBy);
        txtSortBy = (TextView) header.findViewById(R.id.txtSortBy);

        // The header goes into the grid before the adapter is set.
        mGridView.addHeaderView(header);

        productAdapter = new ProductListAdapter(getActivity(), productList, lastCatId);
        productAdapter.setOnClickProduct(new ProductListAdapter.OnClickProduct() {
            @Override
            public void onClick(int position) {
                Intent in = new Intent(getActivity(), ProductDetailActivity.class);
                // The click position is used directly as an index into productList, the list the
                // adapter shows.
                in.putExtra("product_id", productList.get(position).getProduct_id());
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });
        mGridView.setAdapter(productAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A delayed reload posted by a page change is cancelled, so no product load starts after
        // the fragment has stopped.
        dismissLoading();
        handler.removeCallbacks(updateCetagory);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissLoading();
        handler.removeCallbacks(updateCetagory);
        // Resetting sets mGridView to null, which onLoadDataSuccess checks before touching any
        // view.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A special-category load starts each time the activity is created, and its answer arrives
        // with the key "SpecialCatListLoader".
        SpecialCatListLoader specialCatListLoader = new SpecialCatListLoader();
        specialCatListLoader.setModelStatusListener(this);
        specialCatListLoader.start();
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // An answer that arrives after the views were reset on detach finds nothing to fill.
        if (mGridView == null) return;
        dismissLoading();
        // Only this key is treated as the special-category answer; any other key is handled as a
        // page of products.
        if (key.equalsIgnoreCase("SpecialCatListLoader")) {
            // The static list is refilled in place, because both the pager adapter and
            // updateCetagory read it.
            specialCatList.clear();
            specialCatList.addAll((ArrayList<SpecialCategoryEntry>) data);
            // The pager gets its adapter before the product load is posted, because updateCetagory
            // reads the pager's current item.
            initPager();
            initProductList();
        }else {
            // Each early return leaves isLoading true, so an empty page or a full list ends
            // scrolling loads until a restart appends a page again.
            if (data == null) {
                isLoading = true;
                return;
            }
            final Products products = (Products) data;
            if (products == null) {
                isLoading = true;
                return;
            }
            // dataCount is updated before the checks, so even a page that is dropped sets the new
            // total.
            dataCount = products.getCount();

            ArrayList<ProductData> productDatas = products.getData();
            if (productDatas == null) {
                isLoading = true;
                return;
            }

            if (productDatas.size() == 0) {
                isLoading = true;
                return;
            }

            // For example, a count of 20 with 20 items already shown drops the page, while 20 with
            // 10 shown appends it.
            if (dataCount <= productList.size()) {
                isLoading = true;
                return;
            }
            productList.addAll(productDatas);
            productAdapter.setCatId(lastCatId);
            productAdapter.notifyDataSetChanged();
            // The scroll listener is attached only once a page has arrived; every restart detaches
            // it until the next page.
            mGridView.setOnScrollListener(this);
            isLoading = false;
        }
    }

    /**
     * The first product load runs only while the list is empty and there is a special category to
     * show. A later special-category response keeps the products already shown.
     */
    void initProductList() {
        if (productList.size() <= 0 && specialCatList.size() > 0) {
            handler.post(updateCetagory);
        }
    }

    void initPager() {
        SpecialCategoryAdapter mAdapter = new SpecialCategoryAdapter(getChildFragmentManager(), specialCatList);
        mPager.setAdapter(mAdapter);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reload the products shortly after the selected category settles
                handler.removeCallbacks(updateCetagory);
                // Because any earlier post is removed first, swiping across three pages within a
                // second starts just one load, for the page where the pager stops.
                handler.postDelayed(updateCetagory, 1000);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The indicator is tied to the pager after its listener is set, and page changes reach the
        // code above through the indicator.
        mIndicator.setViewPager(mPager);
    }

    /**
     * Restarts the list for the category on the current pager page. It needs a non-empty
     * specialCatList, which initProductList checks before posting and which page selection
     * implies.
     */
    private Runnable updateCetagory = new Runnable() {
        public void run() {
            if( !iSLoadWithMenu ) {
                showLoading();
                // Scrolling is detached while the list is emptied, so no next-page request for the
                // old list can start before page 1 returns.
                mGridView.setOnScrollListener(null);
                lastCatId = specialCatList.get(mPager.getCurrentItem()).getCategory_id();
                productList.clear();
                productAdapter.notifyDataSetChanged();

                // A page still on its way for the old category or sort is no longer wanted.
                if (productListLoader != null) productListLoader.setModelStatusListener(null);
                productListLoader = new ProductListLoader();
                productListLoader.setModelStatusListener(ProductListFragment.this);
                productListLoader.setSortBy(orderByKey);
                productListLoader.setDir(orderDir);
                isLoading = true;
                productListLoader.setPage(1);
                productListLoader.setCatId(lastCatId);
                productListLoader.start();
                // The display label follows the pager page that supplied the category.
                txtDisplayBy.setText(specialCatList.get(mPager.getCurrentItem()).getName());
            }
        }
    };

    /**
     * Restarts the list from page 1 for a category and title given by the caller, keeping the
     * current sort order. The flag it sets stops later pager selections from overriding this
     * category.
     */
    public void loadDataWithCat(String catId, String title) {
        iSLoadWithMenu = true;
        showLoading();
        mGridView.setOnScrollListener(null);

        lastCatId = catId;
        productList.clear();
        productAdapter.notifyDataSetChanged();

        // A page still on its way for the old category or sort is no longer wanted.
        if (productListLoader != null) productListLoader.setModelStatusListener(null);
        productListLoader = new ProductListLoader();
        productListLoader.setModelStatusListener(ProductListFragment.this);
        productListLoader.setSortBy(orderByKey);
        productListLoader.setDir(orderDir);
        isLoading = true;
        productListLoader.setPage(1);
        txtDisplayBy.setText(title);
        productListLoader.setCatId(lastCatId);
        productListLoader.start();
    }

    /**
     * Restarts the list from page 1 in the current category with a new sort order. The order is
     * stored in the fields so that later pages and pager reloads use it too. It also clears the
     * menu flag so pager selection can reload again.
     */
    public void loadDataWithSort(String sortKey, String sortDir, String title) {
        iSLoadWithMenu = false;
        showLoading();
        mGridView.setOnScrollListener(null);


        productList.clear();
        productAdapter.notifyDataSetChanged();

        // A page still on its way for the old category or sort is no longer wanted.
        if (productListLoader != null) productListLoader.setModelStatusListener(null);
        productListLoader = new ProductListLoader();
        productListLoader.setModelStatusListener(ProductListFragment.this);
        productListLoader.setCatId(lastCatId);
        isLoading = true;
        productListLoader.setPage(1);
        orderByKey = sortKey;
        orderDir = sortDir;
        productListLoader.setSortBy(orderByKey);
        productListLoader.setDir(orderDir);
        productListLoader.start();
        txtSortBy.setText(title);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // A pending request, or an answer that ended paging, blocks any further request.
        if(isLoading)return;

        // Once dataCount items are shown, no further page is requested.
        if( dataCount <= productList.size() ) return;

        // Loading starts when the last visible item is within 4 of the end; for example 20 + 7 =
        // 27 against 30 - 4 = 26 triggers a request.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 4) {
            // The new loader starts from the previous loader's page and is then moved on by
            // setPageIncrement, so page numbers carry across loaders; with no earlier loader it
            // starts from 1.
            int page = 1;
            if (productListLoader != null) {
                page = productListLoader.getPage();
            }

            productListLoader = new ProductListLoader();
            productListLoader.setModelStatusListener(this);
            productListLoader.setCatId(lastCatId);
            productListLoader.setSortBy(orderByKey);
            productListLoader.setDir(orderDir);

            showLoading();
            isLoading = true;
            productListLoader.setPage(page);
            productListLoader.setPageIncrement();
            productListLoader.start();
        }
    }
}
