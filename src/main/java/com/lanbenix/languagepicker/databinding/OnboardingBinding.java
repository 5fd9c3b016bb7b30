/*
 * Holds the typed views of the inflated activity_onboarding screen: the ViewPager2, the bar below
 * it, the DotsIndicator page dots and the Next text. inflate builds the view tree and passes it to
 * bind. bind checks the four children in a fixed order and throws with the first missing id's name
 * rather than return a partial binding.
 */
package com.lanbenix.languagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.languagepicker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding for activity_onboarding, the onboarding pages: the pager, and below it a bar with the
 * page dots and the Next button.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 screenViewpager;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView btnNext;

  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 screenViewpager,
      @NonNull LinearLayout bottomContainer,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.screenViewpager = screenViewpager;
    this.bottomContainer = bottomContainer;
    this.dotsIndicator = dotsIndicator;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true it must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // The first missing child is reported by its id name.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that failed.
      id = R.id.screenViewpager;
      // The lookup searches the views below rootView, not rootView itself.
      ViewPager2 screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the layout's root, or this cast throws
      // ClassCastException.
      return new OnboardingBinding((ConstraintLayout) rootView, screenViewpager, bottomContainer,
          dotsIndicator, btnNext);
    }
    // With screenViewpager present but bottomContainer absent, id is still R.id.bottomContainer
    // here, so that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
