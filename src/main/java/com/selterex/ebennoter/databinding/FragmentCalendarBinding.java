/*
 * Binds the calendar screen's layout to typed fields. `inflate` builds the view tree from the
 * fragment_calendar layout and passes its root to `bind`. `bind` looks up the four required
 * children by id and wraps them, with the root, in a new instance. Callers reach the views through
 * the public final fields and hand `getRoot()` to whatever hosts the screen. The root must be a
 * LinearLayout, since `bind` casts it to one, and a missing child stops binding with an error that
 * names its id.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selterex.ebennoter.R;

/**
 * Holds the calendar, the selected day's label, the add button and the day's item list.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addScheduleBtn;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView selectedDayLabel;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button addScheduleBtn,
      @NonNull CalendarView calendarView, @NonNull RecyclerView scheduleList,
      @NonNull TextView selectedDayLabel) {
    this.rootView = rootView;
    this.addScheduleBtn = addScheduleBtn;
    this.calendarView = calendarView;
    this.scheduleList = scheduleList;
    this.selectedDayLabel = selectedDayLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params come from the
    // parent. Adding it to the parent is done separately, because inflating with attachToRoot true
    // would return the parent instead of the layout's root, and `bind` needs the root.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends each failed lookup to the single error path below, with id still
    // holding the id that was not found. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.addScheduleBtn;
      Button addScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleBtn == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.scheduleList;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.selectedDayLabel;
      TextView selectedDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentCalendarBinding((LinearLayout) rootView, addScheduleBtn, calendarView,
          scheduleList, selectedDayLabel);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example com.selterex.ebennoter:id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
