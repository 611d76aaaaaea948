/*
 * Shows the fixed Wifi Channels screen. The binding is built lazily, onCreateView returns its
 * root, and onViewCreated wires the back button and the title in the header row. Back presses
 * first show an interstitial through AdHelper. The static accessSuperOnBackPressed bridge lets
 * code outside the class reach BaseFragment's own back step, which the override otherwise
 * replaces.
 */
package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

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

import callbacks.ClickAction;

import databinding.ChannelsBinding;
import databinding.InfoRowBinding;

import app.speedtest.ui.FragmentLambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChannelsFragment extends BaseFragment {

    /**
     * Lazy, so onCreateView and onViewCreated both get the same binding built by FragmentLambda
     * variant 0.
     */
    public final Lazy binding = LazyKt.lazy(new FragmentLambda(this, 0));

    // Lets callback classes run the inherited back handling
    public static final void accessSuperOnBackPressed(ChannelsFragment fragment) {
        fragment.superOnBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((ChannelsBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        InfoRowBinding header = ((ChannelsBinding) this.binding.getValue()).header;
        // In the shared header row, firstView is the back button and thirdView the title; these
        // casts fail if that layout changes.
        ImageView btnBack = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        btnBack.setOnClickListener(new ClickAction(new FragmentLambda(this, 1)));
        ((TextView) header.thirdView).setText("Wifi Channels");
    }


    /**
     * Replaces the default back step: nothing happens when no host activity is available;
     * otherwise the interstitial is shown with AdDismissCallback variant 2 as its listener.
     */
    @Override
    public final void onBackPressed() {
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            String adUnitId = getString(2131886175);
            Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
            AdHelper.showInterstitial(
                    activity,
                    adUnitId,
                    new AdDismissCallback(this, 2)
            );
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
