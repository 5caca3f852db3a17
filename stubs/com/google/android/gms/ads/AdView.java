// Stand-in for the ad SDK's banner view, which no registry here serves: a plain view that
// shows nothing and asks no ad server.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // It shows no ad, so it takes no room from the views beside it.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
