/*
 * Attaches the logo image view from the layout to SplashActivity after the parent binding runs. On
 * unbind it nulls that field before the parent unbinds. A second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.zendador.menoma3ay.screen.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity_ViewBinding;

public class SplashActivity_ViewBinding extends ParentActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.actSplash_logoIv = c_2.d(source, R.id.actSplash_logoIv, "field 'actSplash_logoIv'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actSplash_logoIv = null;

    super.unbind();
  }
}
