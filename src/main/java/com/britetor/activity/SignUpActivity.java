/*
 * Sign-up screen whose layout is driven through data binding by a SignUpViewModel. The view model
 * tracks which step is showing, and the back key is routed to it.
 */
package com.britetor.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.ActivityLoginStudentNameBinding;
import com.britetor.viewmodels.SignUpViewModel;

public class SignUpActivity extends BaseActivity {

  private SignUpViewModel signUpViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityLoginStudentNameBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_student_name);
    signUpViewModel = new SignUpViewModel(this);
    binding.setViewModel(signUpViewModel);
    // Applies the view model to the layout immediately rather than on the next frame.
    binding.executePendingBindings();
  }

  @Override
  public void onBackPressed() {
    // On the GET_USER_DETAILS step, back does nothing, and super is never called, so the screen is
    // not closed by back. On any other step, the view model steps back one fragment.
    if (!signUpViewModel.currentFragment.equals(SignUpViewModel.CurrentFragment.GET_USER_DETAILS)) {
      signUpViewModel.loadPreviousFragment();
    }
  }
}
