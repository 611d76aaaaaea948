/*
 * Turns each upload rate sample into the figure on screen and the gauge position. create stores
 * the sample, invoke runs it at once, and invokeSuspend skips it in three cases: while the
 * fragment's isTestRunning is set, when the rate is zero, or once the view model's upload-finished
 * flag is set. Otherwise the rate is scaled to the unit held in the settings and rounded to two
 * places. The result is then written to the text, to the fragment's current speed and to an
 * animated gauge update.
 */
package app.speedtest.ui;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;

import databinding.SpeedTestBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The upload counterpart of DownloadSpeedUpdater: the rate, in Mbps, is shown in the chosen unit
 * and drives the gauge until the upload has finished.
 */
public final class UploadSpeedUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public double uploadSpeed;
    public final SpeedTestFragment fragment;
    public final SpeedTestBinding binding;

    public UploadSpeedUpdater(SpeedTestFragment speedTestFragment, SpeedTestBinding binding, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UploadSpeedUpdater uploadSpeedUpdater = new UploadSpeedUpdater(this.fragment, this.binding, completion);
        uploadSpeedUpdater.uploadSpeed = ((Number) value).doubleValue();
        return uploadSpeedUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UploadSpeedUpdater) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        double speed = this.uploadSpeed;
        SpeedTestFragment speedTestFragment = this.fragment;
        // The flag sits in a state flow behind a lazy holder. Its current value is read afresh for
        // each sample, with no waiting.
        boolean uploadFinished = (Boolean) ((MutableStateFlow) speedTestFragment.getViewModel().uploadFinished.getValue()).getValue();
        if (speedTestFragment.isTestRunning || speed == 0.0 || uploadFinished) {
            return Unit.INSTANCE;
        }
        double factor;
        switch (speedTestFragment.getSettings().getUnit()) {
            case "Mbps":
                factor = 1.0;
                break;
            case "MB/s":
                // Going from Mbps to MB/s divides by 8. For example, 40 Mbps times 0.125 gives 5.0
                // MB/s.
                factor = 0.125;
                break;
            case "KB/s":
                // One Mbps is 125,000 bytes per second, so 40 Mbps shows as 5000.0 KB/s.
                factor = 125.0;
                break;
            default:
                // A unit outside these three leaves the text and the gauge unchanged.
                return Unit.INSTANCE;
        }
        double converted = 0.0;
        try {
            converted = new BigDecimal(speed * factor).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            // a rate that is not finite is shown as 0.0
        }
        this.binding.uploadText.setText(String.valueOf(converted));
        speedTestFragment.currentSpeed = (float) converted;
        speedTestFragment.updateSpeed(speedTestFragment.currentSpeed, 300L);
        return Unit.INSTANCE;
    }
}
