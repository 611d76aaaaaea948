package com.example.wifianalyzerv2.ui.fragments;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.NativeAdManager;

import app.speedtest.ui.BooleanNoOpLambda;
import app.speedtest.ui.PassGeneratorBindingLambda;
import app.speedtest.ui.PassGeneratorClickListener;
import app.speedtest.ui.PassLengthClickListener;
import app.speedtest.ui.PassOptionCheckListener;

import util.ToastHolder;

import app.wifi.service.BaseFragment;

import callbacks.ClickAction;

import databinding.InfoRowBinding;
import databinding.PassGeneratorBinding;


import kotlin.Lazy;
import kotlin.LazyKt;

import java.security.SecureRandom;
import java.util.Random;

public final class PassGeneratorFragment extends BaseFragment {
    public final Lazy binding = LazyKt.lazy(new PassGeneratorBindingLambda(this, 0));
    public final String lowerCaseChars = "qwertyuiopasdfghjklzxcvbnm";
    public final String upperCaseChars = "QWERTYUIOPASDFGHJKLZXCVBNM";
    public final String digitChars = "0123456789";
    public final String specialChars = "{(/_-@#!&$%)}";
    /**
     * This starts as the lowercase set, matching the checkbox that is expected to be checked
     * first.
     */
    public String selectedCharset = lowerCaseChars;
    public int passwordLength = 8;

    public PassGeneratorFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PassGeneratorBinding binding = getBinding();
        InfoRowBinding header = binding.header;
        TextView second = (TextView) header.thirdView;
        String string = getString(2131886303);
        second.setText(string);

        ImageView view2 = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(view2, "btnBack");
        PassGeneratorBindingLambda pl = new PassGeneratorBindingLambda(this, 1);
        view2.setOnClickListener(new ClickAction(pl));

        getBinding().lengthText.setText(String.valueOf(passwordLength));
        // The initial password uses the default length for both the buffer size and the character
        // count.
        String password = generatePassword(passwordLength, passwordLength);
        binding.passwordText.setText(password);
        
        binding.btnGenerate.setOnClickListener(new PassGeneratorClickListener(this, binding, 0));
        
        binding.passwordText.setOnClickListener(new PassGeneratorClickListener(this, binding, 1));

        binding.lowerCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 0));
        binding.upperCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 1));
        binding.digitCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 2));
        binding.specialCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 3));

        
        binding.btnPlus.setOnClickListener(new PassLengthClickListener(this, 0));
        binding.btnMinus.setOnClickListener(new PassLengthClickListener(this, 1));

        InfoRowBinding admob = getBinding().adContainer;
        Context context = getContext();
        if (context != null) {
            // The context is cast to AppCompatActivity, so this screen must be hosted by one.
            NativeAdManager adsManager = new NativeAdManager((AppCompatActivity) context, false);
            ConstraintLayout container = (ConstraintLayout) admob.thirdView;
            Intrinsics.checkNotNullExpressionValue(container, "nativeAdContainer");
            FrameLayout frame = (FrameLayout) admob.firstView;
            Intrinsics.checkNotNullExpressionValue(frame, "admobNativeContainer");
            String string2 = getString(2131886286);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            NativeAdManager.showNativeIfOnline(
                    adsManager,
                    container,
                    frame,
                    120,
                    string2,
                    BooleanNoOpLambda.VARIANT_1
            );

        }
    }

    public final PassGeneratorBinding getBinding() {
        return (PassGeneratorBinding) this.binding.getValue();
    }

    /**
     * length only sizes the builder; n is the number of characters drawn. With n = 8 and one set
     * checked, the result is 8 characters long.
     */
    public final String generatePassword(int length, int n) {
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < n; i++) {
            // The checkboxes are read again on every pass. With none checked, no character is
            // added for that pass and the message toast replaces any toast already showing.
            if (!getBinding().upperCheck.isChecked() && !getBinding().lowerCheck.isChecked()
                    && !getBinding().specialCheck.isChecked() && !getBinding().digitCheck.isChecked()) {
                String string = getString(2131886311);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Context context = getContext();
                Toast toast = ToastHolder.currentToast;
                if (toast != null) {
                    toast.cancel();
                }
                ToastHolder.currentToast = Toast.makeText(context, string, 0);
                Toast toast2 = ToastHolder.currentToast;
                if (toast2 != null) {
                    toast2.show();
                }
            } else {
                // Each character is an index drawn from SecureRandom over the whole selected set,
                // so all of its characters are equally likely.
                builder.append(selectedCharset.charAt(random.nextInt(selectedCharset.length())));
            }
        }
        String string2 = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
        return string2;
    }
}
