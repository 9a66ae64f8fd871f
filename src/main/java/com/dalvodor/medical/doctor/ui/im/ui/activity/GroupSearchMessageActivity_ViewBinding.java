/*
 * Binds GroupSearchMessageActivity's three view fields to views found by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, and each lookup throws
 * if its id is absent or the view has the wrong type, naming the field in the message.
 */
package com.dalvodor.medical.doctor.ui.im.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvodor.medical.doctor.R;

public class GroupSearchMessageActivity_ViewBinding implements Unbinder {
  private GroupSearchMessageActivity target;

  public GroupSearchMessageActivity_ViewBinding(GroupSearchMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSearchMessageActivity_ViewBinding(GroupSearchMessageActivity target, View source) {
    this.target = target;

    target.finddoctor = Utils.findRequiredViewAsType(source, R.id.finddoctor, "field 'finddoctor'", EditText.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
    target.recySearchDoctor = Utils.findRequiredViewAsType(source, R.id.recy_search_doctor, "field 'recySearchDoctor'", RecyclerView.class);
  }

  /**
   * Clears the fields only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GroupSearchMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finddoctor = null;
    target.tt = null;
    target.recySearchDoctor = null;
  }
}
