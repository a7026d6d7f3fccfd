/*
 * Shows keyword search results in a staggered grid. After the activity is created, it builds the
 * adapter over productList and one SearchLoader that is reused for every search. The search button
 * and the keyboard's search or done action both call performSearch, which clears the list and
 * starts the loader with the field's text. Results come back through onLoadDataSuccess, which
 * appends them only when the page is non-empty and the reported total is larger than what is
 * shown. Tapping a product opens the detail screen with its id.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.ProductDetailActivity;
import com.ixrenex.shopping.Adapter.ProductListAdapter;
import com.ixrenex.shopping.Entry.ProductData;
import com.ixrenex.shopping.Entry.Products;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SearchLoader;
import com.ixrenex.shopping.R;
import com.etsy.android.grid.StaggeredGridView;

import java.util.ArrayList;

public class ProductSearchFragment extends CoreFragment implements ModelStatusListener {

    public static ProductSearchFragment newInstance() {
        return new ProductSearchFragment();
    }

    public ProductSearchFragment() {
    }

    @InjectView(R.id.grid_view)
    StaggeredGridView mGridView;
    @InjectView(R.id.btnBack)
    ImageView btnBack;
    @InjectView(R.id.btnCart)
    ImageView btnCart;

    @InjectView(R.id.edtSearch)
    EditText edtSearch;
    @InjectView(R.id.btnSearch)
    ImageButton btnSearch;

    boolean isLoading = false;
    private ProductListAdapter productAdapter;
    /**
     * The adapter keeps this same list, so it is only cleared and appended in place.
     */
    private ArrayList<ProductData> productList = new ArrayList<ProductData>();
    private Handler handler = new Handler();
    /**
     * Total reported by the last answer; a page is appended only while the list holds fewer items
     * than this.
     */
    private int dataCount = 0;
    int currentPage = 1;
    /**
     * Created once and reused, with the keyword replaced before each start.
     */
    SearchLoader searchLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.product_search, container, false);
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
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissLoading();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissLoading();
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before any search can run, because performSearch notifies it; the
        // injected views are already bound at this point by onCreateView.
        initProductList();
        searchLoader = new SearchLoader();
        searchLoader.setModelStatusListener(this);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Returning true consumes the search or done action; any other action returns
                // false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * The grid is emptied before the text is checked, so a blank search clears the results and
     * hides the loading indicator right away.
     */
    private void performSearch() {
        showLoading();
        productList.clear();
        productAdapter.notifyDataSetChanged();
        // Text made only of spaces is not empty here and is still sent as a keyword.
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            dismissLoading();
        } else {
            searchLoader.setKeyword(edtSearch.getText().toString());
            searchLoader.start();
        }
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // The loading indicator is hidden before the checks, so an empty or dropped answer also
        // hides it.
        dismissLoading();
        if (data == null) {
            isLoading = true;
            return;
        }
        final Products products = (Products) data;
        if (products == null) {
            isLoading = true;
            return;
        }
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

        // performSearch has already emptied the list, so the first answer is appended whenever its
        // count is above 0; a count of 0 drops it.
        if (dataCount <= productList.size()) {
            isLoading = true;
            return;
        }
        productList.addAll(productDatas);
        productAdapter.notifyDataSetChanged();
        isLoading = false;
    }

    void initProductList() {
        // An empty category id is passed because search results are not tied to one category.
        productAdapter = new ProductListAdapter(getActivity(), productList, "");
        productAdapter.setOnClickProduct(new ProductListAdapter.OnClickProduct() {
            @Override
            public void onClick(int position) {
                Intent in = new Intent(getActivity(), ProductDetailActivity.class);
                // The click position indexes productList, the list the adapter shows.
                in.putExtra("product_id", productList.get(position).getProduct_id());
                startActivity(in);
                getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });
        mGridView.setAdapter(productAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Callback type for reacting to a chosen product by its id; this fragment's own clicks open
     * the detail screen directly.
     */
    public interface OnProductListListener {
        void onSelectProduct(String productId);
    }

}
