/*
 * Shows pickup time slots built by TimeHelper and saves the tapped slot in AppDataHelper. The
 * adapter is created in onCreate around a static list, and that list is rebuilt in place on every
 * onResume so the slots reflect the current time. A tap on a "time" entry stores it; any tap then
 * finishes the hosting activity.
 */
package com.ixrenex.shopping.Fragments;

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

import com.ixrenex.shopping.Adapter.PickupTimeAdapter;
import com.ixrenex.shopping.Entry.TimePickupEntry;
import com.ixrenex.shopping.Helper.AppDataHelper;
import com.ixrenex.shopping.Helper.LOG;
import com.ixrenex.shopping.Helper.TimeHelper;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class PickupTimeFragment extends CoreFragment implements AdapterView.OnItemClickListener {
    /**
     * Static and shared; the adapter keeps this same object, so it is refilled in place rather
     * than reassigned.
     */
    static ArrayList<TimePickupEntry> arrayList = new ArrayList<>();
    @InjectView(R.id.listview)
    ListView mListview;
    @InjectView(R.id.imgBigCLogo)
    ImageView mImgBigCLogo;
    @InjectView(R.id.txtHederTitle)
    TextView mTxtHederTitle;

    PickupTimeAdapter pickupTimeAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, since it only needs the activity and the list;
        // onActivityCreated attaches it once mListview is injected.
        pickupTimeAdapter = new PickupTimeAdapter(getActivity(), arrayList);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListview.setAdapter(pickupTimeAdapter);
        mListview.setOnItemClickListener(this);

    }

    @Override

    public void onResume() {
        super.onResume();
        TimeHelper timeHelper = new TimeHelper();
        // Rebuilt on every resume, unlike the other pickup lists, so slots are recomputed each
        // time the page returns to the foreground.
        arrayList.clear();
        arrayList.addAll(timeHelper.getTimeArray());
        pickupTimeAdapter.notifyDataSetChanged();

    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position maps straight into the shared list that the adapter shows.
        TimePickupEntry item = arrayList.get(position);
        // Only entries typed "time" are saved; other types leave the stored pickup time unchanged.
        if (item.getType().equals("time")) {
            LOG.d(getClass().getSimpleName(), "Time selected : " + item.getDateFormated());
            LOG.d(getClass().getSimpleName(), "Day : " + item.getDay());
            LOG.d(getClass().getSimpleName(), "Time : " + item.getName());
            AppDataHelper.getInstance().setPickupTime(item);
        }

        // Runs for every tap, so even a non-time entry closes the screen.
        getActivity().finish();

    }
}
