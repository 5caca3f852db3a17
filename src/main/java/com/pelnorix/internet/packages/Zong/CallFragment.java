/*
 * Lists packages in a grid and opens a detail screen for the one tapped, sometimes after a
 * full-screen ad. onCreateView fills the grid from getData through CallAdapter, loads a banner and
 * an interstitial with one shared request, and registers the click listener. The listener stores
 * the detail intent in a field before deciding; when the ad is shown, its close callback starts
 * that stored intent, so the field carries the choice across both listeners. The extras put here
 * are the keys the detail screen reads.
 */
package com.pelnorix.internet.packages.Zong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnorix.internet.packages.ExpandableHeightGridView;
import com.pelnorix.internet.packages.MainActivity;
import com.pelnorix.internet.packages.R;

import java.util.ArrayList;

public class CallFragment extends Fragment {
    /**
     * Hosting activity, cast in onCreateView; it serves as the adapter and ad context and runs the
     * grid animation.
     */
    MainActivity mMainActivity;

    CallAdapter gridAdapter;

    GridView grid;

    /**
     * Written by each grid click and read by the ad's close callback, so it holds the latest
     * tapped item when the ad closes.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;

    /**
     * One request serves the banner, the first interstitial load and each reload after a direct
     * start.
     */
    AdRequest adRequest;

    RelativeLayout Show;
    Button Next, Back;

    public static CallFragment newInstance() {
        return new CallFragment();
    }


