/*
 * Lists nearby Wi-Fi networks. onViewCreated puts the adapter on the recycler view, wires the
 * header, and requests fine and coarse location permission with WifiScanTask variant 1 as the
 * follow-up. onResume repeats that request while Wi-Fi is on and wifiList is still empty. When
 * Wi-Fi is off, it shows a message and calls onBackPressed. The binding and the adapter are lazy,
 * so every method shares one of each.
 */
package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wifilist.WifiListAdapter;
import app.speedtest.ui.WifiListLambda;
import app.speedtest.ui.WifiScanTask;

import util.ToastHolder;

import app.wifi.service.BaseFragment;

import callbacks.ClickAction;

import databinding.InfoRowBinding;
import databinding.WifiListBinding;

import permissions.PermissionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import model.WifiItem;

public final class WifiListFragment extends BaseFragment {
    public final Lazy lazyBinding = LazyKt.lazy(new WifiListLambda(this, 1));
    /**
     * The adapter is built by WifiListLambda variant 0, separately from the binding lazy (variant
     * 1).
     */
    public final Lazy lazyWifiAdapter = LazyKt.lazy(new WifiListLambda(this, 0));
    /**
     * Starts empty; onResume uses its emptiness to decide whether another scan request is needed.
     */
    public final ArrayList<WifiItem> wifiList = new ArrayList<>();

    public WifiListFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((WifiListBinding) this.lazyBinding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        WifiListBinding binding = (WifiListBinding) this.lazyBinding.getValue();
        binding.recyclerView.setAdapter((WifiListAdapter) this.lazyWifiAdapter.getValue());
        InfoRowBinding header = binding.header;

        ImageView btnBack = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        btnBack.setOnClickListener(new ClickAction(new WifiListLambda(this, 2)));
        TextView title = (TextView) header.thirdView;
        title.setText("Available WiFi");

        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            String locationRationale = getString(2131886180);
            // Both location permissions are requested with the same rationale string; WifiScanTask
            // receives the activity and this fragment.
            PermissionHelper.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, locationRationale, new WifiScanTask(activity, this, 1));
        }
    }

    public final WifiListBinding getBinding() {
        return (WifiListBinding) this.lazyBinding.getValue();
    }

    public final WifiListAdapter getAdapter() {
        return (WifiListAdapter) this.lazyWifiAdapter.getValue();
    }

    /**
     * The location request was denied: the list stays empty and says so.
     */
    public final void onLocationPermissionDenied() {
        getBinding().placeHolder.setVisibility(View.VISIBLE);
    }

    /**
     * onResume runs after onViewCreated, so on the first display, with Wi-Fi on and an empty list,
     * the permission request can be made twice.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // With Wi-Fi off, the shared toast is replaced with the message and onBackPressed is
        // called; no scan is requested.
        if (getWifiManager().isWifiEnabled()) {
            // Once wifiList holds items, a resume keeps them and skips the request.
            if (this.wifiList.isEmpty()) {
                AppCompatActivity activity = getHostActivity();
                if (activity != null) {
                    PermissionHelper.requestPermissions(activity,
                            new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                            getString(2131886180),
                            new WifiScanTask(activity, this, 1)
                    );
                }
            }
        } else {
            Context context = getContext();
            String wifiOffMessage = getString(2131886313);
            Intrinsics.checkNotNullExpressionValue(
                    wifiOffMessage,
                    "getString(...)"
            );
            Toast previousToast = ToastHolder.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            Toast toast = Toast.makeText(context, wifiOffMessage, Toast.LENGTH_SHORT);
            ToastHolder.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
            onBackPressed();
        }

    }
}
