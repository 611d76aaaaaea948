package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads2.AdHelper;

import app.wifi.service.BaseFragment;

import callbacks.AdDismissCallback;

import com.google.android.material.datepicker.m_2;

import databinding.ChannelsBinding;
import databinding.InfoRowBinding;

import app.speedtest.ui.FragmentLambda;

import util.LazyValue;

public final class ChannelsFragment extends BaseFragment {

    /**
     * The binding is created once on first use, so onCreateView and onViewCreated share the same
     * views.
     */
    public final LazyValue binding$delegate = new LazyValue(new FragmentLambda(this, 0));

    // Lets callback classes run the inherited back handling
    public static final void accessSuperOnBackPressed(ChannelsFragment fragment) {
        fragment.superOnBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        i.e("inflater", inflater);
        ConstraintLayout root = ((ChannelsBinding) this.binding$delegate.getValue()).root;
        i.d("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i.e("view", view);
        super.onViewCreated(view, bundle);
        InfoRowBinding header = ((ChannelsBinding) this.binding$delegate.getValue()).header;
        ImageView view2 = (ImageView) header.first;
        i.d("btnBack", view2);
        view2.setOnClickListener(new m_2(new FragmentLambda(this, 1), 2));
        ((TextView) header.second).setText("Wifi Channels");
    }


    @Override
    public final void onBackPressed() {
        // With no attached activity the press is ignored and the inherited back handling never
        // runs.
        h.g_2 activity = getActivity();
        if (activity != null) {
            String string = getString(2131886175);
            i.d("getString(...)", string);
            // The inherited back handling runs later, from the dismiss callback, once the
            // interstitial is done.
            AdHelper.showInterstitial(
                    activity,
                    string,
                    new AdDismissCallback(this, 2)
            );
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
