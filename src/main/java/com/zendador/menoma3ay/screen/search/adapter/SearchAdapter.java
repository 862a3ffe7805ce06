/*
 * Shows search results as a list of contact rows, with banner-ad rows and a load-more footer mixed
 * in. getItemViewType picks one of three codes per position (6 ad, 7 footer, 0 contact),
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it. Taps
 * on a contact row or on the remove-ads text go to the shared item click listener with the bound
 * position. The footer's taps reset the failed state through setLoadMoreState and ask the
 * load-more listener to retry. Callers also use setLoadMoreState to flag a failed page and its
 * message, which the footer then displays.
 */
package com.zendador.menoma3ay.screen.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<ContactDetails> {

    /**
     * Last failure text passed to setLoadMoreState. When it is null the footer falls back to
     * error_msg_unknown, and a null message never clears it.
     */
    private String errorMessage;
    /**
     * Both getItemViewType and onBindViewHolder write this slot, so it only holds whichever item
     * was looked at last.
     */
    private ContactDetails currentItem;

    public SearchAdapter(Context context, ArrayList<ContactDetails> data, int adsPosition) {
        super(context, data, adsPosition);
    }

    /**
     * Both click helpers report the same arguments, so the listener can tell a row tap from a
     * remove-ads tap only by the view passed in.
     */
    private void onRowClick(int index, View v) {
        itemClickListener.onItemClick(v, index, false);
    }

    private void onRemoveAdsClick(int index, View v) {
        itemClickListener.onItemClick(v, index, false);
    }

    /*
     * Bind item here. Be careful passing correct type of viewholder object here.
     */
    private void bindSearchItem(final ContactDetails model, BaseViewHolder holder, final int position) {
        // The cast holds because onBindViewHolder only calls this for view type 0, and
        // onCreateViewHolder builds that holder as a SearchViewHolder.
        SearchViewHolder vh = (SearchViewHolder) holder;

        // With no image URL the image view is hidden (INVISIBLE keeps its space) and the
        // uppercased initial is shown instead. An empty initial still clears the recycled text.
        if (TextUtils.isEmpty(model.getImageUrl())) {
            vh.userCiv.setVisibility(View.INVISIBLE);
            vh.letterTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(model.getInitial())) {
                vh.letterTv.setText(model.getInitial().toUpperCase());
            } else {
                vh.letterTv.setText("");
            }
        } else {
            vh.letterTv.setVisibility(View.INVISIBLE);
            vh.userCiv.setVisibility(View.VISIBLE);

            // Glide loads only while the context is alive; otherwise the image view is made
            // visible without a new load.
            if (NetworkUtils.isContextAlive(context)) {
                Glide.with(context).load(model.getImageUrl()).apply(RequestOptions.circleCropTransform()).into(vh.userCiv);
            }
        }

        // Phone types c and m, and a missing type, get ic_phone; any other type gets land_line.
        // For example, type L shows land_line.
        if (!TextUtils.isEmpty(model.getPhoneType())) {
            if (model.getPhoneType().equalsIgnoreCase("c")) vh.rowSearch_phoneIv.setImageResource(R.drawable.ic_phone);
            else if (model.getPhoneType().equalsIgnoreCase("m")) vh.rowSearch_phoneIv.setImageResource(R.drawable.ic_phone);
            else vh.rowSearch_phoneIv.setImageResource(R.drawable.land_line);
        } else {
            vh.rowSearch_phoneIv.setImageResource(R.drawable.ic_phone);
        }

        // Only type c shows ivContact; any other or missing type shows lnMore instead. Both use
        // INVISIBLE, so the row keeps its layout.
        if (!TextUtils.isEmpty(model.getPhoneType())) {
            if (model.getPhoneType().equalsIgnoreCase("c")) {
                vh.ivContact.setVisibility(View.VISIBLE);
                vh.lnMore.setVisibility(View.INVISIBLE);
            } else {
                vh.ivContact.setVisibility(View.INVISIBLE);
                vh.lnMore.setVisibility(View.VISIBLE);
            }
        } else {
            vh.ivContact.setVisibility(View.INVISIBLE);
            vh.lnMore.setVisibility(View.VISIBLE);
        }

        // Names that FontUtils does not flag as Arabic get typeface 1, and Arabic names get
        // typeface 0. An empty name resets only the name and letter views to 0.
        if (!TextUtils.isEmpty(model.getName())) {
            if (!FontUtils.isArabic(model.getName())) {
                vh.nameTv.setTypeface(FontUtils.getTypeface(1));
                vh.letterTv.setTypeface(FontUtils.getTypeface(1));
                vh.tvMoreNames.setTypeface(FontUtils.getTypeface(1));
            } else {
                vh.nameTv.setTypeface(FontUtils.getTypeface(0));
                vh.letterTv.setTypeface(FontUtils.getTypeface(0));
                vh.tvMoreNames.setTypeface(FontUtils.getTypeface(0));
            }
        } else {
            vh.nameTv.setTypeface(FontUtils.getTypeface(0));
            vh.letterTv.setTypeface(FontUtils.getTypeface(0));
        }

        // Empty strings are set explicitly so a recycled row never keeps the previous contact's
        // text.
        if (!TextUtils.isEmpty(model.getName())) vh.nameTv.setText(model.getName());
        else vh.nameTv.setText("");

        if (!TextUtils.isEmpty(model.getNumber())) vh.phoneTv.setText(model.getNumber());
        else vh.phoneTv.setText("");

        // The network label and its icon are shown or hidden as a pair, and GONE removes their
        // space.
        if (TextUtils.isEmpty(model.getNetwork())) {
            vh.wifiTv.setVisibility(View.GONE);
            vh.networkIv.setVisibility(View.GONE);
        } else {
            vh.wifiTv.setText(model.getNetwork());
            vh.wifiTv.setVisibility(View.VISIBLE);
            vh.networkIv.setVisibility(View.VISIBLE);
        }

        // The alternative-names strip appears only when there are two or more names.
        if (model.getNames() != null && !model.getNames().isEmpty() && model.getNames().size() != 1) {
            vh.framMarquee.setVisibility(View.VISIBLE);
            vh.tvMoreNames.setSelected(true);
            vh.tvMoreNames.setSingleLine();
            List<String> altNamesList = new ArrayList<>(model.getNames());
            // remove drops only the first entry equal to the displayed name; if that name is
            // absent, nothing is removed.
            altNamesList.remove(model.getName());
            // At most the first five remaining names are kept, and they are then shown in reverse
            // order.
            if (altNamesList.size() > 5) altNamesList = altNamesList.subList(0, 5);
            Collections.reverse(altNamesList);
            // The list's bracketed form is trimmed and its commas become bars. For example, names
            // [Ali, Sam, Ola] with name Ali give [Sam, Ola], which is reversed to [Ola, Sam] and
            // printed as Ola | Sam. A comma inside a name is turned into a bar as well.
            String names = altNamesList.toString();
            vh.tvMoreNames.setText(names.substring(1, names.length() - 1).replace(",", " |"));
        } else vh.framMarquee.setVisibility(View.GONE);

        // The lambda captures the position at bind time, so the index reported is the one this row
        // had when it was last bound.
        holder.itemView.setOnClickListener(view -> onRowClick(position, view));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // currentItem is fetched for every view type, though only the contact branch uses it.
        currentItem = items.get(position);
        // holder.getViewType() is matched against the same codes that getItemViewType returns: 0
        // contact, 7 footer, 6 ad.
        switch (holder.getViewType()) {
            case 0:
                bindSearchItem(currentItem, holder, position);
                break;
            case 7:
                LoadingVH loadingVH = (LoadingVH) holder;
                // A failed page shows the error layout over a hidden spinner, with the stored
                // message or the generic one; otherwise only the spinner shows.
                if (loadMoreFailed) {
                    loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.INVISIBLE);
                    loadingVH.tvTryAgain.setTypeface(getDefaultTypeface());
                    loadingVH.mErrorTxt.setTypeface(getDefaultTypeface());
                    loadingVH.mErrorTxt.setText(errorMessage != null ?
                            errorMessage :
                            context.getString(R.string.error_msg_unknown));
                } else {
                    loadingVH.mErrorLayout.setVisibility(View.INVISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                AdsViewHolder adsVH = (AdsViewHolder) holder;
                // A new ad request is issued each time this row is bound, including when a
                // recycled ad row is bound again.
                adsVH.loadAd(adsVH.adView);
                adsVH.removeAds.setTypeface(getDefaultTypeface());
                // As with contact rows, the position is captured at bind time.
                adsVH.removeAds.setOnClickListener(view -> onRemoveAdsClick(position, view));
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewgroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewgroup.getContext());
        BaseViewHolder vh = null;
        switch (position) {
            case 0:
                View v = inflater.inflate(R.layout.search_item, viewgroup, false);
                vh = new SearchViewHolder(v);
                break;
            case 7:
                View vl = inflater.inflate(R.layout.recycle_item_progress, viewgroup, false);
                vh = new LoadingVH(vl);
                break;
            case 6:
                View vb = inflater.inflate(R.layout.row_item_ads, viewgroup, false);
                vh = new AdsViewHolder(vb);
                break;
        }
        return vh;
    }

    /**
     * Holder for a contact row; the constructor hands the row view to bindViews to fill the
     * annotated fields.
     */
    class SearchViewHolder extends BaseViewHolder {
        @BindView(R.id.rowSearch_userCiv)
        AppCompatImageView userCiv;

        @BindView(R.id.rowSearch_letterTv)
        AppCompatTextView letterTv;

        @BindView(R.id.rowSearch_nameTv)
        AppCompatTextView nameTv;

        @BindView(R.id.rowSearch_phoneTv)
        AppCompatTextView phoneTv;

        @BindView(R.id.tvMoreNames)
        AppCompatTextView tvMoreNames;

        @BindView(R.id.framMarquee)
        FrameLayout framMarquee;

        @BindView(R.id.rowSearch_wifiTv)
        AppCompatTextView wifiTv;

        @BindView(R.id.rowSearch_wifiIv)
        AppCompatImageView networkIv;

        @BindView(R.id.rowSearch_phoneIv)
        AppCompatImageView rowSearch_phoneIv;

        @BindView(R.id.ivContact)
        AppCompatImageView ivContact;

        @BindView(R.id.lnMore)
        LinearLayoutCompat lnMore;

        SearchViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
    }

    static class AdsViewHolder extends BaseViewHolder {
        @BindView(R.id.adView)
        AdView adView;

        @BindView(R.id.layBannerTvRemoveAd)
        AppCompatTextView removeAds;

        AdsViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        void loadAd(AdView adView) {
            if (adView != null) {
                AdRequest adRequest = new AdRequest.Builder().i("android_studio:ad_template").build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Footer holder shown while a further page loads or after that load failed.
     */
    class LoadingVH extends BaseViewHolder {

        @BindView(R.id.progress_wheel)
        ProgressBar mProgressBar;

        @BindView(R.id.loadmore_retry)
        AppCompatImageButton mRetryBtn;

        @BindView(R.id.loadmore_errortxt)
        AppCompatTextView mErrorTxt;

        @BindView(R.id.tvTryAgain)
        AppCompatTextView tvTryAgain;

        @BindView(R.id.loadmore_errorlayout)
        LinearLayoutCompat mErrorLayout;

        LoadingVH(View itemView) {
            super(itemView);
        }

        @OnClick({R.id.loadmore_retry})
        void onLoadMoreRetryClick() {
            setLoadMoreState(false, null);
            loadMoreListener.onRetry();
        }

        @OnClick({R.id.loadmore_errorlayout})
        void onLoadMoreErrorLayoutClick() {
            setLoadMoreState(false, null);
            loadMoreListener.onRetry();
        }

    }

    /**
     * Records whether the last page failed and refreshes the last row, where getItemViewType
     * places the footer while loadingMore is set. A null message leaves the earlier text in place.
     */
    public void setLoadMoreState(boolean isError, String message) {
        loadMoreFailed = isError;
        int pos = items.size() - 1;
        notifyItemChanged(pos);
        if (message != null) this.errorMessage = message;
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows take priority. A row of type 1 is an ad only while ads are enabled; otherwise it
        // falls through and renders as a contact row. The footer type applies only to the last
        // position while loadingMore is true.
        currentItem = items.get(position);
        if (currentItem.getRowType() == 1 && preferences.isAdsEnabled()) {
            return 6;
        } else if (position == items.size() - 1 && loadingMore) {
            return 7;
        } else {
            return 0;
        }
    }
}
