/*
 * Binds the archive screen layout, holding the category list and the manage button. inflate reads
 * fragment_archive and passes the root to bind. bind finds each view by id, category_list first
 * and then manage_btn, and throws with the missing view's resource name rather than returning a
 * binding with a null field.
 */
package com.selterex.ebennoter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selterex.ebennoter.R;

/**
 * Holds the category list and the "Manage categories" button.
 */
public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final Button manageBtn;

  private FragmentArchiveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView categoryList,
      @NonNull Button manageBtn) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.manageBtn = manageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    // The root is added to parent only here, so parent must be non-null when attachToParent is
    // true; with false the caller attaches the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, as long as it is a LinearLayout that contains
   * both ids; otherwise the lookup or the cast below throws.
   */
  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.manage_btn;
      Button manageBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageBtn == null) {
        break missingId;
      }

      return new FragmentArchiveBinding((LinearLayout) rootView, categoryList, manageBtn);
    }
    // If only the list was found, id still holds R.id.manage_btn, so the message names the manage
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
