/*
 * Shows a menu of nine category buttons, each opening a container filled with rows loaded for that
 * category. Once the activity exists, it starts one SpecialCatListLoader per id in cat, using the
 * id as both key and cat_id. onLoadDataSuccess treats its first argument as that id. Each reply is
 * posted to the main thread as an InitViewCat, which builds the rows and puts them into the
 * container whose id name is "view" plus the id. submit hides every container, then opens the
 * tapped button's container unless it matches the last one opened. Row taps are forwarded to
 * MainListActivity when that activity is the host.
 */
package com.ixrenex.shopping.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import as.Button;
import as.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.ixrenex.shopping.Activities.MainListActivity;
import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.ModelsLoader.ModelStatusListener;
import com.ixrenex.shopping.ModelsLoader.SpecialCatListLoader;
import com.ixrenex.shopping.R;

import java.util.ArrayList;
import java.util.List;

public class MenuCategoriesFragment
        extends CoreFragment
        implements ModelStatusListener {

    /**
     * Kept from onCreateView so InitViewCat can inflate rows later with the same inflater and
     * parent; the parent only supplies layout params, because rows are inflated with attach set to
     * false.
     */
    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_categories,container,false);
        ButterKnife.inject(this,view);
        this.inflater = inflater;
        this.container = container;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All nine containers start hidden; only submit makes one visible, while InitViewCat fills
        // them without changing visibility.
        ButterKnife.apply(linearLayoutAll, GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created on the main thread inside the lifecycle call, so the loaders start just after
        // onActivityCreated returns rather than during it.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // One loader per category, and each reply fills only the container its id names.
                for (int catId : cat){
                    SpecialCatListLoader specialCatListLoader = new SpecialCatListLoader();
                    // The key is the category id as text, e.g. "11"; onLoadDataSuccess later uses
                    // it to pick view11.
                    specialCatListLoader.setKey(String.valueOf(catId));
                    specialCatListLoader.setCat_id(String.valueOf(catId));
                    specialCatListLoader.setModelStatusListener(MenuCategoriesFragment.this);
                    specialCatListLoader.start();
                }
            }
        });
    }

    @Override
    public void onLoadDataSuccess(String key, Object object) {

        // A null result is dropped, leaving that category's container empty.
        if(object != null){
            try {
                // Posting to the main looper moves all view work onto the UI thread, whatever
                // thread the loader replies on. Any exception thrown while building or posting the
                // task is swallowed, so that category simply gets no rows.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new InitViewCat(key, (ArrayList<SpecialCategoryEntry>) object));
            }catch (Exception e){}

        }
    }

    /**
     * Holds one category's reply. The constructor runs in onLoadDataSuccess and only prepares an
     * empty vertical layout; run, on the main thread, fills it with rows and installs it.
     */
    class InitViewCat implements Runnable{

        ArrayList<SpecialCategoryEntry> categoryEntries = new ArrayList<>();
        String cat_id;
        LinearLayout linearLayout;

        public InitViewCat( String cat_id, ArrayList<SpecialCategoryEntry> categoryEntries){
            this.cat_id = cat_id;
            this.categoryEntries = categoryEntries;
            linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }

        @Override
        public void run() {
            // A menu closed before its loaders answered has no sections left to fill.
            if (getView() == null) return;
            // An empty reply still installs an empty layout, which clears rows left by any earlier
            // reply for the same id.
            for (SpecialCategoryEntry itm : categoryEntries){
                View row = inflater.inflate(R.layout.item_menu_cat,container, false);
                TextView button = (TextView) row.findViewById(R.id.txtMenu);
                button.setText(itm.getName());
                // The tag carries the entry's category id for the click handler, which receives
                // this TextView as v.
                button.setTag(itm.getCategory_id());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the host is any other activity, a tap on the row does nothing.
                        if (getActivity() instanceof MainListActivity){
                            ((MainListActivity) getActivity()).onClickChangCat(v);
                        }
                    }
                });
                linearLayout.addView(row);
            }

            // The target container is looked up by its id name, e.g. "view11" for category 11.
            int res = getActivity().getResources().getIdentifier("view"+cat_id, "id", getActivity().getPackageName());
            // getIdentifier returns 0 when no id resource has that name, so a reply for an unknown
            // id is ignored.
            if(res != 0){
                ((LinearLayout)getView().findViewById(res)).removeAllViews();
                ((LinearLayout)getView().findViewById(res)).addView(linearLayout);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field, including linearLayoutAll, mirroring the inject done in
        // onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * One shared, stateless action that hides whatever view it is given; index is the view's
     * position in the list and is not used.
     */
    static final ButterKnife.Action<View> GONE = new ButterKnife.Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.setVisibility(View.GONE);
        }
    };

    /**
     * The ids are in the same order as cat, so the nine containers line up with the nine loaders.
     */
    @InjectViews({R.id.view11, R.id.view22, R.id.view3, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8, R.id.view9})
    List<LinearLayout> linearLayoutAll;

    @InjectView(R.id.btn11)
    Button btn11;

    @InjectView(R.id.view11)
    LinearLayout view11;

    @InjectView(R.id.btn22)
    Button btn22;

    @InjectView(R.id.view22)
    LinearLayout view22;

    @InjectView(R.id.btn3)
    Button btn3;

    @InjectView(R.id.view3)
    LinearLayout view3;

    @InjectView(R.id.btn4)
    Button btn4;

    @InjectView(R.id.view4)
    LinearLayout view4;

    @InjectView(R.id.btn5)
    Button btn5;

    @InjectView(R.id.view5)
    LinearLayout view5;

    @InjectView(R.id.btn6)
    Button btn6;

    @InjectView(R.id.view6)
    LinearLayout view6;

    @InjectView(R.id.btn7)
    Button btn7;

    @InjectView(R.id.view7)
    LinearLayout view7;

    @InjectView(R.id.btn8)
    Button btn8;

    @InjectView(R.id.view8)
    LinearLayout view8;

    @InjectView(R.id.btn9)
    Button btn9;

    @InjectView(R.id.view9)
    LinearLayout view9;

    /**
     * Each id must match the suffix of a container id: 11 resolves to view11 and 22 to view22
     * through the name lookup in InitViewCat.run.
     */
    int cat[] = {
        11, 22, 3, 4, 5, 6, 7, 8, 9
    };

    /**
     * Empty means no container is open; otherwise it holds the tag of the button whose container
     * was opened last.
     */
    String lastCatSelect = "";

    @OnClick({R.id.btn11, R.id.btn22, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    void submit(View view){


        // Hiding everything first means at most one container is visible after any tap.
        ButterKnife.apply(linearLayoutAll, GONE);


        // Worked case: with nothing open, tapping btn3 fails the equals check against "3", shows
        // view3 and stores btn3's tag. A second tap closes it only if that tag is the text "3",
        // since the check compares against the literal id.
        if(view == btn11){
            if(!lastCatSelect.equals("11")) {
                view11.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                // The container was already hidden above, so clearing the record is all that
                // closing needs.
                lastCatSelect = "";
            }
        }else if (view == btn22){
            if(!lastCatSelect.equals("22")) {
                view22.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn3){
            if(!lastCatSelect.equals("3")) {
                view3.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn4){
            if(!lastCatSelect.equals("4")) {
                view4.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn5){
            if(!lastCatSelect.equals("5")) {
                view5.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn6){
            if(!lastCatSelect.equals("6")) {
                view6.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn7){
            if(!lastCatSelect.equals("7")) {
                view7.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn8){
            if(!lastCatSelect.equals("8")) {
                view8.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }else if (view == btn9){
            if(!lastCatSelect.equals("9")) {
                view9.setVisibility(View.VISIBLE);
                lastCatSelect = (String) view.getTag();
            }else{
                lastCatSelect = "";
            }
        }

    }
}
