/*
 * Drives the password generator screen through Robolectric. Before each test it opens the screen
 * from the home screen's button, then reads state both from the binding's views and from the
 * fragment's public fields. The tests cover the default length and character set, and the 5-to-15
 * bounds of the plus and minus buttons. They also cover how check boxes add and remove their sets
 * in the selected charset, generation once queued work has run, the toast for an empty selection,
 * copying to the clipboard, and both ways back home.
 */
package com.example.wifianalyzerv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.wifianalyzerv2.ui.activities.MainActivity;
import com.example.wifianalyzerv2.ui.fragments.PassGeneratorFragment;

import databinding.PassGeneratorBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassGeneratorTest {
    private MainActivity activity;
    private PassGeneratorFragment fragment;
    private PassGeneratorBinding b;

    @Before
    public void openFromHome() {
        activity = AppDriver.startAtHome();
        activity.findViewById(R.id.btn_password_generator).performClick();
        // The click only queues the navigation; idling runs it, so the screen lookup below finds
        // the generator fragment rather than home.
        AppDriver.idle();
        fragment = (PassGeneratorFragment) AppDriver.screen(activity);
        b = fragment.getBinding();
    }

    private String password() {
        return b.passwordText.getText().toString();
    }

    /**
     * Stops at the first character of the password that is not in the set and reports the whole
     * password; an empty password passes, since there is nothing to check.
     */
    private static void assertFrom(String set, String password) {
        for (char c : password.toCharArray()) {
            assertTrue(password, set.indexOf(c) >= 0);
        }
    }

    @Test
    public void opensWithLowercasePasswordOfLength8AndHidesAdSlot() {
        assertEquals(R.id.passwordGeneratorFragment, AppDriver.destination(activity));
        assertEquals("Password Generator", ((TextView) b.header.thirdView).getText().toString());
        assertEquals("8", b.lengthText.getText().toString());
        assertTrue(b.lowerCheck.isChecked());
        assertEquals(8, password().length());
        assertFrom(fragment.lowerCaseChars, password());
        assertEquals(View.GONE, b.adContainer.thirdView.getVisibility());
    }

    @Test
    public void plusAndMinusKeepLengthWithin5To15() {
        // From the default 8, nine presses would reach 17, so reading 15 proves the upper bound.
        // Twelve presses down from 15 would reach 3, so reading 5 proves the lower bound.
        for (int i = 0; i < 9; i++) {
            b.btnPlus.performClick();
        }
        assertEquals("15", b.lengthText.getText().toString());
        for (int i = 0; i < 12; i++) {
            b.btnMinus.performClick();
        }
        assertEquals("5", b.lengthText.getText().toString());
        assertEquals(5, fragment.passwordLength);
    }

    @Test
    public void boxesAddAndRemoveTheirOwnSets() {
        b.lowerCheck.setChecked(false);
        assertEquals("", fragment.selectedCharset);
        b.upperCheck.setChecked(true);
        assertEquals(fragment.upperCaseChars, fragment.selectedCharset);
        b.digitCheck.setChecked(true);
        b.specialCheck.setChecked(true);
        b.upperCheck.setChecked(false);
        assertEquals(fragment.digitChars + fragment.specialChars, fragment.selectedCharset);
        // A set added twice goes with one removal.
        fragment.selectedCharset += fragment.digitChars;
        b.digitCheck.setChecked(false);
        assertEquals(fragment.specialChars, fragment.selectedCharset);
    }

    @Test
    public void generateWritesPasswordFromCheckedSetsAfterInterstitial() {
        b.upperCheck.setChecked(true);
        b.digitCheck.setChecked(true);
        b.lowerCheck.setChecked(false);
        // One press from the default 8 gives the length 9 checked after generation.
        b.btnPlus.performClick();
        b.btnGenerate.performClick();
        // Idling lets the queued main-looper work finish before the password is read.
        AppDriver.idle();
        assertEquals(9, password().length());
        assertFrom(fragment.upperCaseChars + fragment.digitChars, password());
    }

    @Test
    public void generateWithNoBoxToastsAndEmptiesPassword() {
        b.lowerCheck.setChecked(false);
        b.btnGenerate.performClick();
        AppDriver.idle();
        // With no box checked the shown password is cleared rather than left at its earlier value.
        assertEquals("", password());
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnPasswordCopiesIt() {
        b.passwordText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the text shown in the password view.
        assertEquals(password(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonAndSystemBackGoHome() {
        b.header.firstView.performClick();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
        activity.findViewById(R.id.btn_password_generator).performClick();
        AppDriver.idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.idle();
        assertEquals(R.id.menuFragment, AppDriver.destination(activity));
    }
}
