/*
 * Generates random passwords from a chosen character set and shows them on screen. onViewCreated
 * fills the title, writes the length text and a first password from passwordLength, attaches click
 * and check listeners that receive this fragment, and requests a native ad when a context is
 * present. generatePassword draws each character from selectedCharset with SecureRandom. The four
 * checkboxes only decide whether anything is drawn at all. selectedCharset and passwordLength are
 * public fields that are read whenever a password is generated.
 */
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
    /**
     * Lazy, so onCreateView, onViewCreated and generatePassword all work on one binding instance.
     */
    public final Lazy binding = LazyKt.lazy(new PassGeneratorBindingLambda(this, 0));
    public final String lowerCaseChars = "qwertyuiopasdfghjklzxcvbnm";
    public final String upperCaseChars = "QWERTYUIOPASDFGHJKLZXCVBNM";
    public final String digitChars = "0123456789";
    /**
     * Thirteen symbols, so with this set alone each character has 13 possible values.
     */
    public final String specialChars = "{(/_-@#!&$%)}";
    /**
     * Starts as the lowercase set, so a new fragment draws from its 26 letters until this field is
     * reassigned.
     */
    public String selectedCharset = lowerCaseChars;
    /**
     * Used both as the number shown on screen and as the number of characters drawn for the first
     * password.
     */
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PassGeneratorBinding binding = getBinding();
        InfoRowBinding header = binding.header;
        TextView tvTitle = (TextView) header.thirdView;
        String titleText = getString(2131886303);
        tvTitle.setText(titleText);

        ImageView btnBack = (ImageView) header.firstView;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        PassGeneratorBindingLambda backAction = new PassGeneratorBindingLambda(this, 1);
        btnBack.setOnClickListener(new ClickAction(backAction));

        // The length text and the first password come from the same field: with the default 8, the
        // screen starts with "8" and an eight-character password, provided a checkbox is checked.
        getBinding().lengthText.setText(String.valueOf(passwordLength));
        String password = generatePassword(passwordLength, passwordLength);
        binding.passwordText.setText(password);
        
        // Variant 0 goes on the generate button and variant 1 on the password text itself; both
        // receive the binding.
        binding.btnGenerate.setOnClickListener(new PassGeneratorClickListener(this, binding, 0));
        
        binding.passwordText.setOnClickListener(new PassGeneratorClickListener(this, binding, 1));

        // One listener per checkbox, told apart by index 0 to 3 in the order lower, upper, digit,
        // special.
        binding.lowerCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 0));
        binding.upperCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 1));
        binding.digitCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 2));
        binding.specialCheck.setOnCheckedChangeListener(new PassOptionCheckListener(this, 3));

        
        binding.btnPlus.setOnClickListener(new PassLengthClickListener(this, 0));
        binding.btnMinus.setOnClickListener(new PassLengthClickListener(this, 1));

        // In the ad container binding, thirdView is the native ad layout and firstView is the
        // frame passed along with it.
        InfoRowBinding admob = getBinding().adContainer;
        Context context = getContext();
        if (context != null) {
            // The context is cast to AppCompatActivity, so this screen must be hosted by one.
            NativeAdManager adsManager = new NativeAdManager((AppCompatActivity) context, false);
            ConstraintLayout container = (ConstraintLayout) admob.thirdView;
            Intrinsics.checkNotNullExpressionValue(container, "nativeAdContainer");
            FrameLayout frame = (FrameLayout) admob.firstView;
            Intrinsics.checkNotNullExpressionValue(frame, "admobNativeContainer");
            String nativeAdUnitId = getString(2131886286);
            Intrinsics.checkNotNullExpressionValue(nativeAdUnitId, "getString(...)");
            // The request is skipped entirely when getContext() returns null, which is the case
            // while the fragment is not attached.
            NativeAdManager.showNativeIfOnline(
                    adsManager,
                    container,
                    frame,
                    120,
                    nativeAdUnitId,
                    BooleanNoOpLambda.VARIANT_1
            );

        }
    }

    public final PassGeneratorBinding getBinding() {
        return (PassGeneratorBinding) this.binding.getValue();
    }

    /**
     * length only sizes the builder; count is the number of characters drawn. With count = 8 and one set
     * checked, the result is 8 characters long.
     */
    public final String generatePassword(int length, int count) {
        // A new SecureRandom is made on each call, so no generator object is kept between
        // passwords.
        Random random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < count; i++) {
            // The checkboxes are read again on every pass. When none is checked, nothing is
            // appended, the result is an empty string, and the message toast is replaced count
            // times.
            if (!getBinding().upperCheck.isChecked() && !getBinding().lowerCheck.isChecked()
                    && !getBinding().specialCheck.isChecked() && !getBinding().digitCheck.isChecked()) {
                String selectOptionMessage = getString(2131886311);
                Intrinsics.checkNotNullExpressionValue(selectOptionMessage, "getString(...)");
                Context context = getContext();
                // ToastHolder.currentToast is shared static state; cancelling it first means a new
                // message replaces any earlier one from this or another screen.
                Toast previousToast = ToastHolder.currentToast;
                if (previousToast != null) {
                    previousToast.cancel();
                }
                ToastHolder.currentToast = Toast.makeText(context, selectOptionMessage, Toast.LENGTH_SHORT);
                Toast newToast = ToastHolder.currentToast;
                if (newToast != null) {
                    newToast.show();
                }
            } else {
                // nextInt(n) returns 0 to n-1, so every index is valid; with the lowercase set n
                // is 26. selectedCharset must not be empty, because nextInt rejects a bound of 0.
                builder.append(selectedCharset.charAt(random.nextInt(selectedCharset.length())));
            }
        }
        String password = builder.toString();
        Intrinsics.checkNotNullExpressionValue(password, "toString(...)");
        return password;
    }
}
