/*
 * Shows a list of ContactDetails search log entries in a RecyclerView, with an optional footer row
 * for paging. When the base adapter's hasMore flag is set, the last position becomes a footer
 * whose look follows isLoading and the stored error message; every other position is a swipeable
 * contact row. Row taps, the delete areas and one swipe callback all report to the shared
 * itemClickListener with the bound position. The footer's retry clicks reset the loading state
 * through setLoadingState before calling loadMoreListener.onRetry.
 */
package com.zendador.menoma3ay.screen.searchLog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class SearchLogAdapter extends BaseRecyclerAdapter<ContactDetails> {

    /**
     * Holds the last non-null message passed to setLoadingState. The footer shows it while
     * isLoading is true, and a generic string is used until one has been set.
     */
    private String errorMessage;

    public SearchLogAdapter(Context context, List<ContactDetails> items, int resource) {
        super(context, items, resource);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        BaseViewHolder viewHolder;
        // Type 1 gets the progress footer layout, and any other type, including 0, gets a contact
        // row.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.recycle_item_progress, parent, false);
                viewHolder = new LoadingVH(view);
                break;
            default:
                view = inflater.inflate(R.layout.recycler_search_log, parent, false);
                viewHolder = new SearchLogHolder(view);
                break;
        }

        return viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Types come from getItemViewType, so only 0 and 1 reach this switch.
        switch (getItemViewType(position)) {

            case 0:
                ContactDetails item = items.get(position);

                final SearchLogHolder mHolder = (SearchLogHolder) holder;
                mHolder.recyclerSearchLog_rootSl.x();
                // With no image URL, the letter view takes the avatar's place and shows the
                // initial upper-cased, or nothing when the initial is empty. INVISIBLE rather than
                // GONE keeps the hidden view's space.
                if (TextUtils.isEmpty(item.getImageUrl())) {
                    mHolder.recycleSLogCvImage.setVisibility(View.INVISIBLE);
                    mHolder.rowSearch_letterTv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getInitial())) {
                        mHolder.rowSearch_letterTv.setText((item.getInitial().toUpperCase()));
                    } else {
                        mHolder.rowSearch_letterTv.setText("");
                    }
                } else {

                    mHolder.rowSearch_letterTv.setVisibility(View.INVISIBLE);
                    mHolder.recycleSLogCvImage.setVisibility(View.VISIBLE);
                    // Offline, the image view is made visible but no load starts, so it is
                    // cleared of whatever it showed before.
                    if (NetworkUtils.isNetworkAvailable(context))
                        Glide.with(context).load(
                                item.getImageUrl()
                        ).apply(RequestOptions
                                .circleCropTransform())
                                .into(mHolder.recycleSLogCvImage);
                    else {
                        Glide.with(context).clear(mHolder.recycleSLogCvImage);
                        mHolder.recycleSLogCvImage.setImageDrawable(null);
                    }
                }

                // Phone type m, in either case, picks the phone icon. Any other non-empty type
                // picks the landline icon, and an empty or null type falls back to the phone icon.
                if (!TextUtils.isEmpty(item.getPhoneType())) {
                    if (item.getPhoneType().equalsIgnoreCase("m")) {
                        mHolder.rowSearch_phoneIv.setImageResource(R.drawable.ic_phone);
                    } else {
                        mHolder.rowSearch_phoneIv.setImageResource(R.drawable.land_line);
                    }
                } else mHolder.rowSearch_phoneIv.setImageResource(R.drawable.ic_phone);

                // The name's script picks the typeface for both the name and the letter view. With
                // an empty name only the text is cleared, so both views keep whatever typeface the
                // recycled row last had.
                if (!TextUtils.isEmpty(item.getName())) {
                    mHolder.recycleSLogTvName.setText(item.getName());
                    if (FontUtils.isRtl(item.getName())) {
                        mHolder.recycleSLogTvName.setTypeface(getRtlTypeface());
                        mHolder.rowSearch_letterTv.setTypeface(getRtlTypeface());
                    } else {
                        mHolder.recycleSLogTvName.setTypeface(getLtrTypeface());
                        mHolder.rowSearch_letterTv.setTypeface(getLtrTypeface());
                    }
                } else mHolder.recycleSLogTvName.setText("");

                // Empty values are written as empty strings so a recycled row does not keep the
                // previous contact's text.
                if (!TextUtils.isEmpty(item.getNumber())) {
                    mHolder.recycleSLogTvNumber.setText(item.getNumber());
                } else mHolder.recycleSLogTvNumber.setText("");

                if (!TextUtils.isEmpty(item.getNetwork())) {
                    mHolder.recycleSLogTvNetwork.setText(item.getNetwork());
                } else mHolder.recycleSLogTvNetwork.setText("");

                mHolder.moreTV.setTypeface(getDefaultTypeface());

                // Network label and icon are hidden together, only when the network is empty or
                // null.
                if (TextUtils.isEmpty(item.getNetwork())) {
                    mHolder.recycleSLogIvNetwork.setVisibility(View.GONE);
                    mHolder.recycleSLogTvNetwork.setVisibility(View.GONE);
                } else {
                    mHolder.recycleSLogIvNetwork.setVisibility(View.VISIBLE);
                    mHolder.recycleSLogTvNetwork.setVisibility(View.VISIBLE);
                }

                // Listeners are set again on every bind and capture position as it was at bind
                // time.
                mHolder.rowSearchLnConatnt.setOnClickListener(view -> onContentClick(position, view));
                mHolder.rowSearchLnLeftDelete.setOnClickListener(view -> onLeftDeleteClick(position, view));
                mHolder.rowSearchLnLRightDelete.setOnClickListener(view -> onRightDeleteClick(position, view));
                // Of the four swipe callbacks only c does anything. It reports the right delete
                // view with this position, which is the same call a click on the right delete area
                // makes.
                mHolder.recyclerSearchLog_rootSl.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void a(SwipeLayout layout, boolean intercept) {

                    }

                    @Override
                    public void b(SwipeLayout layout, boolean intercept) {

                    }

                    @Override
                    public void c(SwipeLayout layout, boolean intercept) {
                        itemClickListener.onItemClick(mHolder.rowSearchLnLRightDelete, position, false);
                    }

                    @Override
                    public void d(SwipeLayout layout, boolean intercept) {

                    }
                });
                break;

            case 1:
                LoadingVH loadingVH = (LoadingVH) holder;
                // While isLoading is true, the footer shows the error layout with the stored
                // message, or error_msg_unknown when none was given; otherwise it shows only the
                // progress bar. Example: after setLoadingState(true, msg), rebinding this row
                // shows msg and hides the spinner.
                if (isLoading) {
                    loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.INVISIBLE);
                    loadingVH.tvTryAgain.setTypeface(getDefaultTypeface());
                    loadingVH.mErrorTxt.setTypeface(getDefaultTypeface());
                    loadingVH.mErrorTxt.setText(errorMessage == null ?
                            context.getString(R.string.error_msg_unknown) :
                            errorMessage);
                } else {
                    loadingVH.mErrorLayout.setVisibility(View.INVISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The three click helpers make the same call and differ only in the view they pass, so the
     * view argument is the only thing that tells content, left delete and right delete apart.
     */
    private void onContentClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }

    private void onLeftDeleteClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }


    private void onRightDeleteClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while hasMore is true. Example: with 5 items and
        // hasMore true, position 4 is type 1 and positions 0 to 3 are type 0; with hasMore false,
        // all five are rows. With no items, size() - 1 is -1 and no position matches.
        return (position == items.size() - 1 && hasMore) ? 1 :
                0;
    }

    /*
   View Holders
   _________________________________________________________________________________________________
    */

    /**
     * Search log item ViewHolder
     */
    class SearchLogHolder extends BaseViewHolder {
        @BindView(R.id.rowSearchLnConatnt)
        LinearLayoutCompat rowSearchLnConatnt;

        @BindView(R.id.rowSearchLnLeftDelete)
        LinearLayoutCompat rowSearchLnLeftDelete;

        @BindView(R.id.rowSearchLnLRightDelete)
        LinearLayoutCompat rowSearchLnLRightDelete;

        @BindView(R.id.recycleSLogTvNetwork)
        AppCompatTextView recycleSLogTvNetwork;

        @BindView(R.id.recycleSLogTvName)
        AppCompatTextView recycleSLogTvName;

        @BindView(R.id.recycleSLogTvNumber)
        AppCompatTextView recycleSLogTvNumber;

        @BindView(R.id.recycleSLogCvImage)
        AppCompatImageView recycleSLogCvImage;

        @BindView(R.id.recycleSLogIvNetwork)
        AppCompatImageView recycleSLogIvNetwork;

        @BindView(R.id.recyclerSearchLog_rootSl)
        SwipeLayout recyclerSearchLog_rootSl;

        @BindView(R.id.more)
        AppCompatTextView moreTV;

        @BindView(R.id.search_log_ivPhone)
        AppCompatImageView rowSearch_phoneIv;

        @BindView(R.id.rowSearch_letterTv)
        AppCompatTextView rowSearch_letterTv;

        SearchLogHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
    }


    /**
     * Loading ViewHolder
     */
    class LoadingVH extends BaseViewHolder {
        @BindView(R.id.progress_wheel)
        ProgressBar mProgressBar;

        @BindView(R.id.loadmore_errortxt)
        AppCompatTextView mErrorTxt;

        @BindView(R.id.tvTryAgain)
        AppCompatTextView tvTryAgain;

        @BindView(R.id.loadmore_errorlayout)
        LinearLayoutCompat mErrorLayout;

        LoadingVH(View itemView) {
            super(itemView);
        }

        /**
         * Both retry targets clear the loading state first, so the footer rebinds to its progress
         * bar before the listener's onRetry runs.
         */
        @OnClick(R.id.loadmore_retry)
        void onLoadMoreRetryClick() {
            setLoadingState(false, null);
            loadMoreListener.onRetry();
        }

        @OnClick(R.id.loadmore_errorlayout)
        void onLoadMoreErrorLayoutClick() {
            setLoadingState(false, null);
            loadMoreListener.onRetry();
        }
    }


    /*
   Helpers - Loading View
   _________________________________________________________________________________________________
    */
    public void setLoadingState(boolean state, String errorMessage) {
        // Only the last position is refreshed, because that is where the footer sits when hasMore
        // is true. A null errorMessage leaves the earlier message in place, so the null passed by
        // the retry handlers does not erase it.
        isLoading = state;
        notifyItemChanged(items.size() - 1);
        if (errorMessage != null) this.errorMessage = errorMessage;
    }
}
