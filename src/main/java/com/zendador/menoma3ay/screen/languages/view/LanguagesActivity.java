/*
 * Lets the user choose the app language on the first screen. Without the "ResetLocale" extra, it
 * plays the logo animation and loads the list when the animation ends; with it, it loads at once.
 * Loading uses language groups saved in appPreferences when present. Otherwise it asks
 * LanguagesPresenter, whose onLanguagesLoaded fills the list and saves the groups, and a failure
 * calls showError, which opens the no-internet dialog whose retry fetches again. Choosing another
 * language sets the locale and restarts this activity with the extra; the proceed card opens login
 * or terms acceptance.
 */
package com.zendador.menoma3ay.screen.languages.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.languagelist.model.Language;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.languagelist.presenter.LanguagesPresenter;
import com.zendador.menoma3ay.screen.languages.adapters.LanguagesAdapter;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;
import com.zendador.menoma3ay.screen.setLanguage.view.SetLanguageView;
import com.zendador.menoma3ay.screen.termsAndPrivacy.view.AcceptTermsActivity;

import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguagesActivity extends ParentActivity implements ItemClickListener,
        LanguagesView, SetLanguageView, NoInternetConnectionDialog.RetryListener {

    @BindView(R.id.actLanguages_rvLangs)
    RecyclerView actLanguages_rvLangs;
    @BindView(R.id.actLanguages_lnContent)
    LinearLayoutCompat actLanguages_lnContent;
    @BindView(R.id.actMain_rllayout)
    ConstraintLayout actMain_rllayout;
    @BindView(R.id.tvNext)
    AppCompatTextView tvNext;
    @BindView(R.id.actLanguages_logoIv)
    AppCompatImageView actLanguages_logoIv;
    @BindView(R.id.progress)
    ProgressBar progress;
    LinearLayoutManager layoutManager;
    LanguagesAdapter adapter;
    LanguagesPresenter presenter;
    /**
     * The adapter is built on this same list instance, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    List<Language> languages = new ArrayList<>();
    private Animation logoAnimation;
    /**
     * Set when the logo animation ends; showContent switches to the list only after that.
     */
    private boolean animationEnded = false;

    NoInternetConnectionDialog noInternetDialog;

    private void loadLanguages()
    {
        if(appPreferences.getLanguageGroups() != null)
        {
            String currentLanguageCode = getCurrentLocale().getLanguage();

            // Suggested languages come first and all languages follow, the order the adapter's
            // headers at positions 0 and 2 rely on.
            languages.addAll(appPreferences.getLanguageGroups().getSuggestedLanguages());
            languages.addAll(appPreferences.getLanguageGroups().getAllLanguages());

            // Drops the entry at index 2 of the merged list, so the list must hold at least three
            // entries here.
            languages.remove(2);

            // Marks only entries whose code equals the current locale's language and clears the
            // flag on all others, so stale selections from saved groups do not carry over.
            for (int i = 0; i < languages.size(); i++) {
                if (currentLanguageCode.equals(languages.get(i).getCode())) {
                    languages.get(i).setSelected(true);
                    currentLanguageCode = languages.get(i).getCode();
                } else {
                    languages.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            // With cached data there is no fetch to wait for, so the splash layout is hidden and
            // the list shown right away.
            actMain_rllayout.setVisibility(View.GONE);
            actLanguages_lnContent.setVisibility(View.VISIBLE);
        }
        else
        {
            // The spinner stays up while the presenter fetches; the list is shown later through
            // showContent.
            progress.setVisibility(View.VISIBLE);

            presenter.fetchLanguages();
        }
    }

    private void setupRecyclerView()
    {
        layoutManager = new LinearLayoutManager(this);
        adapter = new LanguagesAdapter(this, languages, R.layout.recycler_language);
        adapter.setItemClickListener(this);
        actLanguages_rvLangs.setLayoutManager(layoutManager);
        actLanguages_rvLangs.setAdapter(adapter);
        // Stops one gesture from splitting across rows, so two fingers cannot tap two languages at
        // once.
        actLanguages_rvLangs.setMotionEventSplittingEnabled(false);
    }

    private void setupAnimationListener()
    {
        // The listener is set just after startAnimation is called; the end callback still arrives
        // because the animation runs only as the view draws, after initViews returns.
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation a) {}

            @Override public void onAnimationRepeat(Animation a) {}

            @Override
            public void onAnimationEnd(Animation a) {
                // The flag is set before loadLanguages so that a showContent call made during or
                // after loading is allowed to switch views.
                animationEnded = true;
                loadLanguages();
            }
        });
    }

    private void startLogoAnimation()
    {
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog);
        actLanguages_logoIv.clearAnimation();
        actLanguages_logoIv.startAnimation(logoAnimation);
    }

    private void createPresenter()
    {
        presenter = new LanguagesPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_languages;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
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

    @Override
    protected void initViews() {

        setupRecyclerView();

        createPresenter();

        // Only builds the dialog and its retry listener here; showError is what displays it.
        showNoInternetDialog();

        // The restart from onItemClick carries this extra, so a language change skips the
        // animation and reloads directly.
        if(!getIntent().hasExtra("ResetLocale"))
        {
            startLogoAnimation();

            setupAnimationListener();
        }
        else
        {
            loadLanguages();
        }
    }

    public void showNoInternetDialog()
    {
        noInternetDialog=new NoInternetConnectionDialog();
        noInternetDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
        noInternetDialog.setCancelable(false);
        noInternetDialog.setRetryListener(this);
    }

    @Override
    public void onRetry() {
        // Dismisses before fetching again; if that fetch also fails, showError shows the dialog
        // once more.
        noInternetDialog.dismiss();
        presenter.fetchLanguages();

    }

    @Override
    public void showLoading() { }

    /** A failed load offers the no-internet dialog, whose retry fetches again. */
    @Override
    public void showError(String errorMessage) {
        // Showing a fragment after the activity's state is saved throws IllegalStateException; it
        // is ignored, so in that case no dialog appears.
        try {
            noInternetDialog.show(getSupportFragmentManager(), "NoInternetConnectionDialog");
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onNavigateNext(String nextScreen) {
        // Skips navigation once the activity is finishing or destroyed, as a late presenter
        // callback can arrive then.
        if (!isFinishing() && !isDestroyed()) {

            openActivity(appPreferences.isTermsAccepted() ?
                    LoginActivity.class : AcceptTermsActivity.class);

            finishAffinity();
        }
    }

    @Override
    public void showContent() {
        // All three must hold; a load that finishes before the animation ends leaves the splash in
        // place.
        if (!isFinishing() && !isDestroyed() && animationEnded) {
            actMain_rllayout.setVisibility(View.GONE);
            actLanguages_lnContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLanguagesLoaded(LanguageGroups languageGroups) {
        if (!isFinishing() && !isDestroyed()) {
            // Unlike the cached path, this adds to the existing list and only sets selection
            // flags, marking by the preferred locale rather than the current one.
            languages.addAll(languageGroups.getSuggestedLanguages());
            languages.addAll(languageGroups.getAllLanguages());

            for (int i = 0; i < languages.size(); i++) {
                if (LocaleUtils.getPreferredLocale(this).getLanguage()
                        .equals(languages.get(i).getCode())) {
                    languages.get(i).setSelected(true);
                }
            }

            // Removes the same index as the cached path, after marking, so both paths give the
            // adapter the same list shape.
            languages.remove(2);

            // Saved so that the next launch takes the cached path without a network fetch.
            appPreferences.saveLanguageGroups(languageGroups);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position, boolean isChecked) {
        try {

            // Tapping the language that is already preferred does nothing.
            if (LocaleUtils.getPreferredLocale(this).getLanguage()
                    .equals(languages.get(position).getCode()))
                return;

            else {
                // Tapping a row whose code is "de" sets the locale to new Locale("de"), finishes,
                // and restarts with the same intent plus ResetLocale, so the list reloads in the
                // new language without the animation.
                LocaleUtils.setLocale(this, new Locale(languages.get(position).getCode()));

                finish();

                startActivity(getIntent().putExtra("ResetLocale", true));
            }

        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @OnClick(R.id.actLanguages_cardProceed)
    public void onProceedClick(View view) {
        try {

            // The binding attaches this handler only to the proceed card, so the id check passes
            // for every call it receives.
            if (view.getId() == R.id.actLanguages_cardProceed) {

                openActivity(appPreferences.isTermsAccepted() ?
                        LoginActivity.class : AcceptTermsActivity.class);

                // finishAffinity also closes the activities below this one in the task, leaving
                // the opened screen as the way forward.
                finishAffinity();
            }
        } catch (IllegalStateException ignored) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The typeface is applied on every start, after the views have been bound.
        tvNext.setTypeface(getPrimaryTypeface());
    }

}
