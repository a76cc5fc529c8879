/*
 * Connects a life-index row holder to its views. The constructor finds the row layout, the title
 * text and the icon by id and stores them in the holder, and unbind later nulls those fields. The
 * target is cleared before the fields, so a second unbind throws IllegalStateException rather than
 * running again.
 */
package com.obmerel.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.obmerel.weather.R;

import binding.ViewBindingUtils;

public class SevenDayLifeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SevenDayLifeIndexAdapter.ViewHolder target;

  @UiThread
  public SevenDayLifeIndexAdapter$ViewHolder_ViewBinding(SevenDayLifeIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item = ViewBindingUtils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.name = ViewBindingUtils.findRequiredViewAsType(source, R.id.txt_name, "field 'name'", TextView.class);
    target.icon = ViewBindingUtils.findRequiredViewAsType(source, R.id.ic_life, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SevenDayLifeIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.name = null;
    target.icon = null;
  }
}
