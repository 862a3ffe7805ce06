/*
 * Shows either the terms page or the privacy page in one container, for reading only. initViews
 * first calls addFragments, which gives both fragments an arguments bundle with the accept flag
 * set to false and stores the fragment manager. It then picks a page from the launching intent:
 * any TERMS_BUNDLE_KEY extra, whatever its value, selects terms; otherwise privacy is shown. Both
 * show methods need fragmentManager, so they only work after addFragments has run.
 */
package com.zendador.menoma3ay.screen.termsAndPrivacy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.PrivacyFragment;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.TermsFragment;

public class TermsAndPrivacyActivity extends ParentActivity {
    /**
     * Both fragments are created once with the activity and reused by every show call, so their
     * isAdded state carries over between calls.
     */
    private Fragment termsFragment = TermsFragment.newInstance();
    private Fragment privacyFragment = PrivacyFragment.newInstance();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Only the presence of this extra is checked in initViews, so a false or empty value still
     * opens the terms page.
     */
    public static String TERMS_BUNDLE_KEY = "bundle_terms";


    private void addFragments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TermsFragment.bundleKeyToAccept, false);
        termsFragment.setArguments(bundle);
        // The same Bundle object becomes the arguments of both fragments, so both read the accept
        // flag as false.
        privacyFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
    }


    private void showPrivacyFragment() {
        fragmentTransaction = fragmentManager.beginTransaction();
        // Detaches the terms page if it is attached, then puts privacy into framContainer; commit
        // schedules the change instead of applying it at once.
        if (termsFragment.isAdded()) fragmentTransaction.remove(termsFragment);
        fragmentTransaction.replace(R.id.framContainer, privacyFragment);
        fragmentTransaction.commit();
    }

//load terms page
    private void showTermsFragment() {
        // Mirrors showPrivacyFragment with the roles swapped: privacy is removed if attached and
        // terms replaces the container content.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (privacyFragment.isAdded()) fragmentTransaction.remove(privacyFragment);
        fragmentTransaction.replace(R.id.framContainer, termsFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_terms_and_privacy;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        addFragments();
    // hasExtra tests only for the key, so any value passed under it selects the terms page.
    if(this.getIntent().hasExtra(TERMS_BUNDLE_KEY)) // if the intent asks for the terms page
    { showTermsFragment(); } else {
        //show privacy
        showPrivacyFragment();}
    }

    @Override
    protected boolean showBackArrow() {
        return false;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
