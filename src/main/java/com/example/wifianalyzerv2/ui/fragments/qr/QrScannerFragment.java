package com.example.wifianalyzerv2.ui.fragments.qr;

import D.h_2;

import adbindings.InfoRowBinding;

import D3.i;

import lambdas.AdCallback;
import lambdas.LazyInitializer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import activities.HostActivity;

import ads.NativeAdManager;

import app.ui.J;
import app.ui.p;
import app.ui.s_2;

import app.wifi.service.BaseFragment;

import bindings.QrScannerBinding;

import codescanner.DecoderWrapper;
import codescanner.QrCodeScanner;

import com.example.wifianalyzerv2.qrscannerview.ScannerViewCustom;
import com.google.android.material.datepicker.m_2;

import qrscan.DismissDialogListener;
import qrscan.LongPressRepeater;
import qrscan.OpenAppSettingsListener;
import qrscan.PermissionResultHandler;
import qrscan.SeekBarProgressListener;
import qrscan.TorchControlAction;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Screen that shows a live camera preview for QR scanning, asks for camera permission when it is
 * missing, and loads one native ad after permission is granted.
 */
public final class QrScannerFragment extends BaseFragment {
    public AlertDialog permissionDialog;
    public p permissionLauncher;
    public QrCodeScanner scanner;
    /**
     * Set once the ad load has been requested, so later resumes do not start a second load.
     */
    public boolean adRequested;
    public boolean hasFlash;

