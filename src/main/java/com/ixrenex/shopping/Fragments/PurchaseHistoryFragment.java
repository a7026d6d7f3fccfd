/*
 * Shows a list of past purchases and opens a detail screen for a tapped entry. onCreateView
 * inflates the layout, injects the views and builds the adapter over the datas list, and
 * onViewCreated attaches that adapter to the list view. onActivityCreated shows a loading
 * indicator and starts a loader for all purchase history. Both this loader and the per-item detail
 * loader report back through onLoadDataSuccess, which tells their results apart by key string.
 */
package com.ixrenex.shopping.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Adapter.PurchaseHistoryAdapter;
import com.ixrenex.shopping.Entry.HistoryDetailData;
import com.ixrenex.shopping.Entry.PurchaseHistoryData;
import com.ixrenex.shopping.ModelsLoader.AllPurchaseHistoryLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.PurchaseHistoryDetailLoader;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

public class PurchaseHistoryFragment extends CoreFragment implements ModelStatusListener,AdapterView.OnItemClickListener
{
    @InjectView(R.id.listview)
    ListView mListview;

    PurchaseHistoryAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is refilled in place rather than
     * reassigned; assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<PurchaseHistoryData> datas = new ArrayList<PurchaseHistoryData>();


    public static PurchaseHistoryFragment newInstance()
    {
        return new PurchaseHistoryFragment();
    }

    @Override public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
    }

    @Nullable @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.purchase_history_page, container, false );
        ButterKnife.inject( this, view );

        // Built here, before onViewCreated hands it to the list view; datas outlives the view, so
        // a recreated view starts with whatever items were last loaded.
        adapter = new PurchaseHistoryAdapter( getActivity(), datas );
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        mListview.setAdapter( adapter );
        mListview.setOnItemClickListener( this );
    }

    @Override public void onActivityCreated( @Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated( savedInstanceState );
        // Dismissed in onLoadDataSuccess once the history list arrives.
        showLoading();

        AllPurchaseHistoryLoader allPurchaseHistoryLoader = new AllPurchaseHistoryLoader();
        allPurchaseHistoryLoader.setModelStatusListener( this );
        allPurchaseHistoryLoader.start();
    }

    @Override public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls mListview so the fragment does not hold the destroyed view after this point.
        ButterKnife.reset( this );
    }


    @Override
    public void onLoadDataSuccess( String key, Object data )
    {
        // Dismissed before the key check, so a result under any key hides the indicator.
        dismissLoading();

        // A history result replaces the list contents, while a detail result is cast to
        // HistoryDetailData and pushed as a new detail fragment through the hosting
        // MainListActivity.
        if ( key.equals( "AllPurchaseHistoryLoader" ) )
        {
            ArrayList<PurchaseHistoryData> items = (ArrayList<PurchaseHistoryData>) data;
            // Clearing before adding means a reload shows exactly the new items, with no
            // duplicates from the previous load.
            datas.clear();
            datas.addAll( items );
            adapter.notifyDataSetChanged();
        }
        else if ( key.equals( "PurchaseHistoryDetailLoader" ) )
        {
            ( (MainListActivity) getActivity() ).addFragment(
                    PurchaseHistoryDetailFragment.newInstance(
                            (HistoryDetailData) data ) );
        }
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id )
    {
        showLoading();
        PurchaseHistoryDetailLoader purchaseHistoryDetailLoader = new PurchaseHistoryDetailLoader();
        // position indexes datas directly because the adapter is built on that same list; the
        // chosen order id decides which detail is loaded, and the result returns under the detail
        // key.
        purchaseHistoryDetailLoader.setOrderId( datas.get( position ).getOrderId() );
        purchaseHistoryDetailLoader.setModelStatusListener( this );
        purchaseHistoryDetailLoader.start();
    }
}
