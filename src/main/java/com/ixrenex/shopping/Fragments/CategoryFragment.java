/*
 * Shows one special-category image, scaled to full width and centred on a black background. The
 * entry is passed as JSON in the fragment arguments, turned back into an object in `onCreate`, and
 * its image URL is handed to the app's Volley `ImageLoader` in `onCreateView`. `mContent` is
 * written to and restored from the saved instance state under `KEY_CONTENT`.
 */
package com.ixrenex.shopping.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.ixrenex.shopping.AppController;
import com.ixrenex.shopping.Entry.SpecialCategoryEntry;
import com.ixrenex.shopping.R;

public class CategoryFragment extends Fragment
{
    SpecialCategoryEntry specialCategoryEntry;
    public static CategoryFragment newInstance(SpecialCategoryEntry specialCategoryEntry)
    {
        CategoryFragment fragment = new CategoryFragment();
        // The entry travels as JSON in the arguments, so a recreated fragment has it too.
        Bundle args = new Bundle();
        // Storing the entry in the arguments lets it survive fragment recreation. This means
        // `onCreate` expects the fragment to have been built through `newInstance`, or
        // `getArguments()` is null.
        args.putString("SpecialCategoryEntry", new Gson().toJson(specialCategoryEntry));
        fragment.setArguments(args);
        return fragment;
    }

    private static final String KEY_CONTENT = "TestFragment:Content";

    private int mContent = R.drawable.ic_launcher;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        specialCategoryEntry = new Gson().fromJson(getArguments().getString("SpecialCategoryEntry"), SpecialCategoryEntry.class);
        // A saved value replaces the default drawable only when the key is present.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getInt(KEY_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        ImageView imageView =  new ImageView(getActivity());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            // The logo drawable serves as both the placeholder while loading and the image shown
            // on error. A failure to start the request is only printed, and the layout is still
            // returned.
            AppController.getInstance().getImageLoader().get(specialCategoryEntry.getImage(), ImageLoader.getImageListener(imageView,
                    R.drawable.ico_logo_bigc, R.drawable.ico_logo_bigc));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With width `MATCH_PARENT`, height `WRAP_CONTENT` and adjusted bounds, the view's height
        // follows the bitmap's aspect ratio.
        imageView.setAdjustViewBounds(true);
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setBackgroundColor(Color.BLACK);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.CENTER);
        ll.addView(imageView);
        return ll;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Writes `mContent` back under the same key that `onCreate` reads.
        outState.putInt(KEY_CONTENT, mContent);
    }
}
