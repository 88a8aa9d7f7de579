/*
 * Binds the item_share_scene layout: a LinearLayout root with a required ImageView and TextView.
 * Both inflate overloads inflate without attaching, attach by hand when asked, and return bind's
 * result. bind looks up the two children in order and, on the first miss, throws with that view's
 * resource name, so a returned binding never holds a null view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

/**
 * ViewBinding for {@code item_share_scene.xml}
 */
public final class ItemShareSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareScene;

  @NonNull
  public final TextView tvShareScene;

  private ItemShareSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareScene,
      @NonNull TextView tvShareScene) {
    this.rootView = rootView;
    this.ivShareScene = ivShareScene;
    this.tvShareScene = tvShareScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only yields layout params; the view joins the parent through addView
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_share_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSceneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path with id set to the view that
    // failed; iv_share_scene is checked first, so its absence is reported even if tv_share_scene
    // is missing too.
    missingId: {
      id = R.id.iv_share_scene;
      ImageView ivShareScene = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScene == null) {
        break missingId;
      }

      id = R.id.tv_share_scene;
      TextView tvShareScene = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScene == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast fails with ClassCastException when the root
      // is not a LinearLayout.
      return new ItemShareSceneBinding((LinearLayout) rootView, ivShareScene, tvShareScene);
    }
    // The exception message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
