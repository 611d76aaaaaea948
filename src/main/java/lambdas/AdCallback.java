package lambdas;

import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of the scanner screen's native ad load: once it has answered, the screen asks no more.
 */
public final class AdCallback extends Lambda implements Function1 {
    public final QrScannerFragment fragment;

    public AdCallback(QrScannerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object loaded) {
        // Set on any answer, whether the ad loaded or not, so a failed load is not requested
        // again.
        fragment.adRequested = true;
        return Unit.INSTANCE;
    }
}
