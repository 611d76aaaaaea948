/*
 * Shows a camera QR scanner screen with flash and zoom controls and a native ad, and asks for
 * camera permission when it is missing. onViewCreated registers the permission launcher, builds
 * the scanner over the binding's scanner view, and wires the buttons, the seek bar and the decode
 * handler. onResume then either starts the preview and requests the ad, or asks for permission
 * through a rationale dialog or the launcher. onPause and onDestroy release the scanner. Every
 * lifecycle method shares one lazily created binding, and the scanner field stays null if it
 * cannot be built, so each use checks it first.
 */
package com.example.wifianalyzerv2.ui.fragments.qr;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.InfoRowBinding;

import kotlin.jvm.internal.Intrinsics;

import lambdas.AdCallback;
import lambdas.LazyInitializer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import ads.NativeAdManager;

import app.wifi.service.BaseFragment;

import databinding.QrScannerBinding;

import codescanner.DecoderWrapper;
import codescanner.QrCodeScanner;

import com.example.wifianalyzerv2.qrscannerview.ScannerViewCustom;
import callbacks.ClickAction;

import qrscan.DismissDialogListener;
import qrscan.LongPressRepeater;
import qrscan.OpenAppSettingsListener;
import qrscan.PermissionResultHandler;
import qrscan.QrDecodeHandler;
import qrscan.SeekBarProgressListener;
import qrscan.TorchControlAction;

public final class QrScannerFragment extends BaseFragment {
    /**
     * Kept so onResume can tell whether the rationale dialog is already on screen and not stack a
     * second prompt.
     */
    public AlertDialog permissionDialog;
    /**
     * Set in onViewCreated, and its results go to PermissionResultHandler; while it is still null,
     * onResume skips the launch.
     */
    public ActivityResultLauncher permissionLauncher;
    /**
     * Null until onViewCreated builds it, and it stays null if no context is available or the
     * constructor throws IllegalStateException.
     */
    public QrCodeScanner scanner;
    /**
     * When true, onResume does not request the native ad again.
     */
    public boolean adRequested;
    /**
     * Reflects the camera flash system feature, and stays false if onCreateView runs without an
     * activity.
     */
    public boolean hasFlash;

