/*
 * Shows the districts of one region in a list and hands the tapped one back to the calling
 * activity. onActivityCreated binds an adapter to the static arrayList. If a "regionId" argument
 * is present, it starts GetDistrictLoader with this fragment as listener; otherwise it closes the
 * host activity. onLoadDataSuccess refills the shared list in place and refreshes the adapter.
 * onItemClick sends the chosen entry back as JSON under "SimpleEntry" with RESULT_OK. Because the
 * list is static, every instance in the process reads and writes the same one.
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
import com.ixrenex.shopping.ModelsLoader.GetDistrictLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ListDistrictFragment
        extends CoreFragment
        implements ModelStatusListener , AdapterView.OnItemClickListener  {
    /**
     * Swaps in a new empty shared list on each call, so a new fragment never starts with districts
     * from an earlier region.
     */
    public static ListDistrictFragment newInstance() {
        arrayList = new ArrayList<>();
        return new ListDistrictFragment();
    }

    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;

    ProvinceAdapter ProvinceAdapter;

    /**
     * Static, so it is shared by all instances and outlives any one of them; the adapter is built
     * on this object, which is why updates change its contents instead of reassigning it.
     */
    static ArrayList<SimpleEntry> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // page_listview must contain listview, imgBigCLogo and txtHederTitle, since the injector
        // requires all three.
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

        Bundle bundle = getArguments();
        // Both checks are needed: getArguments() is null when no arguments were set, and a bundle
        // without "regionId" gives no region to query; in either case the host activity is closed.
        if (bundle != null && bundle.containsKey("regionId")) {
            // The loading indicator stays up until onLoadDataSuccess matches this loader's name.
            showLoading();
            GetDistrictLoader getDistrictLoader = new GetDistrictLoader();
            getDistrictLoader.setRegionId(bundle.getString("regionId"));
            getDistrictLoader.setModelStatusListener(this);
            getDistrictLoader.start();
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onLoadDataSuccess(String model, Object object) {

        // Only results named "GetDistrictLoader", with case ignored, are taken; any other model
        // name leaves both the list and the loading indicator untouched.
        if (model.equalsIgnoreCase("GetDistrictLoader")) {
            dismissLoading();

            // Clearing and then calling addAll keeps the list object the adapter holds, so
            // notifyDataSetChanged redraws it; for example, 3 old rows and 5 results leave exactly
            // those 5.
            ArrayList<SimpleEntry> arrayTemp = (ArrayList<SimpleEntry>) object;
            arrayList.clear();
            arrayList.addAll(arrayTemp);
            ProvinceAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // position indexes the same list the adapter shows, so a non-empty list is the only guard
        // before get.
        if (arrayList != null && arrayList.size() != 0) {
            SimpleEntry simpleEntry = arrayList.get(position);

            Gson gson = new Gson();
            Intent returnIntent = new Intent();
            // The entry travels as a Gson JSON string, so the receiver has to parse it back into a
            // SimpleEntry under the same key.
            returnIntent.putExtra("SimpleEntry", gson.toJson(simpleEntry));
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
            getActivity().finish();

        }
    }
}
