/*
 * onCreate may forward a push's msg_id straight to MessageDetailActivity. onViewCreated builds the
 * list, and onActivityCreated shows loading and starts GetMessageLoader with this fragment as
 * listener. onLoadDataSuccess then refills arrayList and refreshes the view, while failures and
 * network errors reach CoreFragment's handlers, which hide the dialog and show an alert. The
 * adapter wraps arrayList itself, so the list is changed in place and only notifyDataSetChanged is
 * needed.
 */
package com.ixrenex.shopping.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenex.shopping.Activities.MessageDetailActivity;
import com.ixrenex.shopping.Entry.InboxMsg;
import com.ixrenex.shopping.ModelsLoader.GetMessageLoader;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.R;

import java.util.ArrayList;

/**
 * Inbox messages in a list; a tap opens the message in MessageDetailActivity. A "msg_id" argument
 * (the launch from a tapped push) opens that message at once.
 */
public class InboxFragment extends CoreFragment implements ModelStatusListener, AdapterView.OnItemClickListener {

    public static InboxFragment newInstance() {
        return new InboxFragment();
    }

    /**
     * Backs the adapter directly; assigning a new list object here instead of clearing this one
     * would leave the adapter showing the old list.
     */
    private ArrayList<InboxMsg> arrayList = new ArrayList<>();
    private ArrayAdapter<InboxMsg> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on the first creation, so a recreated fragment does not open the message again.
        Bundle args = getArguments();
        if (savedInstanceState == null && args != null && args.containsKey("msg_id")) {
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("msg_id", args.getString("msg_id"));
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtHederTitle)).setText(R.string.ui_inbox);

        // One row per message, showing its title.
        adapter = new ArrayAdapter<InboxMsg>(getActivity(), R.layout.item_list_row, R.id.txtTitle, arrayList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base ArrayAdapter fills txtTitle with the item's toString(); the next line
                // overwrites it with the message title.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.txtTitle)).setText(getItem(position).getTitle());
                return row;
            }
        };
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on each activity creation, so a recreated fragment fetches the list again.
        showLoading();
        GetMessageLoader getMessageLoader = new GetMessageLoader();
        getMessageLoader.setModelStatusListener(this);
        getMessageLoader.getStart();
    }

    @Override
    public void onLoadDataSuccess(String key, Object data) {
        // The answer can arrive after the fragment was removed; touching the dialog or views then
        // would fail.
        if (!isAdded()) {
            return;
        }
        dismissLoading();
        arrayList.clear();
        // A null answer leaves the list empty instead of throwing.
        if (data != null) {
            arrayList.addAll((ArrayList<InboxMsg>) data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly, which matches the rows because the adapter shows
        // this same list.
        InboxMsg msg = arrayList.get(position);
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        // A tap passes the description and image in the intent, while the push path in onCreate
        // passes only msg_id, so MessageDetailActivity is reached with one of two sets of extras.
        intent.putExtra("desc", msg.getDescription());
        intent.putExtra("img", msg.getImageL());
        startActivity(intent);
    }
}
