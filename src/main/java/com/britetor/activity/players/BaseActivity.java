package com.britetor.activity.players;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.britetor.R;
import com.britetor.activity.AnalyticsActivity;
import com.britetor.activity.HomePageActivity;
import com.britetor.activity.MyStuffActivity;
import com.britetor.activity.OtherActivitiesPageActivity;
import com.britetor.activity.StudentProfileActivity;
import com.britetor.databinding.LayoutBottomNavigationBinding;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.service.NotificationService;
import com.britetor.utils.SharedPreferencesUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

/**
 * Parent of the app's screens. It gives them the backend endpoints, and gives the section screens
 * (Learn, Activities, Analytics, My Stuff, Profile) the bottom navigation that moves between the
 * sections (menu navigation). A teacher's bar trades Analytics for the items of menu
 * more_navigation: Teach, the teacher's web portal. While an app update is required, every screen
 * asks for it. Nothing here touches resources before onCreate, so a subclass may also be created
 * with new as a plain helper object.
 */
public class BaseActivity extends AppCompatActivity {

    protected LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    /**
     * Section screens and their bottom-navigation items. HomeActivity gives Learn itself.
     */
    private static final Map<Class<?>, Integer> SECTIONS = new HashMap<>();

    static {
        SECTIONS.put(OtherActivitiesPageActivity.class, R.id.navigation_activities);
        SECTIONS.put(AnalyticsActivity.class, R.id.navigation_analytics);
        SECTIONS.put(MyStuffActivity.class, R.id.navigation_my_stuff);
        SECTIONS.put(StudentProfileActivity.class, R.id.navigation_profile);
    }

    private BottomNavigationView navigation;

    private AlertDialog updatePrompt;

    /**
     * The bottom-navigation item of this screen, or 0 for a screen outside the sections.
     */
    protected int getNavigationItemId() {
        Integer itemId = SECTIONS.get(getClass());
        return itemId == null ? 0 : itemId;
    }

    /**
     * Runs after the subclass has set its content, which then gets the bar below it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getNavigationItemId() != 0 && navigation == null && !isFinishing()) {
            addBottomNavigation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A section brought back to the front shows its own item again.
        if (navigation != null) {
            navigation.setSelectedItemId(getNavigationItemId());
        }
        // Set by the home page's update check or a FORCE_APP_UPDATE push; the button opens the store.
        if (SharedPreferencesUtil.isRequestForceUpdate() && (updatePrompt == null || !updatePrompt.isShowing())) {
            updatePrompt = new AlertDialog.Builder(this).setMessage(R.string.update_text).setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> new NotificationService().updateApp()).show();
        }
    }

    private void addBottomNavigation() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null || content.getChildCount() != 1) {
            return;
        }
        View screen = content.getChildAt(0);
        content.removeView(screen);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        navigation = LayoutBottomNavigationBinding.inflate(getLayoutInflater(), column, true).navigation;
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (SharedPreferencesUtil.isTeacherLogin()) {
            // The bar holds five items at most.
            navigation.getMenu().removeItem(R.id.navigation_analytics);
            navigation.inflateMenu(R.menu.more_navigation);
        }
        navigation.setSelectedItemId(getNavigationItemId());
        navigation.setOnItemSelectedListener(this::openSection);
    }

    /**
     * Brings the tapped section to the front, reusing its screen when it is already open. Teach
     * opens the teacher's web portal at its start page.
     */
    private boolean openSection(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == getNavigationItemId()) {
            return true;
        }
        Class<?> section;
        if (itemId == R.id.navigation_learn) {
            section = HomePageActivity.class;
        } else if (itemId == R.id.navigation_activities) {
            section = OtherActivitiesPageActivity.class;
        } else if (itemId == R.id.navigation_analytics) {
            section = AnalyticsActivity.class;
        } else if (itemId == R.id.navigation_my_stuff) {
            section = MyStuffActivity.class;
        } else if (itemId == R.id.navigation_profile) {
            section = StudentProfileActivity.class;
        } else if (itemId == R.id.navigation_teach) {
            section = TeacherWebPlayerActivity.class;
        } else {
            return false;
        }
        Intent intent = new Intent(this, section);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(0, 0);
        // Teach is a screen of its own, so this bar keeps its item.
        return itemId != R.id.navigation_teach;
    }
}
