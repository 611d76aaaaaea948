/*
 * Exercises the QR scanner screen under Robolectric by feeding it synthetic camera frames and
 * answering its camera permission request by hand. Static helpers grant the permission, open the
 * scanner from home, and render text as a QR code inside a preview frame; QrResultTest reuses
 * them. The tests cover scanning into the result screen, and releasing and restarting the camera
 * with the lifecycle. They also cover the denial and rationale dialogs, the flash toggle, and the
 * bounds kept by the zoom buttons, long presses and seek bar.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.qr.QrScannerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QrScannerTest {
    MainActivity activity;

    static void grantCamera() {
        // The grant goes on the application's shadow and must come before the scanner opens, so
        // tests call this before startAtScanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Home's QR button. */
    static QrScannerFragment openScanner(MainActivity activity) {
        activity.findViewById(R.id.btn_qr).performClick();
        AppDriver.idle();
        return (QrScannerFragment) AppDriver.screen(activity);
    }

    QrScannerFragment startAtScanner() {
        activity = AppDriver.startAtHome();
        return openScanner(activity);
    }

    /** Shows a QR code of the text to the camera as one 640x480 NV21 preview frame. */
    static void scan(QrScannerFragment screen, String text) throws Exception {
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        // NV21 stores a full-size luma plane followed by a half-size interleaved chroma plane:
        // 640*480 + 640*480/2 = 460800 bytes. Only the luma plane is written below, and the chroma
        // bytes stay 0.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The 400-pixel code is centred with 120-pixel margins left and right (120+400+120
                // = 640) and 40 above and below (40+400+40 = 480). Pixel (120, 40) reads the
                // matrix at (0, 0), and everything outside the square is white.
                boolean dark = x >= 120 && x < 520 && y >= 40 && y < 440 && qr.get(x - 120, y - 40);
                // A luma of 0 is black and 255 is white; the cast stores 255 as the byte -1.
                frame[y * 640 + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback on the scanner's camera, as a device would, and
        // idling then lets decoding and navigation run.
        shadowOf(screen.scanner.decoderWrapper.camera).invokePreviewCallback(frame);
        AppDriver.idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void scannedCodeOpensResultWithItsText() throws Exception {
        grantCamera();
        QrScannerFragment screen = startAtScanner();
        assertEquals(R.id.qrScannerFragment, AppDriver.destination(activity));
        assertTrue(screen.scanner.previewActive);
        scan(screen, "WIFI:S:Home;T:WPA;P:secret;;");
        assertEquals(R.id.qrResultFragment, AppDriver.destination(activity));
        // The result screen gets the raw scanned text in its arguments under "qr_result".
        assertEquals("WIFI:S:Home;T:WPA;P:secret;;", AppDriver.screen(activity).requireArguments().getString("qr_result"));
    }

    @Test
    public void pauseReleasesCameraAndResumeRestartsPreview() {
        grantCamera();
        QrScannerFragment screen = startAtScanner();
        Camera camera = screen.scanner.decoderWrapper.camera;
        // Capping the lifecycle at STARTED pauses the fragment without stopping it; capping it
        // back at RESUMED resumes the same instance.
        screen.getParentFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow();
        assertFalse(screen.scanner.previewActive);
        assertTrue(shadowOf(camera).isReleased());
        screen.getParentFragmentManager().beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow();
        assertTrue(screen.scanner.previewActive);
    }

    /** The system's answer to the camera request the screen made. */
    void answerCameraRequest(int result) {
        // Without permission the screen launches the system's permission request, which the shadow
        // records as an activity started for a result.
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(names));
        // The reply carries the per-permission result array in the extra the request-permissions
        // contract reads; a denial still arrives with RESULT_OK.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent(asked.intent).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        AppDriver.idle();
    }

    @Test
    public void cameraRequestDenialShowsDialogGrantStartsPreview() {
        QrScannerFragment screen = startAtScanner();
        assertFalse(screen.scanner.previewActive);
        answerCameraRequest(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Permission", shadowOf(dialog).getTitle().toString());
        // Cancel closes the dialog and the scanner.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));

        // Reopening makes the screen ask again, since the earlier denial granted nothing.
        screen = openScanner(activity);
        answerCameraRequest(PackageManager.PERMISSION_GRANTED);
        assertTrue(screen.scanner.previewActive);
    }

    @Test
    public void rationaleShowsDialogWhoseOkOpensAppSettings() {
        activity = AppDriver.startAtHome();
        // With a rationale due, the screen shows its dialog instead of requesting, which is why no
        // request for a result was started.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        openScanner(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        AlertDialog dialog = latestDialog();
        assertEquals("About Permission", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void flashShowsErrorWithoutSupportElseTogglesWithIcon() {
        grantCamera();
        QrScannerFragment screen = startAtScanner();
        activity.findViewById(R.id.flash_btn).performClick();
        // Robolectric's package manager reports no flash feature by default, so the button shows
        // this message and leaves flash off.
        assertEquals("Flash not supported", shadowOf(latestDialog()).getMessage().toString());
        assertFalse(screen.scanner.flashEnabled);

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        // The screen is closed and reopened after the feature is set, so the fresh scanner sees
        // the flash as supported.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        screen = openScanner(activity);
        ImageView icon = activity.findViewById(R.id.flash_icon);
        activity.findViewById(R.id.flash_btn).performClick();
        assertTrue(screen.scanner.flashEnabled);
        assertEquals(R.drawable.ic_flash_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.flash_btn).performClick();
        assertFalse(screen.scanner.flashEnabled);
        assertEquals(R.drawable.ic_flash_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void zoomButtonsLongPressAndBarKeepTheBounds() {
        grantCamera();
        QrScannerFragment screen = startAtScanner();
        View in = activity.findViewById(R.id.zoom_in);
        View out = activity.findViewById(R.id.zoom_out);
        SeekBar bar = activity.findViewById(R.id.zoom_seek_bar);
        in.performClick();
        // One press moves the seek bar and the scanner's zoom together, by at least 5.
        assertEquals(bar.getProgress(), screen.scanner.zoom);
        assertTrue(screen.scanner.zoom >= 5);

        // Held: a step every 20 ms until released.
        int before = screen.scanner.zoom;
        in.setPressed(true);
        in.performLongClick();
        // At the existing comment's one step per 20 ms, 100 ms gives about five steps, hence at
        // least before + 5.
        AppDriver.idle(Duration.ofMillis(100));
        int held = screen.scanner.zoom;
        assertTrue(held >= before + 5);
        in.setPressed(false);
        AppDriver.idle(Duration.ofMillis(100));
        // After release, another 100 ms adds no step.
        assertEquals(held, screen.scanner.zoom);

        // 100 is the top of the range, and a press at the top stays there.
        bar.setProgress(100);
        assertEquals(100, screen.scanner.zoom);
        in.performClick();
        assertEquals(100, screen.scanner.zoom);
        bar.setProgress(1);
        // Zoom-out is checked from two starting points: from 1 nothing changes, while from 2 both
        // the bar and the zoom reach 0.
        out.performClick();
        assertEquals(1, screen.scanner.zoom);
        bar.setProgress(2);
        out.performClick();
        assertEquals(0, bar.getProgress());
        assertEquals(0, screen.scanner.zoom);
        // Held zoom-out steps down to 1 and stops there.
        bar.setProgress(10);
        out.setPressed(true);
        out.performLongClick();
        // 200 ms is enough for steps from 10 to pass below 1, so the final value shows where the
        // held zoom-out stops.
        AppDriver.idle(Duration.ofMillis(200));
        assertEquals(1, screen.scanner.zoom);
    }
}
