/*
 * Shows a welcome screen with a title and an accept-terms text. It keeps the package-wide
 * isAccepted flag true from view creation until the fragment detaches.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;

public class WelcomeFragment extends BaseFragment {

    /**
     * Static, so it is shared by all instances. Any instance's onDetach resets it, even while
     * another instance is shown.
     */
    static Boolean isAccepted = false;
    @BindView(R.id.tvAcceptTerms)
    AppCompatTextView tvAcceptTerms;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initViews(View view) {
        isAccepted = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        isAccepted = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        tvTitle.setTypeface(getRegularTypeface());
        tvAcceptTerms.setTypeface(getBoldTypeface());
    }
}
