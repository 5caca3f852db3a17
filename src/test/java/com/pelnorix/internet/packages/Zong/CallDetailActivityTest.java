/*
 * Robolectric tests that start MainActivity, take the CallFragment the pager added, and tap its
 * grid cells. They check the intent that opens CallDetailActivity, how the fragment's interstitial
 * decides when that happens, and the detail screen's fields and its Activate and Share buttons.
 * Each detail test builds CallDetailActivity from the intent a real tap started. That way the
 * extras the fragment writes and the keys the detail screen reads are checked together.
 */
package com.pelnorix.internet.packages.Zong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pelnorix.internet.packages.MainActivity;
import com.pelnorix.internet.packages.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CallDetailActivityTest {

    private MainActivity main;
    private CallFragment calls;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no CallFragment is found, calls stays null and every tap fails with a
        // NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallFragment) {
                calls = (CallFragment) fragment;
            }
        }
    }

    /** Taps the grid cell at position and returns the intent that the tap started. */
    private Intent tap(int position) {
        // A null view is enough here: performItemClick passes the position and the adapter's id to
        // the grid's item click listener.
        calls.grid.performItemClick(null, position, calls.grid.getAdapter().getItemId(position));
        // getNextStartedActivity pops the oldest recorded intent, or gives null if there is none.
        // Each tap must start exactly one activity, or later taps would read an earlier tap's
        // intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CallDetailActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private CallDetailActivity detail(int position) {
        return Robolectric.buildActivity(CallDetailActivity.class, tap(position)).setup().get();
    }

    private String text(CallDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tapOpensDetailThroughLoadedInterstitialOrAtOnce() {
        Intent intent = tap(0);
        // After show(), isLoaded is false. Because show() calls onAdClosed at once, the detail
        // intent is already recorded when the tap returns.
        assertFalse("shown, so no longer loaded", calls.mInterstitialAd.isLoaded());
        assertEquals("Whatsapp Offer", intent.getStringExtra("title"));
        assertEquals("Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464",
                intent.getStringExtra("detail"));
        assertEquals(" 50 Consumer Price / Month", intent.getStringExtra("charges"));
        assertEquals("4 GB WhatsApp Data", intent.getStringExtra("volume"));
        assertEquals("30 Days", intent.getStringExtra("validity"));
        assertEquals("*247#", intent.getStringExtra("code"));

        assertEquals("IMO Offer", tap(1).getStringExtra("title"));
        // The flag alternates with each tap. Tap 1 finds it unloaded, opens at once and reloads.
        // Tap 0 then shows it and clears it. Tap 2 again opens at once and leaves it loaded.
        assertTrue("opened at once and reloaded", calls.mInterstitialAd.isLoaded());
        assertEquals("Whatsapp Offer", tap(0).getStringExtra("title"));
        assertFalse(calls.mInterstitialAd.isLoaded());
        assertEquals("Facebook Daily", tap(2).getStringExtra("title"));
        assertTrue("not loaded, so opened at once and reloaded", calls.mInterstitialAd.isLoaded());
    }

    @Test
    public void detailShowsThePackage() {
        CallDetailActivity activity = detail(2);
        assertEquals("Call", activity.getSupportActionBar().getTitle());
        assertEquals("Facebook Daily", text(activity, R.id.call_title));
        assertEquals("For deactivation SMS 'unsub fb daily' to 6464", text(activity, R.id.call_detail));
        assertEquals("1 Day", text(activity, R.id.call_validity));
        assertEquals("50 MB Data", text(activity, R.id.call_volume));
        assertEquals("Rs.5+tax/-", text(activity, R.id.call_charges));
        assertEquals("*6464#", text(activity, R.id.call_code));
    }

    @Test
    public void activateDialsTheCodeWithItsHashEncoded() {
        CallDetailActivity activity = detail(2);
        // Granting CALL_PHONE before the click lets it dial straight away instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.bt_activate).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The '#' must be sent as %23, because left raw in a tel URI it would start the URI's
        // fragment and be cut from the number.
        assertEquals("tel:*6464%23", call.getData().toString());
    }

    @Test
    public void activateAsksForTheCallPermissionFirstAndDialsOnceGranted() {
        CallDetailActivity activity = detail(2);
        activity.findViewById(R.id.bt_activate).performClick();
        // Without the permission, whatever the click starts must not be a call.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(activity).getNextStartedActivity().getAction()));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Feeding back a grant with the same request code is what makes the screen dial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:*6464%23", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void activateIsOffForCodesThatCannotBeDialled() {
        assertTrue(detail(2).findViewById(R.id.bt_activate).isEnabled());
        // Positions 10 and 28 hold an SMS instruction and N/A instead of a dialable code, so
        // Activate is disabled there.
        assertFalse("SMS instruction", detail(10).findViewById(R.id.bt_activate).isEnabled());
        assertFalse("N/A", detail(28).findViewById(R.id.bt_activate).isEnabled());
    }

    @Test
    public void shareOffersThePackageThroughAChooser() {
        CallDetailActivity activity = detail(2);
        activity.findViewById(R.id.bt_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("*6464#", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text joins code, price, validity, volume and detail, one per line in that order.
        assertEquals("Activating Code: *6464#\nPrice: 5+tax\nValidity: 1 Day\nVolume: 50 MB Data"
                + "\nDetail: For deactivation SMS 'unsub fb daily' to 6464",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
