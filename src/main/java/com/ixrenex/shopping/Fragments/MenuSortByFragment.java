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

import com.ixrenex.shopping.Interface.SelectotMenuListener;
import com.ixrenex.shopping.R;

/**
 * Sort menu laid over the product list: name or price, ascending or descending. A pick is
 * answered through onSelectedSortBy(key, dir, label); the back button closes the menu through the
 * activity's ocClickBack.
 */
public class MenuSortByFragment extends CoreFragment implements AdapterView.OnItemClickListener {

    /**
     * Sort keys and directions as Api.getProductByCat puts them in the URL, in the order of LABELS.
     */
    private static final String[] KEYS = {"name", "name", "price", "price"};
    private static final String[] DIRS = {"asc", "desc", "asc", "desc"};
    private static final int[] LABELS = {
            R.string.ui_sort_name_asc,
            R.string.ui_sort_name_desc,
            R.string.ui_sort_price_asc,
            R.string.ui_sort_price_desc
    };

    private SelectotMenuListener selectotMenuListener;
    private String[] labels = new String[LABELS.length];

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
        ((TextView) view.findViewById(R.id.txtHederTitle)).setText(R.string.ui_sort_by);

        for (int i = 0; i < LABELS.length; i++) {
            labels[i] = getString(LABELS[i]);
        }
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_list_row, R.id.txtTitle, labels));
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectotMenuListener.onSelectedSortBy(KEYS[position], DIRS[position], labels[position]);
    }
}
