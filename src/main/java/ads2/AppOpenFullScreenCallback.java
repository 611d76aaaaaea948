package ads2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.so;

import java.util.Calendar;

import adsdk.FullScreenContentCallback;
import adstate.AdState;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    public AppOpenFullScreenCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissed() {
        AppOpenAdManager owner = this.owner;
        owner.getClass();
        Log.i("app_open_ads", "Dissmissed app open: ");
        AdState.isAppOpenDisabled = false;
        owner.appOpenAd = null;
        // Marks the start of the gap that onStart() enforces.
        AdState.lastAdTime = Calendar.getInstance().getTimeInMillis();
        owner.loadAd();
        new Handler(Looper.getMainLooper()).postDelayed(new AppOpenResetTask(), 1000L);
    }

    @Override
    public void onAdShowed() {
        AppOpenAdManager.isAppOpenShowing = true;
    }

    @Override
    public void onAdFailedToShow(so adError) {
    }
}
