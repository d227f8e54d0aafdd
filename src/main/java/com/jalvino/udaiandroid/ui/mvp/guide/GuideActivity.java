/*
 * Shows a two-page intro pager. initPager inflates both pages, adds them to pageViews before
 * creating the adapter, and sets the adapter on the pager. It then records "isNotFirst" in shared
 * preferences and attaches GuideLoginClickListener to the start button found on the second page.
 */
package com.jalvino.udaiandroid.ui.mvp.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;

import app.guide.GuideLoginClickListener;
import app.guide.GuidePagerAdapter;
import app.util.SpUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    public ViewPager viewPager;

    public ArrayList<View> pageViews;

    public static void startGuide(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
        initPager();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
    }

    private void initPager() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View guideOne = layoutInflater.inflate(R.layout.item_guide_one, null),
            guideTwo = layoutInflater.inflate(R.layout.item_guide_two, null);

        // The start button exists only in the second page's layout, so it is looked up there.
        Button startButton = (Button) guideTwo.findViewById(R.id.btn_start);
        pageViews = new ArrayList<>();
        pageViews.add(guideOne);
        pageViews.add(guideTwo);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The flag is written as soon as the pager is built, before the user presses start.
        SpUtils.put(this, "isNotFirst", true);
        startButton.setOnClickListener(new GuideLoginClickListener(this));
    }
}
