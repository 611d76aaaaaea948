package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.speedtest.adapters.WifiAdapter;
import app.speedtest.ui.WifiListLambda;
import app.speedtest.ui.WifiScanTask;

import app.toast.ToastHolder;

import app.wifi.service.BaseFragment;

import com.google.android.material.datepicker.m_2;

import databinding.InfoRowBinding;
import databinding.WifiListBinding;

import permissions.PermissionRequester;

import util.LazyValue;

import java.util.ArrayList;

public final class WifiListFragment extends BaseFragment {
    /**
     * Both delegates are created once on first use and then reused.
     */
    public final LazyValue binding$delegate = new LazyValue(new WifiListLambda(this, 1));
    public final LazyValue wifiAdapter$delegate = new LazyValue(new WifiListLambda(this, 0));
    /**
     * An empty list makes onResume request permissions and scan again.
     */
    public final ArrayList wifiList = new ArrayList();

    public WifiListFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        i.e("inflater", inflater);
        ConstraintLayout root = ((WifiListBinding) this.binding$delegate.getValue()).root;
        i.d("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i.e("view", view);
        super.onViewCreated(view, bundle);
        WifiListBinding binding = (WifiListBinding) this.binding$delegate.getValue();
        binding.recyclerView.setAdapter((WifiAdapter) this.wifiAdapter$delegate.getValue());
        InfoRowBinding header = binding.header;

        ImageView view2 = (ImageView) header.first;
        i.d("btnBack", view2);
        view2.setOnClickListener(new m_2(new WifiListLambda(this, 2), 2));
        TextView second = (TextView) header.second;
        second.setText("Available WiFi");

        h.g_2 activity = getActivity();
        if (activity != null) {
            String string2 = getString(2131886180);
            // The scan task runs through the permission requester with both location permissions
            // requested.
            PermissionRequester.request(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, string2, new WifiScanTask(activity, this, 1));
        }
    }

    @Override
    public final void onResume() {
        // The flag is set directly in place of calling super.onResume().
        mCalled = true;
        // With Wi-Fi off the user is told and sent back; no scan is attempted.
        if (getWifiManager().isWifiEnabled()) {
            if (this.wifiList.isEmpty()) {
                h.g_2 activity = getActivity();
                if (activity != null) {
                    PermissionRequester.request(activity,
                            new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                            getString(2131886180),
                            new WifiScanTask(activity, this, 1)
                    );
                }
            }
        } else {
            Context context = getContext();
            String string = getString(2131886313);
            i.d(
                    "getString(...)",
                    string
            );
            Toast toast = ToastHolder.current;
            if (toast != null) {
                toast.cancel();
            }
            Toast toast2 = Toast.makeText(context, string, 0);
            ToastHolder.current = toast2;
            if (toast2 != null) {
                toast2.show();
            }
            onBackPressed();
        }

    }
}
