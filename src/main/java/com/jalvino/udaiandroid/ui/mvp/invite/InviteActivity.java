/*
 * Shows a static invite screen with a back control and an invite button; both go to one onClick,
 * which closes the screen through ActivityStack or opens ShareActivity.
 */
package com.jalvino.udaiandroid.ui.mvp.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.ui.base.BaseActivity;
import com.jalvino.udaiandroid.ui.mvp.share.ShareActivity;

import app.util.ActivityStack;

public class InviteActivity extends BaseActivity implements View.OnClickListener{

    public FrameLayout backLayout;
    public Button inviteButton;


    public static void start(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        findViews();
        initListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                ActivityStack.getInstance().finishActivity(this,true);
                break;
            case R.id.btn_invite:
                // Opens ShareActivity with 0 and 0 as its two int arguments.
                ShareActivity.startActivity(this,0,0);
                break;
        }
    }

    private void findViews() {
        backLayout = (FrameLayout) findViewById(R.id.fl_back);
        inviteButton = (Button) findViewById(R.id.btn_invite);
    }

    /**
     * Both views share this activity as listener, and onClick tells them apart by view id.
     */
    private void initListeners() {
        backLayout.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }
}
