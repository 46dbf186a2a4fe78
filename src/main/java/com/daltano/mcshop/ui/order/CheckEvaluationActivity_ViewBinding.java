/*
 * Binds the four text views of CheckEvaluationActivity's layout (user name, score, content, time)
 * to the activity's fields, and clears them again in unbind. The one-argument constructor searches
 * the whole window. unbind nulls its own target first, so a second call throws instead of clearing
 * twice.
 */
package com.daltano.mcshop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class CheckEvaluationActivity_ViewBinding implements Unbinder {
  private CheckEvaluationActivity target;

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEvaluationActivity_ViewBinding(CheckEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mTvScore = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
