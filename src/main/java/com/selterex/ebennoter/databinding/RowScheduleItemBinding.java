/*
 * Holds direct references to a schedule row's card root and its three text views, so callers reach
 * them without repeated lookups. Both inflate variants inflate the row layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind looks up each child by id and
 * builds the instance only when all three are found.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selterex.ebennoter.R;

public final class RowScheduleItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private RowScheduleItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView noteText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the row's own
    // root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.row_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several children are absent the first missing one in
      // this order is the one reported.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new RowScheduleItemBinding((MaterialCardView) rootView, noteText, timeText, titleText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