    /**
     * The initializer runs on the first getValue and its result is cached, so every lifecycle
     * method works on the same views.
     */
    public final Lazy binding = LazyKt.lazy(new LazyInitializer(this, 6));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getActivity();
        if (context != null) {
            this.hasFlash = context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
        }
        ConstraintLayout root = ((QrScannerBinding) this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroy() {
        QrCodeScanner qrScanner = this.scanner;
        if (qrScanner != null) {
            qrScanner.releaseResources();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The camera is let go on every pause, and onResume starts the preview again only when the
        // scanner reports previewActive as false.
        super.onPause();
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
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // In the granted branch, the preview restarts if needed and the native ad is requested
        // unless adRequested is set. Every path returns, so the permission prompt below is never
        // reached.
        if (context != null && ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            QrCodeScanner qrScanner = this.scanner;
            if (qrScanner != null && !qrScanner.previewActive) {
                qrScanner.startPreview();
            }
            if (!this.adRequested) {
                InfoRowBinding nativeAdLayout = ((QrScannerBinding) this.binding.getValue()).nativeAdLayout;
                Context adContext = getContext();
                if (adContext != null) {
                    // This cast needs the fragment to be hosted by an AppCompatActivity, or it
                    // throws ClassCastException.
                    NativeAdManager nativeAdManager = new NativeAdManager((AppCompatActivity) adContext, false);
                    ConstraintLayout nativeAdContainer = (ConstraintLayout) nativeAdLayout.thirdView;
                    Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "nativeAdContainer");
                    FrameLayout admobNativeContainer = (FrameLayout) nativeAdLayout.firstView;
                    Intrinsics.checkNotNullExpressionValue(admobNativeContainer, "admobNativeContainer");
                    String adUnitId = getString(2131886286);
                    Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
                    AdCallback adCallback = new AdCallback(this);
                    NativeAdManager.showNativeIfOnline(nativeAdManager, nativeAdContainer, admobNativeContainer, 120, adUnitId, adCallback);
                    return;
                }
                return;
            }
            return;
        }
        // In the denied branch, nothing happens while the rationale dialog is showing, so a resume
        // at that point does not open a second prompt.
        Dialog dialog = this.permissionDialog;
        if (dialog == null || !dialog.isShowing()) {
            Context permissionContext = getContext();
            // The permission is checked again before prompting, and if it is now granted, only the
            // preview is started, not the ad.
            if (permissionContext != null && ContextCompat.checkSelfPermission(permissionContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                QrCodeScanner grantedScanner = this.scanner;
                if (grantedScanner != null && !grantedScanner.previewActive) {
                    grantedScanner.startPreview();
                    return;
                }
                return;
            }
            // Android asks for a rationale after an earlier denial, and the dialog gives it.
            // Otherwise the permission is requested directly through the launcher, whose result
            // reaches PermissionResultHandler.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")) {
                AppCompatActivity activity = getHostActivity();
                if (activity != null) {
                    showPermissionDialog(activity);
                    return;
                }
                return;
            }
            ActivityResultLauncher launcher = this.permissionLauncher;
            if (launcher != null) {
                launcher.launch(new String[]{"android.permission.CAMERA"});
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registers the camera permission request
        ActivityResultContracts.RequestMultiplePermissions permissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        PermissionResultHandler permissionResultHandler = new PermissionResultHandler(this);
        // The launcher is registered here, before onResume, so permissionLauncher is already set
        // when onResume may launch it.
        this.permissionLauncher = registerForActivityResult(permissionContract, permissionResultHandler);
        QrScannerBinding scannerBinding = (QrScannerBinding) this.binding.getValue();
        try {
            Context context = getContext();
            if (context != null) {
                Object defaults = QrCodeScanner.DEFAULTS;
                ScannerViewCustom scannerView = scannerBinding.scannerView;
                // The cast assumes the fragment is hosted by AppCompatActivity.
                AppCompatActivity hostActivity = (AppCompatActivity) context;
                this.scanner = new QrCodeScanner(hostActivity, scannerView);
            }
        } catch (IllegalStateException ignored) {
            // the scanner stays null if it cannot be created
        }
        // The integer passed in picks each button's behaviour: TorchControlAction gets 0 for
        // flash, 1 for zoom in and 2 for zoom out, while LongPressRepeater gets 0 for zoom in and
        // 1 for zoom out.
        View flashButton = scannerBinding.flashBtn;
        Intrinsics.checkNotNullExpressionValue(flashButton, "flashBtn");
        int zoomOutId = 1;
        flashButton.setOnClickListener(new ClickAction(new TorchControlAction(0, scannerBinding, this)));
        scannerBinding.zoomIn.setOnLongClickListener(new LongPressRepeater(0, scannerBinding, this));
        View zoomInButton = scannerBinding.zoomIn;
        Intrinsics.checkNotNullExpressionValue(zoomInButton, "zoomIn");
        zoomInButton.setOnClickListener(new ClickAction(new TorchControlAction(1, scannerBinding, this)));
        scannerBinding.zoomOut.setOnLongClickListener(new LongPressRepeater(zoomOutId, scannerBinding, this));
        View zoomOutButton = scannerBinding.zoomOut;
        Intrinsics.checkNotNullExpressionValue(zoomOutButton, "zoomOut");
        zoomOutButton.setOnClickListener(new ClickAction(new TorchControlAction(2, scannerBinding, this)));
        scannerBinding.zoomSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
        // The decode handler is installed only when the scanner was built.
        QrCodeScanner qrScanner = this.scanner;
        if (qrScanner != null) {
            QrDecodeHandler decodeHandler = new QrDecodeHandler(this);
            Object lock = qrScanner.initLock;
            // Holding initLock stops this from interleaving with scanner initialization. If
            // initialized is already true, the live decoder gets the handler directly; otherwise
            // only decodeCallback is stored.
            synchronized (lock) {
                qrScanner.decodeCallback = decodeHandler;
                if (qrScanner.initialized) {
                    DecoderWrapper decoderWrapper = qrScanner.decoderWrapper;
                    if (decoderWrapper != null) {
                        decoderWrapper.decoder.callback = decodeHandler;
                    }
                }
            }
        }
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss. OK goes to
     * OpenAppSettingsListener with the activity, and Cancel goes to DismissDialogListener. The
     * dialog is stored in permissionDialog before it is shown, because onResume checks that field
     * to avoid a second prompt.
     */
    public final void showPermissionDialog(AppCompatActivity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("About Permission").setMessage("You have to allow Camera permission to Scan QR code. Remember you can give Camera permission from App permissions settings").setCancelable(false).setPositiveButton("OK", new OpenAppSettingsListener(activity, this)).setNegativeButton("Cancel", new DismissDialogListener(this, 0)).create();
        this.permissionDialog = alertDialog;
        if (alertDialog != null && !alertDialog.isShowing()) {
            Dialog dialog = this.permissionDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