    public CallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sms_tel, container, false);

        mMainActivity = (MainActivity) getActivity();

        // The cast needs the layout's gridViewCall to be an ExpandableHeightGridView, or it throws
        // ClassCastException here.
        grid = (ExpandableHeightGridView) view.findViewById(R.id.gridViewCall);
        gridAdapter = new CallAdapter(mMainActivity, R.layout.call_adapter_tel, getData());
        grid.setAdapter(gridAdapter);
        mMainActivity.gridAnimation(grid);

        AdView mAdView = view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The interstitial starts loading at once so it may be ready by the first tap; isLoaded in
        // the click listener reports whether it is.
        mInterstitialAd = new InterstitialAd(mMainActivity);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        // Closing the ad is what opens the detail screen; without this callback a tap that shows
        // the ad would never reach it.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(intent);
            }
        });


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's items are CallAdapter's CallDataProvider entries, so this cast
                // matches.
                CallDataProvider clickData = (CallDataProvider) parent.getItemAtPosition(position);
                intent = new Intent(mMainActivity, CallDetailActivity.class);
                intent.putExtra("detail", clickData.getDetail());
                intent.putExtra("validity", clickData.getValidity());
                intent.putExtra("volume", clickData.getVolume());
                // The price travels under "charges", the key the detail screen formats as a price.
                intent.putExtra("charges", clickData.getPrice());
                intent.putExtra("code", clickData.getCode());
                intent.putExtra("title", clickData.getTitle());

                // CallAdapter keeps ArrayAdapter's item id, which is the position, so the even
                // test picks the first, third, fifth and later items: a tap at position 0 may show
                // the ad, one at position 1 never does.
                if( id%2==0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        // With no ad ready the detail screen opens at once and a new ad is
                        // requested for a later even tap.
                        startActivity(intent);
                        mInterstitialAd.loadAd(adRequest);
                    }
                }else {
                    // Odd ids skip the ad; a reload is requested here as well.
                    startActivity(intent);
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });

        return view;
    }

    /**
     * Grid order follows insertion order, and that order decides which items trigger the ad. The
     * price text is free-form, and the grid wraps it as "Rs. " + price + "/-", so "5+tax" shows as
     * "Rs. 5+tax/-". The last value is what the detail screen dials; entries such as "N/A" or
     * an SMS instruction leave its Activate button off.
     */
    private ArrayList<CallDataProvider> getData() {

        ArrayList<CallDataProvider> imageItems = new ArrayList<>();

        // Arguments run title, detail, price, volume, validity and code; this entry sits at
        // position 0, an even id, so tapping it may show the interstitial first.
        imageItems.add(new CallDataProvider("Whatsapp Offer", "Dial *102# ,Charges 10 Paisa per inquiry, For deactivation SMS 'unsubsm' to 6464", " 50 Consumer Price / Month", "4 GB WhatsApp Data", "30 Days", "*247#"));

        imageItems.add(new CallDataProvider("IMO Offer", "For deactivation SMS unsub IMO to 6464", "50 Consumer Price", "2 GB", "30 Day", "*466#"));

        imageItems.add(new CallDataProvider("Facebook Daily", "For deactivation SMS 'unsub fb daily' to 6464", "5+tax", "50 MB Data", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("WEEKLY YOUTUBE OFFER", "Now enjoy your favorite videos on YouTube on Pakistan’s No.1 Data Network. Stream 8GB YouTube for the whole week.", "135 Consumer Price", "8 GB Data", "7 Days", "*570#"));

        imageItems.add(new CallDataProvider("Day Time Offer", "Now enjoy your favorite videos on YouTube on Pakistan’s No.1 Data Network. Stream 8GB YouTube for the whole week.", "16+Tax", "1200MB Data From 04:00am to 07:00pm", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("MONTHLY FACEBOOK OFFER", "Now Zong subscribers can enjoy all features of Facebook, for an entire month, in just Rs. 70+Tax (Rs. 95 load).", "100 Consumer Price", "6 GB Data", "7 Days", "*250#"));

        imageItems.add(new CallDataProvider("Twitter Daily", "This package is only for Twitter", "2+tax", "20 MB", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("Zong New SIM Offer", "New Zong Prepaid SIMs activated and MNP only", "0", "2000 Mb", "3 Days", "*10#"));

        imageItems.add(new CallDataProvider("Classified Pack", "Classified Pack (Daraz, Lamudi, Kaymu, PakWheels & Carmudi)", "5+tax", "50 MB", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("Social Pack ", "For Facebook, WhatsApps and Twitter, For deactivation SMS unsub Social to 6464", "10+tax", "100 MB", "1 Day", "*6464#"));

        // This entry sits at position 10, an even id, and its code is a text instruction, so after
        // any ad its detail screen offers only Share.
        imageItems.add(new CallDataProvider("Good Night Offer", "For deactivation SMS unsub gno to 6464.", "16+tax", "2.5 GB of Free Internet Data Valid between: 1AM - 9AM", "1 Day", "just SMS 'gno' to 6464"));

        imageItems.add(new CallDataProvider("Mega Data Offer", "For deactivation SMS unsub gno to 6464.", "100 Consumer Price", "50GB from 1AM to 9AM", "7 Day", "*6464#"));

        imageItems.add(new CallDataProvider("Daily Basic", "For deactivation SMS unsub db to 6464", "17+tax", "100 MB", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("Zong DayTime Offer", "For deactivation SMS unsub DTO to 6464.", "16+tax", "1.2 GB of Free Internet Data Valid between: 4AM - 7PM", "1 Day", "*47#"));

        imageItems.add(new CallDataProvider("Daily Data Max", "For deactivation SMS unsub dp to 6464.", "38+tax", "500 MB", "1 Day", "*6464#"));

        imageItems.add(new CallDataProvider("Zong Monthly Mini", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry", "50+tax", "150 MB ", "30 Days", "*6464#"));

        imageItems.add(new CallDataProvider("Super Weekly ", "For deactivation SMS unsub W to 6464", "165 Consumer Price", "2.5 GB data", "7 Days", "*102#"));

        imageItems.add(new CallDataProvider("Monthly Basic", "For deactivation SMS m500mb db to 6464", "150+tax", "500 MB", "30 Days", "*6464#"));

        imageItems.add(new CallDataProvider("Super Weekly Plus ", "For deactivation SMS unsub swp to 6464.", "240 Consumer Price", "7 GB Internet Data", "7 Days", "*20#"));

        imageItems.add(new CallDataProvider("Super Weekly Max", "For deactivation SMS unsub swp to 6464.", "299 Consumer Price", "25 GB [10 GB + 5GB (4am – 4pm) + 10 GB Data for YouTube] for 7 days", "7 Days", "*220#"));

        imageItems.add(new CallDataProvider("Super Weekly Premium", "For deactivation SMS unsub swp to 6464.", "330 Consumer Price", "30 GB Data (including 15 GBs for Youtube/TikTok)\n100 Mins All Network Mins", "7 Days", "*6464#"));

        imageItems.add(new CallDataProvider("Monthly Premium 3 GB", "For deactivation SMS m2gb to 6464", "300+tax", "3 GB", "30 Days", "*6464#"));

        imageItems.add(new CallDataProvider("Monthly Premium 30 GB", "Out of bundle rate is Re. 1/MB & will be charged as per the bundle expiry", "1000 Consumer Price", "15 GB Flat + 15 GB (YouTube and TikTok)", "30 Days", "*6464#"));

        imageItems.add(new CallDataProvider("All-in-1 Monthly 500", "For deactivation SMS 'Unsub monthly500' to 6464", "500+tax", "Onnet Min:2000+ 150 Offnet min, 2000 SMS,2000 MB + 2048 Mb WhatsApps", "30 Days", "*6464#"));

        // The detail screen's pattern accepts any mix of digits, '*' and '#', so this two-part
        // code is dialled with only its '#' encoded.
        imageItems.add(new CallDataProvider("Data Share 5 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!", "500", "5 GB", "30 Days", "*6464*5#"));

        imageItems.add(new CallDataProvider("Data Share 10 GB", "Dial *6464*5# &Create Group,Subscribe to a bundle, Add member(s) & start sharing!", "900", "10 Gb", "30 Days", "*6464*5#"));

        imageItems.add(new CallDataProvider("Supreme Plus Offer", "For deactivation SMS 'Unsub spo' to 6464", "1300", "10000 Onnet Min, 600 Offnet Min,SMS:10000,MBs:10000 + 4000 MB WhatsApp", "30 Days", "*1500#"));

        imageItems.add(new CallDataProvider("Monthly Premium 5 GB", "Send SMS: m10gb to 6464", "500 Consumer Price", "5 GB", "30 Days", "*6464#"));

        // From here to the end each code is "N/A"; these entries fill positions 28 to 35, and each
        // opens with Activate disabled.
        imageItems.add(new CallDataProvider("Zong Monthly MBB – 30 GB ", "Device Only Package", "1500", "30 GB", "30 Days", "N/A"));

        imageItems.add(new CallDataProvider("Zong Monthly MBB – 50 GB ", "Device Only Package", "2000", "50 GB", "30 Days", "N/A"));

        imageItems.add(new CallDataProvider("Zong Monthly MBB – 75 GB ", "Device Only Package", "2500", "75 GB", "30 Days", "N/A"));

        imageItems.add(new CallDataProvider("Zong Monthly MBB – 100 GB ", "Device Only Package", "3250", "100GB + 75GB Free Nights", "30 Days", "N/A"));

        imageItems.add(new CallDataProvider("150GB MBB Exclusive Offer", "Device Only Package", "3500", "150 GB", "30 Days", "N/A"));

        imageItems.add(new CallDataProvider("Prepaid MBB 3 Months", "Device Only Package", "5500", "50GB / Month for 3 Months", "90 Days", "N/A"));

        imageItems.add(new CallDataProvider("Prepaid MBB 6 Months", "Device Only Package", "12000", "75GB / Month for 6 Months", "6 Months", "N/A"));

        imageItems.add(new CallDataProvider("Prepaid MBB 12 Months", "Device Only Package", "22000", "75GB / Month for 12 Months", "12 Months", "N/A"));


        // A fresh list each call, so each view creation hands the adapter its own copy.
        return imageItems;
    }
}
