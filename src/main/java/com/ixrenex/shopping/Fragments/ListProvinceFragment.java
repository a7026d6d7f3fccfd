/*
 * Shows the region list and hands the tapped region back to the calling activity. Unlike
 * ListDistrictFragment, it keeps whatever the static arrayList already holds across instances. It
 * starts GetRegionLoader only when that list is empty, so regions loaded earlier in the process
 * are reused. onLoadDataSuccess refills the list in place for the adapter. onItemClick returns the
 * chosen entry as JSON under "SimpleEntry" with RESULT_OK.
 */
package com.ixrenex.shopping.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Adapter.ProvinceAdapter;
import com.ixrenex.shopping.Entry.SimpleEntry;
import com.ixrenex.shopping.ModelsLoader.GetRegionLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ListProvinceFragment
        extends CoreFragment
        implements ModelStatusListener, AdapterView.OnItemClickListener {
    /**
     * Keeps an existing list instead of replacing it, so regions already loaded stay available to
     * the new instance.
     */
    public static ListProvinceFragment newInstance() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        return new ListProvinceFragment();
    }

    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;

    ProvinceAdapter ProvinceAdapter;

    /**
     * Static and shared by every instance; its size decides in onActivityCreated whether a load is
     * needed.
     */
    static ArrayList<SimpleEntry> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mImgBigCLogo.setVisibility(View.VISIBLE);

        ProvinceAdapter = new ProvinceAdapter(getActivity(), arrayList);
        mListview.setAdapter(ProvinceAdapter);
        mListview.setOnItemClickListener(this);

        // An empty list starts a load; with regions already present they show at once, and no
        // loading indicator appears.
        if (arrayList.size() == 0) {
            showLoading();
            GetRegionLoader getRegionLoader = new GetRegionLoader();
            getRegionLoader.setModelStatusListener(this);
            getRegionLoader.start();
        }
    }

    @Override
    public void onLoadDataSuccess(String model, Object object) {

        // Other model names are ignored, and the loading indicator is dismissed only on a match.
        if (model.equalsIgnoreCase("GetRegionLoader")) {
            dismissLoading();

            ArrayList<SimpleEntry> arrayTemp = (ArrayList<SimpleEntry>) object;
            // Refilled in place rather than replaced, because the adapter holds this very list
            // object.
            arrayList.clear();
            arrayList.addAll(arrayTemp);
            ProvinceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position comes from this same list, so checking that it is non-empty is
        // enough before get.
        if (arrayList != null && arrayList.size() != 0) {
            SimpleEntry simpleEntry = arrayList.get(position);
            Gson gson = new Gson();
            Intent returnIntent = new Intent();
            // The JSON string under "SimpleEntry" is the only data returned; the caller rebuilds
            // the entry from it.
            returnIntent.putExtra("SimpleEntry", gson.toJson(simpleEntry));
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();
        }
    }
}
