/*
 * Holds the speed test screen's views: the gauge, text fields for phase, ping, jitter, loss,
 * download and upload, a test-again button, the view shown on error and a header row. testGroup
 * and groupResult are ConstraintLayout Groups, so each one can show or hide a whole set of views
 * with a single visibility change. The constructor stores all fourteen references as passed.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import widgets.SpeedGaugeView;

public final class SpeedTestBinding {
    public final ConstraintLayout root;
    public final Button btnTestAgain;
    public final ConstraintLayout constsMain;
    public final Group testGroup;
    /**
     * gauge is a SpeedGaugeView from the widgets package, a custom view rather than a framework
     * one.
     */
    public final SpeedGaugeView gauge;
    public final Group groupResult;
    public final InfoRowBinding header;
    public final TextView downloadText;
    public final TextView jitterText;
    public final TextView lossText;
    public final TextView phaseText;
    public final TextView pingText;
    public final TextView uploadText;
    /**
     * Shown when the test hit an error.
     */
    public final View toggleView;

    public SpeedTestBinding(ConstraintLayout root, Button btnTestAgain, ConstraintLayout constsMain, Group testGroup,
                            SpeedGaugeView gauge, Group groupResult, InfoRowBinding header, TextView downloadText,
                            TextView jitterText, TextView lossText, TextView phaseText, TextView pingText,
                            TextView uploadText, View toggleView) {
        this.root = root;
        this.btnTestAgain = btnTestAgain;
        this.constsMain = constsMain;
        this.testGroup = testGroup;
        this.gauge = gauge;
        this.groupResult = groupResult;
        this.header = header;
        this.downloadText = downloadText;
        this.jitterText = jitterText;
        this.lossText = lossText;
        this.phaseText = phaseText;
        this.pingText = pingText;
        this.uploadText = uploadText;
        this.toggleView = toggleView;
    }
}
