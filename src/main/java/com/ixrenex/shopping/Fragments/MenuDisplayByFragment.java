/*
 * onActivityCreated shows loading and starts SpecialCatListLoader. onLoadDataSuccess copies the
 * categories and builds a matching names list for the adapter. Because categories and names stay
 * in the same order and length, a tapped row position picks the matching category.
 * setSelectotMenuListener must run before any tap, since both tap handlers call the listener
 * without a null check. Load failures and network errors go to CoreFragment's handlers.
 */
package com.ixrenex.shopping.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.Interface.SelectotMenuListener;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SpecialCatListLoader;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * Display-by menu laid over the product list. It lists the special categories (root 17770) and
 * answers a pick through onSelectedDisplayBy(id, name). Tapping the title row answers with id "0",
 * which only closes the menu; the back button closes it through the activity's ocClickBack.
 */
public class MenuDisplayByFragment extends CoreFragment implements ModelStatusListener, AdapterView.OnItemClickListener {

    private SelectotMenuListener selectotMenuListener;
    private ArrayList<SpecialCategoryEntry> categories = new ArrayList<>();
    /**
     * One name per entry of categories; the adapter shows these strings, not the entries.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setSelectotMenuListener(SelectotMenuListener selectotMenuListener) {
        this.selectotMenuListener = selectotMenuListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TextView txtHederTitle = (TextView) view.findViewById(R.id.txtHederTitle);
        txtHederTitle.setText(R.string.ui_display_by);
        txtHederTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answers with the header's current text as the name.
                selectotMenuListener.onSelectedDisplayBy("0", txtHederTitle.getText().toString());
            }
        });

        adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_list_row, R.id.txtTitle, names);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        SpecialCatListLoader specialCatListLoader = new SpecialCatListLoader();
        specialCatListLoader.setModelStatusListener(this);
        specialCatListLoader.start();
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // The menu may have been closed before the answer came.
        if (!isAdded()) {
            return;
        }
        dismissLoading();
        categories.clear();
        categories.addAll((ArrayList<SpecialCategoryEntry>) data);
        // Rebuilt after categories so both lists keep the same order and length.
        names.clear();
        for (SpecialCategoryEntry entry : categories) {
            names.add(entry.getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With three categories, a tap on the third row gives position 2, and categories.get(2)'s
        // id and name are sent.
        SpecialCategoryEntry entry = categories.get(position);
        selectotMenuListener.onSelectedDisplayBy(entry.getCategory_id(), entry.getName());
    }
}
