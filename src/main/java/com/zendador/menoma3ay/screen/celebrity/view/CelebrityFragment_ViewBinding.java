/*
 * Wires CelebrityFragment's annotated fields and its three clickable views to the inflated layout,
 * and clears them in unbind. The search view serves twice: it is stored as the shimmerTextView
 * field and it also forwards clicks to onClickView. The remove-ad and add-celebrity views forward
 * their clicks to onClickView in the same way.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment_ViewBinding;

public class CelebrityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CelebrityFragment target;

  private View viewSearch;

  private View viewRemoveAd;

  private View viewAddCelebrity;

  @UiThread
  public CelebrityFragment_ViewBinding(final CelebrityFragment target, View source) {
    super(target, source);

    this.target = target;

    target.listCelebrityRv = c_2.d(source, R.id.fragCelebrity_listCelebrityRv, "field 'listCelebrityRv'", RecyclerView.class);
    target.searchTV = c_2.d(source, R.id.fragCelebrity_searchTv, "field 'searchTV'", AppCompatTextView.class);
    // viewSearch holds the same view that becomes shimmerTextView. It is kept separately so that
    // unbind can remove its listener after the field has been nulled.
    viewSearch = c_2.c(source, R.id.fragCelebrity_searchStv, "field 'shimmerTextView' and method 'onClickView'");
    target.shimmerTextView = c_2.a(viewSearch, R.id.fragCelebrity_searchStv, "field 'shimmerTextView'", AppCompatTextView.class);
    viewSearch.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClickView(view);
      }
    });
    target.topViewTV = c_2.d(source, R.id.fragCelebrity_topViewTv, "field 'topViewTV'", AppCompatTextView.class);
    target.addsBanner = c_2.c(source, R.id.adsLayout, "field 'addsBanner'");
    target.nestedScroll = c_2.d(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    // The remove-ad and add-celebrity views have no field on the fragment; they are held here only
    // to route clicks to onClickView and to be released in unbind.
    viewRemoveAd = c_2.c(source, R.id.layBannerTvRemoveAd, "method 'onClickView'");
    viewRemoveAd.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClickView(view);
      }
    });
    viewAddCelebrity = c_2.c(source, R.id.fragCelebrity_addCelebrityIv, "method 'onClickView'");
    viewAddCelebrity.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onClickView(view);
      }
    });
  }

  @Override
  public void unbind() {
    CelebrityFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice. The
    // listeners are then detached so these views no longer call back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCelebrityRv = null;
    target.searchTV = null;
    target.shimmerTextView = null;
    target.topViewTV = null;
    target.addsBanner = null;
    target.nestedScroll = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewRemoveAd.setOnClickListener(null);
    viewRemoveAd = null;
    viewAddCelebrity.setOnClickListener(null);
    viewAddCelebrity = null;

    super.unbind();
  }
}
