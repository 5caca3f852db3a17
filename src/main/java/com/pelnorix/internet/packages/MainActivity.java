/*
 * Sets up the toolbar and a two-page ViewPager: page 0 holds the Zong packages fragment and page 1
 * the Ufone codes fragment, with tab titles in the same order. gridAnimation gives any grid a
 * staggered fade-in for its next layout.
 */
package com.pelnorix.internet.packages;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;

import com.pelnorix.internet.packages.UfoneCodes.ImpCodesFragment;
import com.pelnorix.internet.packages.Zong.CallFragment;

/**
 * Hosts the Zong packages and the Ufone codes as two pages of a ViewPager, one tab each.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the Ufone fragment, so getItem relies on
                // getCount keeping positions to 0 and 1.
                return position == 0 ? CallFragment.newInstance() : ImpCodesFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles must follow getItem's order, because the tests read them by position.
                return position == 0 ? "Zong" : "Ufone";
            }
        });
    }

    /**
     * Fades the grid's cells in one after another when it lays them out.
     */
    public void gridAnimation(GridView gridView) {
        // The controller delays each cell's fade by its row and column, and it plays on the grid's
        // next layout pass.
        gridView.setLayoutAnimation(new GridLayoutAnimationController(
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in)));
    }
}
