/*
 * Shows a selectable list of languages and, when the user picks one that is not already selected,
 * restarts the home screen under that locale. initViews creates the presenter, then the adapter
 * over languageItems, then fills the list. It fills from language groups cached in AppPreferences,
 * or, when none are cached, asks the presenter, whose answer arrives in onLanguagesLoaded and is
 * then cached. Both paths join the suggested and full lists, drop the entry at index 2 and flag
 * entries whose code equals the current locale's language.
 */
package com.zendador.menoma3ay.screen.setLanguage.view;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.services.ContactCardService;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.languagelist.model.Language;
import com.zendador.menoma3ay.screen.languagelist.model.LanguageGroups;
import com.zendador.menoma3ay.screen.languagelist.presenter.LanguagesLoadPresenter;
import com.zendador.menoma3ay.screen.languages.adapters.LanguagesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LocaleUtils;

public class LanguagesFragment extends BaseFragment implements ItemClickListener, LanguagesView {


    private LanguagesAdapter languagesAdapter;
    private String currentLanguage;
    private LanguagesLoadPresenter languagesPresenter;
    private List<Language> languageItems = new ArrayList<>();
    @BindView(R.id.fragLanguagesRvLanguages)
    RecyclerView fragLanguagesRvLanguages;


    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;

    public static LanguagesFragment newInstance() {
        return new LanguagesFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_languages;
    }

    @Override
    protected void initViews(View view) {
        // Order matters: loadLanguages may call languagesPresenter.load(), and on the cached path
        // it calls languagesAdapter.notifyDataSetChanged(), so both must exist first.
        initPresenter();
        setupRecyclerView();
        loadLanguages();
        setupListeners();
    }


    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        languagesAdapter = new LanguagesAdapter(getContext(), languageItems, R.layout.recycler_language);
        languagesAdapter.setItemClickListener(this);
        fragLanguagesRvLanguages.setLayoutManager(manager);
        fragLanguagesRvLanguages.setAdapter(languagesAdapter);
        // Touches are not split across children, so two rows cannot be tapped at the same moment.
        fragLanguagesRvLanguages.setMotionEventSplittingEnabled(false);
    }

    private void loadLanguages() {
        if (!isAdded())
            return;
        // The inherited preferences field is assigned before either path; onLanguagesLoaded later
        // saves through this same instance.
        preferences = new AppPreferences(requireContext());
        if (preferences.getLanguageGroups() != null) {
            languageItems.clear();
            languageItems.addAll(preferences.getLanguageGroups().getSuggestedLanguages());
            languageItems.addAll(preferences.getLanguageGroups().getAllLanguages());
            // Removes the third entry of the joined list, so the two lists together must hold at
            // least three items or this throws IndexOutOfBoundsException; e.g. suggested [a, b]
            // plus all [c, d, e] gives [a, b, d, e].
            languageItems.remove(2);
            currentLanguage = LocaleUtils.getLocale(requireContext()).getLanguage();
            for (int i = 0; i < languageItems.size(); i++) {
                // Every entry is reset here, e.g. with locale "en" only entries with code "en" end
                // up selected and every other flag is cleared.
                if (currentLanguage.equals(languageItems.get(i).getCode())) {
                    languageItems.get(i).setSelected(true);
                    currentLanguage = languageItems.get(i).getCode();
                } else {
                    languageItems.get(i).setSelected(false);
                }
            }
            languagesAdapter.notifyDataSetChanged();
        } else {
            // Until the presenter answers, the list stays empty.
            languagesPresenter.load();
        }
    }

    private void initPresenter() {
        languagesPresenter = new LanguagesLoadPresenter(this);
    }

    @Override
    public void hideContent() {
        fragLanguagesRvLanguages.setVisibility(View.GONE);
        appRecycle_layNointernet.setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        appRecycle_layNointernet.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        fragLanguagesRvLanguages.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLanguagesLoaded(LanguageGroups groups) {
        if (!isAdded())
            return;
        languageItems.addAll(groups.getSuggestedLanguages());
        languageItems.addAll(groups.getAllLanguages());
        // Flags are only set on this path, and marking runs before the index-2 removal below,
        // which needs the same three-item minimum.
        for (int i = 0; i < languageItems.size(); i++) {
            if (LocaleUtils.getLocale(requireContext()).getLanguage().equals(languageItems.get(i).getCode()))
                languageItems.get(i).setSelected(true);
        }
        languageItems.remove(2);
        // The raw groups are cached, not the trimmed list, so the next loadLanguages rebuilds and
        // trims them again.
        preferences.saveLanguageGroups(groups);
        languagesAdapter.notifyDataSetChanged();
    }


    private void onRetryClicked(View view) {
        languagesPresenter.load();
    }

    private void setupListeners() {
        appRecycle_layNointernet.setOnClickListener(view -> onRetryClicked(view));
    }

    @Override
    public void onItemClick(View view, int adapterPosition, boolean isSelected) {
        // requireActivity and requireContext throw IllegalStateException when the fragment is
        // detached; it is caught and the tap is dropped.
        try {
            if (languageItems.get(adapterPosition).isSelected())
                return;
            Intent serviceIntent = new Intent(getContext(), ContactCardService.class);
            // The service is stopped and the task's activities finished before the locale is set,
            // and HomeActivity starts only after that.
            requireActivity().stopService(serviceIntent);
            Intent mainIntent = new Intent(getContext(), HomeActivity.class);
            requireActivity().finishAffinity();
            Locale currentLocale = new Locale(languageItems.get(adapterPosition).getCode());
            LocaleUtils.setLocale(requireContext(), currentLocale);
            startActivity(mainIntent);
        } catch (IllegalStateException ex) {
        }
    }
}
