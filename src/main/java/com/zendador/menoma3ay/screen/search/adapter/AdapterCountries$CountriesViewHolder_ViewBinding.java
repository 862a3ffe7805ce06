/*
 * Binds the four views of a country row holder by id, throwing at construction if any view is
 * missing or of another type, and nulls them again on unbind. unbind can be called only once.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class AdapterCountries$CountriesViewHolder_ViewBinding implements Unbinder {
  private AdapterCountries.CountriesViewHolder target;

  public AdapterCountries$CountriesViewHolder_ViewBinding(AdapterCountries.CountriesViewHolder target,
      View view) {
    this.target = target;

    target.countryFlag = Utils.findRequiredViewAsType(view, R.id.image_flag, "field 'countryFlag'", AppCompatImageView.class);
    target.textCountry = Utils.findRequiredViewAsType(view, R.id.textView_countryName, "field 'textCountry'", AppCompatTextView.class);
    target.textView_code = Utils.findRequiredViewAsType(view, R.id.textView_code, "field 'textView_code'", AppCompatTextView.class);
    // cardCountry is typed as a RelativeLayout; the adapter attaches its row click listener to it.
    target.cardCountry = Utils.findRequiredViewAsType(view, R.id.container, "field 'cardCountry'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterCountries.CountriesViewHolder target = this.target;
    // Guards against a double unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryFlag = null;
    target.textCountry = null;
    target.textView_code = null;
    target.cardCountry = null;
  }
}