    public final t3.g_2 binding = new t3.g_2(new LazyInitializer(this, 6));

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        i.e("inflater", layoutInflater);
        Context context = m();
        if (context != null) {
            // The flash check runs only when a context is present; otherwise hasFlash stays false.
            this.hasFlash = context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        }
        ConstraintLayout constraintLayout = ((QrScannerBinding) this.binding.getValue()).rootView;
        i.d("getRoot(...)", constraintLayout);
        return constraintLayout;
    }

    @Override
    public final void F() {
        // The scanner is null when creating it threw IllegalStateException, so every use checks
        // for null first.
        QrCodeScanner qrScanner = this.scanner;
        if (qrScanner != null) {
            qrScanner.releaseResources();
        }
        this.L = true;
    }

    @Override
    public final void K() {
        // Resources are released before the preview is stopped, and both steps are skipped when
        // the scanner is null.
        this.L = true;
        QrCodeScanner qrScanner = this.scanner;
        if (qrScanner != null) {
            qrScanner.releaseResources();
        }
        QrCodeScanner pausedScanner = this.scanner;
        if (pausedScanner != null) {
            pausedScanner.stopPreview(true);
        }
    }

    @Override
    public final void L() {
        this.L = true;
        Context context = o();
        // With the camera granted, the preview is restarted only if it is not already running, so
        // a second start is never issued.
        if (context != null && h_2.a(context, "android.permission.CAMERA") == 0) {
            QrCodeScanner qrScanner = this.scanner;
            if (qrScanner != null && !qrScanner.previewActive) {
                qrScanner.startPreview();
            }
            if (!this.adRequested) {
                InfoRowBinding infoRowBinding = ((QrScannerBinding) this.binding.getValue()).nativeAdLayout;
                Context adContext = o();
                if (adContext != null) {
                    NativeAdManager nativeAdManager = new NativeAdManager((HostActivity) adContext, false);
                    ConstraintLayout constraintLayout = (ConstraintLayout) infoRowBinding.nativeAdContainer;
                    i.d("nativeAdContainer", constraintLayout);
                    FrameLayout frameLayout = (FrameLayout) infoRowBinding.admobNativeContainer;
                    i.d("admobNativeContainer", frameLayout);
                    // Resolves the ad unit id from a string resource; the value passed with it is
                    // 120.
                    String adUnitId = s(2131886286);
                    i.d("getString(...)", adUnitId);
                    AdCallback adCallback = new AdCallback(this, 4);
                    NativeAdManager.loadNativeAd(nativeAdManager, constraintLayout, frameLayout, 120, adUnitId, adCallback);
                    // The ad path returns here, so the permission handling below runs only while
                    // the camera is not granted.
                    return;
                }
                return;
            }
            return;
        }
        Dialog dialog = this.permissionDialog;
        // Does nothing while the explanation dialog is on screen, so resuming behind it cannot
        // open a second dialog or permission request.
        if (dialog == null || !dialog.isShowing()) {
            Context permissionContext = o();
            // Permission is checked again because it may have been granted while the dialog was
            // showing.
            if (permissionContext != null && h_2.a(permissionContext, "android.permission.CAMERA") == 0) {
                QrCodeScanner grantedScanner = this.scanner;
                if (grantedScanner != null && !grantedScanner.previewActive) {
                    grantedScanner.startPreview();
                    return;
                }
                return;
            }
            // When the platform says a rationale should be shown, the explanation dialog replaces
            // the system request.
            if (h_2.i(S(), "android.permission.CAMERA")) {
                h.g_2 activity = m();
                if (activity != null) {
                    showPermissionDialog(activity);
                    return;
                }
                return;
            }
            p launcher = this.permissionLauncher;
            if (launcher != null) {
                // Without a rationale, the system permission prompt is launched, and its result
                // goes to PermissionResultHandler.
                launcher.a(new String[]{"android.permission.CAMERA"});
            }
        }
    }

    @Override
    public final void P(View view, Bundle bundle) {
        i.e("view", view);
        super.P(view, bundle);
        // Registers the camera permission request
        J permissionContract = new J(1);
        PermissionResultHandler permissionResultHandler = new PermissionResultHandler(this);
        B.a_2 registryProvider = new B.a_2(this, 28);
        // Result registration is only allowed while the fragment state is 1 or lower; past that it
        // throws, as the message says.
        if (this.i_2 > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference atomicReference = new AtomicReference();
        s_2 preAttachListener = new s_2(this, registryProvider, atomicReference, permissionContract, permissionResultHandler);
        // When the fragment state is already non-negative, registration happens now; otherwise it
        // is queued and runs when the fragment attaches.
        if (this.i_2 >= 0) {
            preAttachListener.a();
        } else {
            this.c0.add(preAttachListener);
        }
        // The launcher reads the registration through the shared reference, so it still works when
        // registration is deferred.
        this.permissionLauncher = new p(atomicReference);
        QrScannerBinding value = (QrScannerBinding) this.binding.getValue();
        try {
            Context context = o();
            if (context != null) {
                Object defaults = QrCodeScanner.DEFAULTS;
                ScannerViewCustom scannerViewCustom = value.scannerView;
                // The cast assumes the fragment is hosted by HostActivity.
                HostActivity hostActivity = (HostActivity) context;
                this.scanner = new QrCodeScanner(hostActivity, scannerViewCustom);
            }
        } catch (IllegalStateException ignored) {
            // the scanner stays null if it cannot be created
        }
        View flashButton = value.flashBtn;
        i.d("flashBtn", flashButton);
        int zoomOutId = 1;
        // Action 0 is the flash button and actions 1 and 2 are zoom in and zoom out; each long
        // press handler uses the same index as its button.
        flashButton.setOnClickListener(new m_2(new TorchControlAction(0, value, this), 2));
        value.zoomIn.setOnLongClickListener(new LongPressRepeater(0, value, this));
        View zoomInButton = value.zoomIn;
        i.d("zoomIn", zoomInButton);
        zoomInButton.setOnClickListener(new m_2(new TorchControlAction(1, value, this), 2));
        value.zoomOut.setOnLongClickListener(new LongPressRepeater(zoomOutId, value, this));
        View zoomOutButton = value.zoomOut;
        i.d("zoomOut", zoomOutButton);
        zoomOutButton.setOnClickListener(new m_2(new TorchControlAction(2, value, this), 2));
        value.zoomSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        QrCodeScanner qrScanner = this.scanner;
        if (qrScanner != null) {
            PermissionResultHandler decodeHandler = new PermissionResultHandler(this);
            Object lock = qrScanner.initLock;
            // The callback is set under the scanner's init lock, so a decoder created at the same
            // moment cannot miss it.
            synchronized (lock) {
                qrScanner.decodeCallback = decodeHandler;
                // If the decoder already exists, it is also given the callback directly, because
                // it would not pick up the new field by itself.
                if (qrScanner.initialized) {
                    DecoderWrapper decoderWrapper = qrScanner.decoderWrapper;
                    if (decoderWrapper != null) {
                        decoderWrapper.decoder.callback = decodeHandler;
                    }
                }
            }
        }
    }

    public final void showPermissionDialog(h.g_2 activity) {
        // Cannot be cancelled outside its buttons, so the user must pick settings or cancel.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("About Permission").setMessage("You have to allow Camera permission to Scan QR code. Remember you can give Camera permission from App permissions settings").setCancelable(false).setPositiveButton("OK", new OpenAppSettingsListener(activity, this)).setNegativeButton("Cancel", new DismissDialogListener(this, 0)).create();
        this.permissionDialog = alertDialog;
        // A dialog is built on every call, and the shown check only covers that new instance.
        if (alertDialog != null && !alertDialog.isShowing()) {
            Dialog dialog = this.permissionDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
