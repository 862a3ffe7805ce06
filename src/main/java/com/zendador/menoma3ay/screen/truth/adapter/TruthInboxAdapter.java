/*
 * Shows a list of TruthMessage items as rows with the message text and a reformatted time, and
 * forwards taps on a row or its text to the item click listener inherited from
 * BaseRecyclerAdapter. onCreateViewHolder inflates the layout id given to the constructor and
 * wraps it in a TruthInboxHolder, whose views are bound in its constructor. onBindViewHolder then
 * fills that holder from items at the given position. The time font is chosen once per adapter
 * from the app locale, while the message font is picked per row by whether its text is
 * right-to-left.
 */
package com.zendador.menoma3ay.screen.truth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.truthlog.model.TruthMessage;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TruthInboxAdapter extends BaseRecyclerAdapter<TruthMessage> {

    /**
     * Computed once in the constructor, so a later locale change reaches only adapters created
     * after it.
     */
    private final Typeface typeface;

    public TruthInboxAdapter(Context context, List<TruthMessage> items, int layoutId) {
        super(context, items, layoutId);
        preferences = new AppPreferences(context);

        // font style for the time label depends on whether the app language is Arabic
        typeface = FontUtils.getTypeface(LocaleUtils
                .getLocale(context).getLanguage().equals("ar") ? 1 : 2);
    }

    /**
     * Content and message taps both report the bound position and false, so the listener tells
     * them apart only by the view passed.
     */
    private void onContentClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }

    private void onMessageClick(int position, View view) {
        itemClickListener.onItemClick(view, position, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        TruthMessage truthMessage = items.get(position);

        TruthInboxHolder holder = (TruthInboxHolder) viewHolder;

        //converts a string date to MMM dd, hh:mm a format

        String uglyDate = truthMessage.getDate();
        // Expects year-month-day followed by a 24-hour time, and H accepts one- or two-digit
        // hours. On a ParseException parsedDate stays null and the raw string is shown unchanged.
        SimpleDateFormat presentFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss");
        Date parsedDate = null;
        try {
            parsedDate = presentFormat.parse(uglyDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Month and AM/PM names follow the default locale, so a stored 14:07:09 is shown as 02:07
        // PM after the abbreviated month and day.
        SimpleDateFormat futureFormat = new SimpleDateFormat("MMM dd, hh:mm a");
        String gracefulDate = parsedDate != null ? futureFormat.format(parsedDate) : uglyDate;

        holder.recycleTruthTvTime.setText(gracefulDate);

        holder.recycleTruthTvTime.setTypeface(typeface);
        if (FontUtils.isRtl(truthMessage.getMessage())) {
            holder.recycleTruthTvMessage.setTypeface(getBoldTypeface());
        } else {
            holder.recycleTruthTvMessage.setTypeface(getRegularTypeface());
        }
        holder.recycleTruthTvMessage.setText(truthMessage.getMessage());
        // The lambdas capture the position at bind time. Each bind replaces both listeners, so a
        // recycled row reports its current item.
        holder.recycleTruthLnConatnt.setOnClickListener(v -> onContentClick(position, v));
        holder.recycleTruthTvMessage.setOnClickListener(v -> onMessageClick(position, v));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutResId, viewGroup, false);
        return new TruthInboxHolder(itemView);
    }

    /**
     * The fields are not private because TruthInboxAdapter$TruthInboxHolder_ViewBinding assigns
     * and clears them directly.
     */
    class TruthInboxHolder extends BaseViewHolder {

        @BindView(R.id.recycleTruthTvMessage)
        AppCompatTextView recycleTruthTvMessage;

        @BindView(R.id.recycleTruthLnConatnt)
        RelativeLayout recycleTruthLnConatnt;

        @BindView(R.id.recycleTruthTvTime)
        AppCompatTextView recycleTruthTvTime;

        TruthInboxHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
    }
}
