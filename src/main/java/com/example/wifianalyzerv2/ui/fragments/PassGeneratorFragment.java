package com.example.wifianalyzerv2.ui.fragments;

import D3.i;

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

import app.toast.ToastHolder;

import app.wifi.service.BaseFragment;

import com.google.android.material.datepicker.m_2;

import databinding.InfoRowBinding;
import databinding.PassGeneratorBinding;

import di.BaseActivity;

import util.LazyValue;

import java.security.SecureRandom;
import java.util.Random;

public final class PassGeneratorFragment extends BaseFragment {
    public final LazyValue binding = new LazyValue(new PassGeneratorBindingLambda(this, 0));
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
        i.e("inflater", inflater);
        ConstraintLayout root = getBinding().root;
        i.d("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i.e("view", view);
        super.onViewCreated(view, bundle);
        PassGeneratorBinding binding = getBinding();
        InfoRowBinding header = binding.header;
        TextView second = (TextView) header.second;
        String string = getString(2131886303);
        second.setText(string);

        ImageView view2 = (ImageView) header.first;
        i.d("btnBack", view2);
        PassGeneratorBindingLambda pl = new PassGeneratorBindingLambda(this, 1);
        view2.setOnClickListener(new m_2(pl, 2));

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
            // The context is cast to BaseActivity, so this screen must be hosted by one.
            NativeAdManager adsManager = new NativeAdManager((BaseActivity) context, false);
            ConstraintLayout container = (ConstraintLayout) admob.second;
            i.d("nativeAdContainer", container);
            FrameLayout frame = (FrameLayout) admob.first;
            i.d("admobNativeContainer", frame);
            String string2 = getString(2131886286);
            i.d("getString(...)", string2);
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
                D3.i.d("getString(...)", string);
                Context context = getContext();
                Toast toast = ToastHolder.current;
                if (toast != null) {
                    toast.cancel();
                }
                ToastHolder.current = Toast.makeText(context, string, 0);
                Toast toast2 = ToastHolder.current;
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
        D3.i.d("toString(...)", string2);
        return string2;
    }
}
