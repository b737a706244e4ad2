/*
 * Wraps an activity's support fragment manager to swap a fragment into a container, optionally
 * with enter and exit animations. It can also pop the back stack by one step or back to a named
 * entry. Pushed entries are named by the fragment's class name, which is the name popFromBackStack
 * with a String expects.
 */
package com.britetor.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.britetor.R;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class FragmentUtil {
    private static final String TAG = "FragmentUtil";

    /**
     * Replaces whatever occupies the container and records the step, so Back restores the previous
     * fragment. commit() runs asynchronously and throws if the activity has already saved its
     * state.
     */
    public static void pushToBackStack(int containerId, Fragment fragment, FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        } else {
            LogInstrumentation.e(TAG, "Received null from getSupportFragmentManager()");
        }
    }

    public static void pushToBackStack(int containerId, Fragment fragment, FragmentActivity fragmentActivity, FragmentAnimation animation) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Animations must be set before replace, because they apply only to operations added
            // to the transaction after them.
            fragmentTransaction = setAnimationToTransaction(fragmentTransaction, animation);

            fragmentTransaction.replace(containerId, fragment)
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        } else {
            LogInstrumentation.e(TAG, "Received null from getSupportFragmentManager()");
        }
    }

    /**
     * Pops only the top entry, asynchronously.
     */
    public static void popFromBackStack(FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            LogInstrumentation.d(TAG, "popbackstack called");
            supportFragmentManager.popBackStack();
        } else {
            LogInstrumentation.e(TAG, "Received null from getSupportFragmentManager()");
        }
    }

    /**
     * Pass a fragment class name as recorded by pushToBackStack. Inclusive pops that entry too;
     * otherwise only the entries above it are popped and it stays on top.
     */
    public static void popFromBackStack(String fragmentName, boolean isInclusive, FragmentActivity fragmentActivity) {
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (supportFragmentManager != null) {
            if (isInclusive) {
                supportFragmentManager.popBackStack(fragmentName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                supportFragmentManager.popBackStack(fragmentName, 0);
            }
        } else {
            LogInstrumentation.e(TAG, "Received null from getSupportFragmentManager()");
        }
    }

    /**
     * The four resources are enter, exit, pop enter and pop exit. For SLIDE_IN_UP_OUT_DOWN the new
     * fragment enters with slide_up while the old exits with blank, and on Back these roles
     * reverse with blank and slide_down.
     */
    private static FragmentTransaction setAnimationToTransaction(final FragmentTransaction fragmentTransaction,
                                                                 final FragmentAnimation fragmentAnimation) {
        switch (fragmentAnimation) {
            case SLIDE_IN_UP_OUT_DOWN:
                fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.blank,
                        R.anim.blank, R.anim.slide_down);
                break;
            case SLIDE_IN_DOWN_OUT_UP:
                fragmentTransaction.setCustomAnimations(R.anim.slide_down, R.anim.blank,
                        R.anim.blank, R.anim.slide_up);
                break;
            case SLIDE_IN_LEFT_OUT_RIGHT:
            // FLIP_CARD shares the left-in, right-out slide set.
            case FLIP_CARD:
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case FADE_IN:
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case FADE_OUT:
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_out, android.R.anim.fade_in,
                        android.R.anim.fade_out, android.R.anim.fade_in);
                break;
            // NONE, the only constant without a case, leaves the transaction with no custom
            // animations.
            default:
                break;
        }
        return fragmentTransaction;
    }

    public enum FragmentAnimation {
        SLIDE_IN_UP_OUT_DOWN,
        SLIDE_IN_DOWN_OUT_UP,
        SLIDE_IN_LEFT_OUT_RIGHT,
        FLIP_CARD,
        FADE_IN,
        FADE_OUT,
        NONE
    }
}
