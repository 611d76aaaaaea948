/*
 * Holds the scanner screen's views, which LazyInitializer builds by inflating fragment_qr_scanner
 * and looking up each view by id. Those lookups use findViewById with no null check, so a missing
 * id leaves that field null. The ad row is the exception: it goes through InfoRowBinding.bind,
 * which throws when a child is missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wifianalyzerv2.qrscannerview.ScannerViewCustom;

public final class QrScannerBinding {
    public final ConstraintLayout root;
    public final ScannerViewCustom scannerView;
    public final View flashBtn;
    public final ImageView flashIcon;
    public final View zoomIn;
    public final View zoomOut;
    public final SeekBar zoomSeekBar;
    public final InfoRowBinding nativeAdLayout;

    public QrScannerBinding(ConstraintLayout root, ScannerViewCustom scannerView, View flashBtn, ImageView flashIcon,
                            View zoomIn, View zoomOut, SeekBar zoomSeekBar, InfoRowBinding nativeAdLayout) {
        this.root = root;
        this.scannerView = scannerView;
        this.flashBtn = flashBtn;
        this.flashIcon = flashIcon;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.zoomSeekBar = zoomSeekBar;
        this.nativeAdLayout = nativeAdLayout;
    }
}
