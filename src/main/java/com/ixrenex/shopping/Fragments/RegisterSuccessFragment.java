package com.ixrenex.shopping.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrenex.shopping.Activities.LoginActivity;
import com.ixrenex.shopping.R;

/**
 * Shown once a registration succeeded. OK leads to the login screen, where the new member signs
 * in.
 */
public class RegisterSuccessFragment extends CoreFragment {

    public static RegisterSuccessFragment newInstance() {
        return new RegisterSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_register_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP returns to a LoginActivity already below this screen instead of
                // stacking a second one.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }
}
