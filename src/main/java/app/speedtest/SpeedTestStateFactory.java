package app.speedtest;

import androidx.lifecycle.C_2;

public final class SpeedTestStateFactory extends D3.j implements C3.a_2 {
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
    public static final SpeedTestStateFactory stateFlagOffI = new SpeedTestStateFactory(0, 11);
    public static final SpeedTestStateFactory stateIntZeroA = new SpeedTestStateFactory(0, 12);
    public static final SpeedTestStateFactory stateIntZeroB = new SpeedTestStateFactory(0, 13);
    public static final SpeedTestStateFactory stateIntZeroC = new SpeedTestStateFactory(0, 14);
    public static final SpeedTestStateFactory stateBlankText = new SpeedTestStateFactory(0, 15);
    public static final SpeedTestStateFactory stateUrlText = new SpeedTestStateFactory(0, 16);
    public static final SpeedTestStateFactory stateEmptyText = new SpeedTestStateFactory(0, 17);

    public SpeedTestStateFactory(int arity, int i) {
        super(arity);
        this.stateIndex = i;
    }

    /**
     * Builds a fresh initial value for the state slot chosen by stateIndex. Every call returns a
     * new object, so slots never share state.
     */
    @Override
    public final Object b() {
        int i = this.stateIndex;
        switch (i) {
            case 0:
                return new O3.k_2(Boolean.TRUE);
            case 1:
                // Only index 1 yields a C_2 holder, and it starts empty.
                return new C_2(null);
            case 2:
                return new O3.k_2(Double.valueOf(0.0d));
            case 3:
                return new O3.k_2(Boolean.FALSE);
            case 4:
                return new O3.k_2(Boolean.FALSE);
            case 5:
                return new O3.k_2(Boolean.FALSE);
            case 6:
                return new O3.k_2(Boolean.FALSE);
            case 7:
                return new O3.k_2(Boolean.FALSE);
            case 8:
                return new O3.k_2(Boolean.FALSE);
            case 9:
                return new O3.k_2(Boolean.FALSE);
            case 10:
                return new O3.k_2(Boolean.FALSE);
            case 11:
                return new O3.k_2(0);
            case 12:
                // Index 12 starts with the text "__", unlike the empty text of index 16.
                return new O3.k_2("__");
            case 13:
                return new O3.k_2(0);
            case 14:
                // Index 14 returns a bare String, not wrapped in O3.k_2, so callers of this slot
                // receive the host name itself.
                return "www.google.com";
            case 15:
                return new O3.k_2(Boolean.FALSE);
            case 16:
                return new O3.k_2("");
            // Any index above 16 falls back to a double zero holder.
            default:
                return new O3.k_2(Double.valueOf(0.0d));
        }
    }
}
