/*
 * Shows a fixed list of dial codes and text instructions in a list view, with a banner ad below
 * it, when the view is created. onCreateView builds the list from getData and hands it to a
 * SecCodesAdapter with the new_adapter row layout, then requests the ad once; nothing reloads
 * later. The static height helper works on any list view and uses no fragment state.
 */
package com.pelnorix.internet.packages.UfoneCodes;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelnorix.internet.packages.MainActivity;
import com.pelnorix.internet.packages.R;
import com.pelnorix.internet.packages.SecCodesAdapter;
import com.pelnorix.internet.packages.SecDataProvider;

import java.util.ArrayList;

public class ImpCodesFragment extends Fragment {
    MainActivity mMainActivity;

    ListView codesListView;
    SecCodesAdapter impAdapter;
    AdRequest adRequest;

    public static ImpCodesFragment newInstance() {
        return new ImpCodesFragment();
    }

    public ImpCodesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imp_codes, container, false);
        // The cast throws ClassCastException if the hosting activity is not a MainActivity; the
        // adapter below takes it as its context.
        mMainActivity = (MainActivity) getActivity();

        codesListView = view.findViewById(R.id.lisst);

        impAdapter = new SecCodesAdapter(mMainActivity, R.layout.new_adapter, getData());
        codesListView.setAdapter(impAdapter);

        AdView mAdView = view.findViewById(R.id.adView);

        // A default request with no targeting, built once for the banner on this view.
        adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        return view;
    }

    /**
     * Builds a new list on each call, so each view creation gets its own copy; entries show in
     * insertion order, each pairing an instruction string with its short label, in that argument
     * order.
     */
    private ArrayList<SecDataProvider> getData() {
        ArrayList<SecDataProvider> imp = new ArrayList<>();
        imp.add(new SecDataProvider("*124#", "Check Balance"));
        imp.add(new SecDataProvider("*706#", "Check Internet MBs"));
        imp.add(new SecDataProvider("*336#", "Check SMS"));
        imp.add(new SecDataProvider("*707#", "Check Minutes"));
        imp.add(new SecDataProvider("*888#", "Check SIM Number"));
        imp.add(new SecDataProvider("*3434#", "Get Free Facebook"));
        imp.add(new SecDataProvider("Send \"Sim\" to 5000 or call 5000", "SIM Put Offers"));
        imp.add(new SecDataProvider("*456#", "Advance Balance"));
        imp.add(new SecDataProvider("send \"(Mobile No. i.e)03331234567U2UAmount\" to 828", "Balance Share"));
        imp.add(new SecDataProvider("Send (set modle i.e) \"samsung glaxy grand prime SM-G531H\" to 222", "Internet settings"));
        imp.add(new SecDataProvider("Call at 111 300 300 ", "Ufone Customer Care"));
        imp.add(new SecDataProvider("*666#", "Activate UTunes"));
        imp.add(new SecDataProvider(" write \"UNSUB\" and send it to 666.", "Deactivate UTunes"));
        imp.add(new SecDataProvider("*123*Card No.#", "Card Recharge"));
        imp.add(new SecDataProvider("To subscribe *420#, To add and remove users *420#, To unsubscribe *420#", "UBlock"));
        imp.add(new SecDataProvider("dial *6070#", "UTahafuz"));
        imp.add(new SecDataProvider("SMS “Sub” on 180", "Missed Call Notification"));
        imp.add(new SecDataProvider("Subscription Code: USSD: *406#", "Kaun Hai"));
        imp.add(new SecDataProvider("Send SUB to 902", "Ufone Collect Call"));
        imp.add(new SecDataProvider("SMS Sub to 3030, To Unsubscribe SMS Unsub to 3030", "UNotifications"));
        imp.add(new SecDataProvider("SUB to 6525", "My Status"));
        imp.add(new SecDataProvider("SMS ‘SUB’ to 6666 or dial *6666#", "UTunes"));
        imp.add(new SecDataProvider("dial 666 and choose from a list of tunes that you like to set as your MyTune.", "My Tunes"));
        imp.add(new SecDataProvider("*786#", "How to Create Your UPaisa Account"));


        return imp;
    }

    /**
     * Sets the list's height to the sum of its rows plus dividers so it can sit fully expanded
     * inside a scrolling parent; with no adapter it returns without change, and it needs the list
     * to already have layout params, which it gets once added to a parent.
     */
    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated afresh with no recycled view, so measuring costs one inflation
            // per item.
            View listItem = adapter.getView(i, null, listView);
            // Zero is an unspecified measure spec, so each row reports its natural height with no
            // width limit.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: 3 rows of 48 px with a 2 px
        // divider give 144 + 4 = 148 px.
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
