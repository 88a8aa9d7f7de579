/*
 * Binds the four views of a MultipleChoiceAdapter.ViewHolder by resource id from an inflated item
 * view, and clears them again on unbind. findRequiredViewAsType receives a field description to
 * use in its error message when a view is missing or has the wrong type.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

public class MultipleChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceAdapter.ViewHolder target;

  @UiThread
  public MultipleChoiceAdapter$ViewHolder_ViewBinding(MultipleChoiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llyChoiceItem = Utils.findRequiredViewAsType(source, R.id.lly_choice_item, "field 'llyChoiceItem'", LinearLayout.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceAdapter.ViewHolder target = this.target;
    // unbind may run only once: the target is set to null before the fields are cleared, so a
    // second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llyChoiceItem = null;
    target.tvOption = null;
    target.tvOptionContent = null;
    target.ivChoice = null;
  }
}
