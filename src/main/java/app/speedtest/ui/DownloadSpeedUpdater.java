/*
 * Coroutine lambda that receives each download speed reading and pushes it into the speed test
 * screen; the conversions treat the reading as Mbps. invoke builds a fresh instance through
 * create, which copies the fragment and binding and stores the reading, then runs invokeSuspend at
 * once. That body records the reading on the fragment while isTestRunning is false. When the
 * reading is also nonzero and the view model's downloadFinished value is false, it converts the
 * reading to the unit from settings, writes the text, sets currentSpeed and calls updateSpeed.
 */
package app.speedtest.ui;

import android.util.Log;

import com.example.wifianalyzerv2.ui.fragments.SpeedTestFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import databinding.SpeedTestBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DownloadSpeedUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Reading held by this instance; create sets it and invokeSuspend reads it once.
     */
    public double downloadSpeed;
    /**
     * Passed unchanged to every copy that create makes, so all copies write to the same fragment.
     */
    public final SpeedTestFragment fragment;
    /**
     * Its downloadText is the view the converted reading is written to.
     */
    public final SpeedTestBinding binding;

    public DownloadSpeedUpdater(SpeedTestFragment speedTestFragment, SpeedTestBinding fragmentBinding, Continuation completion) {
        super(2, completion);
        this.fragment = speedTestFragment;
        this.binding = fragmentBinding;
    }

    /**
     * Each call yields a new instance, so separate readings never share the downloadSpeed field; a
     * value that is not a Number throws ClassCastException.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        DownloadSpeedUpdater downloadSpeedUpdater = new DownloadSpeedUpdater(this.fragment, this.binding, completion);
        double downloadSpeed = ((Number) value).doubleValue();
        downloadSpeedUpdater.downloadSpeed = downloadSpeed;
        return downloadSpeedUpdater;
    }

    /**
     * Runs the body synchronously and returns Unit; invokeSuspend never suspends, so nothing is
     * left pending on the completion.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        double downloadSpeed = ((Number) value).doubleValue();
        DownloadSpeedUpdater downloadSpeedUpdater = (DownloadSpeedUpdater) create(Double.valueOf(downloadSpeed), (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        downloadSpeedUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result carries a failure; invoke always passes Unit, so this only matters
        // when the coroutine is resumed with a failed result.
        ResultKt.throwOnFailure(result);
        double speed = this.downloadSpeed;
        SpeedTestFragment speedTestFragment = this.fragment;
        Log.i("speed_test_checker", "\ndownloadSpeed: " + speed + "\nisEveryTestFinished----> " + speedTestFragment.isTestRunning);
        if (!speedTestFragment.isTestRunning) {
            // Stored even for 0.0, so the fragment keeps the latest reading although nothing is
            // shown for it.
            speedTestFragment.downloadSpeed = speed;
            double converted = 0.0;
            // A zero reading, or any reading once the downloadFinished value is true, skips both
            // the text and the gauge update. The double getValue unwraps a state flow held inside
            // another.
            if (speed != 0.0 && !(Boolean) ((MutableStateFlow) speedTestFragment.getViewModel().downloadFinished.getValue()).getValue()) {
                String unit = speedTestFragment.getSettings().getUnit();
                // Matching is exact; an unknown unit writes nothing but still animates to the old
                // currentSpeed.
                switch (unit) {
                    case "Mbps":
                        this.binding.downloadText.setText(String.valueOf(speed));
                        speedTestFragment.currentSpeed = (float) speed;
                        break;
                    case "MB/s":
                        try {
                            // Example: 50.5 Mbps times 0.125 is 6.3125, which rounds half up to
                            // two places as 6.31 MB/s.
                            converted = new BigDecimal(speed * 0.125).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // a value BigDecimal cannot hold is shown as 0.0
                        }
                        this.binding.downloadText.setText(String.valueOf(converted));
                        speedTestFragment.currentSpeed = (float) converted;
                        break;
                    case "KB/s":
                        try {
                            // Example: 50.5 Mbps times 125 is 6312.5, which scales to 6312.50 and
                            // shows as 6312.5 KB/s.
                            converted = new BigDecimal(speed * 125).setScale(2, RoundingMode.HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // a value BigDecimal cannot hold is shown as 0.0
                        }
                        this.binding.downloadText.setText(String.valueOf(converted));
                        speedTestFragment.currentSpeed = (float) converted;
                        break;
                    default:
                        break;
                }
                // Runs after the text is set, so for a known unit the gauge gets the same value
                // the text shows; for Mbps that is the float cast of the reading.
                speedTestFragment.updateSpeed(speedTestFragment.currentSpeed, 300L);
            }
        }
        return Unit.INSTANCE;
    }
}
