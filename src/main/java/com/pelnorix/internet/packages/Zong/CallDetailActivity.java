/*
 * Shows one package's details from the starting intent and offers two actions: dialling its code
 * and sharing a text summary. onCreate reads the extras once into final locals that both click
 * listeners capture. The Activate listener asks for the call permission when it is missing, and
 * onRequestPermissionsResult replays the click once it is granted. A banner ad is requested while
 * the screen is built.
 */
package com.pelnorix.internet.packages.Zong;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelnorix.internet.packages.R;

public class CallDetailActivity extends AppCompatActivity {

    /**
     * Overloads the framework's setTitle with a String parameter, so a String argument lands here
     * and writes to the support action bar; it is called only after setSupportActionBar, so the
     * toolbar is the bar it titles.
     */
    public void setTitle(String call) {
        getSupportActionBar().setTitle(call);
    }

    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_detail_tel);
        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView mAdView = findViewById(R.id.adView);

        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        setSupportActionBar(toolbar);
        setTitle("Call");


        // These keys must match the extras the list screen puts; a missing key yields null, which
        // leaves Activate disabled for the code.
        String title = getIntent().getStringExtra("title");
        final String detail = getIntent().getStringExtra("detail");
        final String validity = getIntent().getStringExtra("validity");
        final String volume = getIntent().getStringExtra("volume");
        final String charges = getIntent().getStringExtra("charges");
        final String code = getIntent().getStringExtra("code");


        ((TextView) findViewById(R.id.call_title)).setText(title);
        ((TextView) findViewById(R.id.call_detail)).setText(detail);
        ((TextView) findViewById(R.id.call_validity)).setText(validity);
        ((TextView) findViewById(R.id.call_volume)).setText(volume);
        ((TextView) findViewById(R.id.call_charges)).setText("Rs." + charges + "/-");
        ((TextView) findViewById(R.id.call_code)).setText(code);


        Button activate = findViewById(R.id.bt_activate);
        // Only digits, '*' and '#' can be dialled; "N/A" and SMS instructions leave it off.
        activate.setEnabled(code != null && code.matches("[0-9*#]+"));
        activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A '#' in a tel URI would begin the fragment and cut the number short, so it is
                // percent-encoded: "*6464#" becomes "*6464%23".
                String encodedCode = code.replace("*", Uri.encode("*"))
                        .replace("#", Uri.encode("#"));
                // ACTION_CALL places the call without confirmation and needs the CALL_PHONE
                // permission, so it is asked for first; onRequestPermissionsResult taps again.
                if (ContextCompat.checkSelfPermission(CallDetailActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is what onRequestPermissionsResult checks; the return holds
                    // the call until the user answers.
                    ActivityCompat.requestPermissions(CallDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + encodedCode));
                startActivity(intent);
            }
        });

        Button share = findViewById(R.id.bt_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary goes out as plain text through a chooser, so the user picks the
                // receiving app each time; the code doubles as the subject.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, code);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Activating Code: " + code
                        + "\nPrice: " + charges + "\nValidity: " + validity + "\nVolume: " + volume
                        + "\nDetail: " + detail);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 replays the click; a denial, or an empty result array as
        // when the dialog is dismissed, leaves the screen unchanged.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            findViewById(R.id.bt_activate).performClick();
        }
    }
}
