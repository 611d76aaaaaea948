package app.speedtest.ui;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import continuation.ContinuationHandle;
import core.UnitValue;
import databinding.FragmentSpeedTestBinding;
import flows.MutableValueFlow;
import functions.BinaryFunction;
import results.ResultChecks;
import suspending.SuspendBlock;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DownloadSpeedUpdater extends SuspendBlock implements BinaryFunction {
    /**
     * Raw speed in Mbps; the other units are computed from it.
     */
    public double downloadSpeed;
    public final SpeedTestFragment fragment;
    public final FragmentSpeedTestBinding binding;

    public DownloadSpeedUpdater(SpeedTestFragment speedTestFragment, FragmentSpeedTestBinding fragmentBinding, ContinuationHandle continuation) {
        super(continuation);
        this.fragment = speedTestFragment;
        this.binding = fragmentBinding;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        DownloadSpeedUpdater downloadSpeedUpdater = new DownloadSpeedUpdater(this.fragment, this.binding, continuation);
        double doubleValue = ((Number) value).doubleValue();
        downloadSpeedUpdater.downloadSpeed = doubleValue;
        return downloadSpeedUpdater;
    }

    @Override
    public final Object apply(Object value, Object continuation) {
        double doubleValue = ((Number) value).doubleValue();
        DownloadSpeedUpdater downloadSpeedUpdater = (DownloadSpeedUpdater) create(Double.valueOf(doubleValue), (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        downloadSpeedUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        double speed = this.downloadSpeed;
        SpeedTestFragment speedTestFragment = this.fragment;
        // Logged on every emission, even when the value is then ignored.
        Log.i("speed_test_checker", "\ndownloadSpeed: " + speed + "\nisEveryTestFinished----> " + speedTestFragment.isTestRunning);
        if (!speedTestFragment.isTestRunning) {
            // Stored in Mbps before unit conversion, and only while the test is not running.
            speedTestFragment.downloadSpeed = speed;
            double converted = 0.0;
            // Zero speeds, and any after download completion, leave the text and speedometer
            // unchanged.
            if (speed != 0.0 && !(Boolean) ((MutableValueFlow) speedTestFragment.getViewModel().getDownloadCompleted()).getValue()) {
                String unit = speedTestFragment.getSettings().getSpeedUnit();
                // Matching is exact; an unknown unit writes nothing but still animates to the old
                // speedometerValue.
                switch (unit) {
                    case "Mbps":
                        this.binding.downloadText.setText(String.valueOf(speed));
                        speedTestFragment.speedometerValue = (float) speed;
                        break;
                    case "MB/s":
                        try {
                            // Mbps to MB/s divides by 8: 80.0 Mbps gives 10.0; rounding is half-up
                            // to 2 places.
                            converted = new BigDecimal(speed * 0.125).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // a value BigDecimal cannot hold is shown as 0.0
                        }
                        this.binding.downloadText.setText(String.valueOf(converted));
                        speedTestFragment.speedometerValue = (float) converted;
                        break;
                    case "KB/s":
                        try {
                            // Mbps to KB/s multiplies by 125: 1.5 Mbps gives 187.5.
                            converted = new BigDecimal(speed * 125).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // a value BigDecimal cannot hold is shown as 0.0
                        }
                        this.binding.downloadText.setText(String.valueOf(converted));
                        speedTestFragment.speedometerValue = (float) converted;
                        break;
                    default:
                        break;
                }
                // Animates over 300 ms to the value in the chosen unit, not the raw Mbps.
                speedTestFragment.animateSpeedometer(speedTestFragment.speedometerValue, 300L);
            }
        }
        return UnitValue.INSTANCE;
    }
}
