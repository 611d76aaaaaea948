/*
 * Supplies the initial state holders for the speed-test view model as Function0 singletons. Each
 * singleton differs only in stateIndex, which selects what invoke builds. Every call builds a new
 * holder, so each caller gets its own instance. Most indices give a MutableStateFlow with a
 * starting value. Index 1 gives a MutableLiveData, and index 14 gives a plain String.
 */
package app.speedtest;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.MutableLiveData;

public final class SpeedTestStateFactory extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 16 have their own cases, and any other value, such
     * as the 17 used by stateDoubleZeroB, falls to the default case.
     */
    public final int stateIndex;
    public static final SpeedTestStateFactory stateBoolTrue = new SpeedTestStateFactory(0, 0);
    public static final SpeedTestStateFactory stateLiveData = new SpeedTestStateFactory(0, 1);
    public static final SpeedTestStateFactory stateDoubleZero = new SpeedTestStateFactory(0, 2);
    public static final SpeedTestStateFactory stateFlagOffA = new SpeedTestStateFactory(0, 3);
    public static final SpeedTestStateFactory stateFlagOffB = new SpeedTestStateFactory(0, 4);
    public static final SpeedTestStateFactory stateFlagOffC = new SpeedTestStateFactory(0, 5);
    public static final SpeedTestStateFactory stateFlagOffD = new SpeedTestStateFactory(0, 6);
    public static final SpeedTestStateFactory stateFlagOffE = new SpeedTestStateFactory(0, 7);
    public static final SpeedTestStateFactory stateFlagOffF = new SpeedTestStateFactory(0, 8);
    public static final SpeedTestStateFactory stateFlagOffG = new SpeedTestStateFactory(0, 9);
    public static final SpeedTestStateFactory stateFlagOffH = new SpeedTestStateFactory(0, 10);
    public static final SpeedTestStateFactory stateIntZeroA = new SpeedTestStateFactory(0, 11);
    public static final SpeedTestStateFactory statePlaceholderText = new SpeedTestStateFactory(0, 12);
    public static final SpeedTestStateFactory stateIntZeroB = new SpeedTestStateFactory(0, 13);
    public static final SpeedTestStateFactory statePingHost = new SpeedTestStateFactory(0, 14);
    public static final SpeedTestStateFactory stateFlagOffI = new SpeedTestStateFactory(0, 15);
    public static final SpeedTestStateFactory stateBlankText = new SpeedTestStateFactory(0, 16);
    public static final SpeedTestStateFactory stateDoubleZeroB = new SpeedTestStateFactory(0, 17);

    public SpeedTestStateFactory(int arity, int stateIndex) {
        // The arity passed to Lambda is 0 for every singleton, matching invoke's lack of
        // parameters.
        super(arity);
        this.stateIndex = stateIndex;
    }

    @Override
    public final Object invoke() {
        // Indices 3 to 10 and 15 start false, and 0 starts true. Indices 2 and the default start
        // at 0.0, 11 and 13 start at a boxed integer 0, 12 starts at "__" and 16 at "".
        switch (this.stateIndex) {
            case 0:
                return StateFlowKt.MutableStateFlow(Boolean.TRUE);
            case 1:
                // Only index 1 yields a MutableLiveData holder, and it starts empty.
                return new MutableLiveData(null);
            case 2:
                return StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
            case 3:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 4:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 5:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 6:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 7:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 8:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 9:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 10:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 11:
                return StateFlowKt.MutableStateFlow(0);
            case 12:
                return StateFlowKt.MutableStateFlow("__");
            case 13:
                return StateFlowKt.MutableStateFlow(0);
            case 14:
                // Index 14 returns a bare String, not wrapped in MutableStateFlow, so callers of this slot
                // receive the host name itself; the system property "speedtest.ping.host" replaces it.
                return System.getProperty("speedtest.ping.host", "www.google.com");
            case 15:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 16:
                return StateFlowKt.MutableStateFlow("");
            default:
                return StateFlowKt.MutableStateFlow(Double.valueOf(0.0d));
        }
    }
}
