/*
 * Shows a list of SocialAccount entries, each row pairing an icon resource with the account link.
 * onCreateViewHolder inflates the adapter's single row layout into a SocialViewHolder, and
 * onBindViewHolder casts every holder back to that type before filling the icon, text and typeface
 * from the item at the position.
 */
package com.zendador.menoma3ay.screen.celebrity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseRecyclerAdapter;
import com.zendador.menoma3ay.base.BaseViewHolder;
import com.zendador.menoma3ay.screen.celebrity.model.SocialAccount;

import java.util.List;

public class SocialAdapter extends BaseRecyclerAdapter<SocialAccount> {

    public SocialAdapter(Context context, List<SocialAccount> items, int layoutId)
    {
        super(context, items, layoutId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        final SocialViewHolder rowHolder = (SocialViewHolder) holder;
        rowHolder.socialIv.setImageResource(items.get(position).getIcon());
        // Formatting with %s turns a null link into the text "null".
        rowHolder.linkTv.setText(String.format("%s", items.get(position).getLink()));
        rowHolder.linkTv.setTypeface(getTypeface());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new SocialViewHolder(view);
    }

    /**
     * Inner holder whose annotated ids match the lookups in
     * SocialAdapter$SocialViewHolder_ViewBinding; the two public fields are bound here but left
     * untouched by this adapter's onBindViewHolder.
     */
    public class SocialViewHolder extends BaseViewHolder {

        @BindView(R.id.rowSocial_socialIv)
        AppCompatImageView socialIv;
        @BindView(R.id.rowSocial_linkTv)
        AppCompatTextView linkTv;
        @BindView(R.id.view_foreground)
        public LinearLayoutCompat foreground;
        @BindView(R.id.view_background_delete)
        public ConstraintLayout background_delete;

        SocialViewHolder(View itemView) {
            super(itemView);
        }
    }

}
