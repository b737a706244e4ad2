package com.britetor.activity;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;

/**
 * Parent of the home page, the Learn section: its bottom navigation marks Learn.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected int getNavigationItemId() {
        return R.id.navigation_learn;
    }
}
