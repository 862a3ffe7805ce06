/*
 * Binds a category holder's title, its nested country list, its collapsible countries card and its
 * expand toggle card by id. Construction throws if any id is missing or has another type, and
 * unbind nulls the four fields and may run only once.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;

public class AdapterExpandapleCountries$ExpandableViewHolder_ViewBinding implements Unbinder {
  private AdapterExpandapleCountries.ExpandableViewHolder target;

  public AdapterExpandapleCountries$ExpandableViewHolder_ViewBinding(
      AdapterExpandapleCountries.ExpandableViewHolder target, View view) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(view, R.id.category_name, "field 'categoryName'", AppCompatTextView.class);
    // This RecyclerView is given a fresh AdapterCountries by the outer adapter on every bind.
    target.countriesList = Utils.findRequiredViewAsType(view, R.id.countries_list, "field 'countriesList'", RecyclerView.class);
    target.cardCountries = Utils.findRequiredViewAsType(view, R.id.card_countries, "field 'cardCountries'", CardView.class);
    target.cardExpand = Utils.findRequiredViewAsType(view, R.id.card_expand, "field 'cardExpand'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterExpandapleCountries.ExpandableViewHolder target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.countriesList = null;
    target.cardCountries = null;
    target.cardExpand = null;
  }
}
