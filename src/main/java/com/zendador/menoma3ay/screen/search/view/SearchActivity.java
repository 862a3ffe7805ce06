/*
 * Runs the lookup screen: text typed, pasted, passed in the intent or pushed through
 * suggestionListener goes through search(), which sends phone-shaped input through libphonenumber
 * normalization in searchPhone and any other text straight to the search presenter as a JSON
 * payload. Answers arrive in onSearchResult, which merges matching device contacts into the first
 * page only, and appendResults writes rows into the results list backing the adapter and
 * recomputes the server offset for the next page. Scrolling to the end calls loadMoreResults,
 * which adds a loading row and repeats the search without a reset; a reset search clears offset,
 * addedResults and the adapter first. A status 4 answer loads billing details for the returned
 * product and shows the search limit dialog, and onPurchaseVerified reruns the current search with
 * the new limit. results, addedResults, isActive, isVisible and suggestionListener are static, so
 * they are shared by every instance of the activity.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.home.dialogs.SearchLimitDialog;
import com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog;
import com.zendador.menoma3ay.screen.lookup.data.ContactDataSource;
import com.zendador.menoma3ay.screen.lookup.data.SearchDataSource;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;
import com.zendador.menoma3ay.screen.lookup.presenter.ContactPresenter;
import com.zendador.menoma3ay.screen.lookup.presenter.ContactPresenterImpl;
import com.zendador.menoma3ay.screen.lookup.presenter.SearchPresenter;
import com.zendador.menoma3ay.screen.lookup.presenter.SearchPresenterImpl;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.billing.purchase.BillingCallback;
import com.zendador.menoma3ay.screen.billing.purchase.BillingPurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseResult;
import com.zendador.menoma3ay.screen.search.adapter.SearchAdapter;
import com.zendador.menoma3ay.screen.searchLog.view.SearchLogFragment;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;
import com.zendador.menoma3ay.utils.views.EditTextPaste;
import com.zendador.menoma3ay.utils.views.DialogConstants;

import com.zendador.menoma3ay.utils.ContactGroup;
import com.zendador.menoma3ay.utils.ContactLoader;
import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.CountrySelectListener;
import com.zendador.menoma3ay.utils.EndlessScrollListener2;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LogItemListener;
import com.zendador.menoma3ay.utils.SearchSelectListener;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;
import com.zendador.menoma3ay.utils.ToastUtils;
import com.zendador.menoma3ay.utils.BillingManager;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends ParentActivity implements SearchCallbacks, ItemClickListener, ProgressCallbacks, LogItemListener, CountrySelectListener, SearchLimitDialog.PurchaseListener, BillingCallback, BillingManager.BillingListener {

    private static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * In this class it is only ever set to false, by the back button handler.
     */
    public static boolean isActive = false;
    /**
     * Backing list handed to SearchAdapter in initResultList, so appendResults adds to it directly
     * and onItemClick indexes it by adapter position; being static, its rows are not tied to one
     * activity instance.
     */
    private static final ArrayList<ContactDetails> results = new ArrayList<>();
    /**
     * Every item received since the last reset. Its server rows drive the paging offset.
     */
    private static final List<ContactDetails> addedResults = new ArrayList<>();
    /**
     * True from initViews until onDestroy.
     */
    public static boolean isVisible = false;
    /**
     * Set to applySuggestion in initViews and nulled in onDestroy, so other code can start a reset
     * search here only while this activity exists.
     */
    public static SearchSelectListener suggestionListener;
    /**
     * Normalized text of the latest search; searchPhone reformats only its own copy, so this keeps
     * the entered form, which loadLocalEntries filters by and retrySearch and loadMoreResults
     * resend.
     */
    private String query;
    private SearchAdapter adapter;
    private SearchPresenter presenter;
    private ContactPresenter detailPresenter;
    /**
     * Formatted search-limit text from the last answer; it stays null until the first response and
     * is reapplied in onResume.
     */
    private String limitMessage;
    private ChooseSearchCountryDialog countryDialog;

    @BindView(R.id.fragSearch_rootCl)
    ConstraintLayout rootView;
    @BindView(R.id.fragSearch_controlLayout)
    RelativeLayout controlLayout;
    @BindView(R.id.fragSearch_searchRv)
    RecyclerView resultRv;
    @BindView(R.id.fragSearch_searchEt)
    public EditTextPaste searchEt;
    @BindView(R.id.fragSearch_progressRl)
    RelativeLayout progressRl;
    @BindView(R.id.clearText)
    public AppCompatImageView clearText;
    @BindView(R.id.searchNoItem)
    RelativeLayout noItemRl;
    @BindView(R.id.searchNoResultItem_layout)
    RelativeLayout noResultsLayout;
    @BindView(R.id.searchNoResultItem_codetv)
    AppCompatTextView noResultsTV;
    @BindView(R.id.fragSearch_controlLayout_typeKeyTv)
    AppCompatTextView typeKeyTv;
    @BindView(R.id.fragSearch_searchTitleTv)
    AppCompatTextView searchTitle;
    @BindView(R.id.noContentDescTv)
    AppCompatTextView noContentDescTv;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;
    @BindView(R.id.rlCountryCodePicker)
    CountryCodePicker changeCountry;

    /**
     * Contact count of the latest response, merged device contacts included; loadMoreResults asks
     * for another page only when it is at least 9.
     */
    private int resultCount = 0;
    /**
     * Overwritten with the adapter's item count after each response and with 0 by showNoResults.
     */
    private int pageLimit = 1000;
    /**
     * Sent as the search offset; appendResults recomputes it from addedResults, a reset search
     * sets it to 0, and showProgress and retrySearch treat 0 as the first page.
     */
    private int offset = 0;
    /**
     * True while a page requested by loadMoreResults is pending; cleared by appendResults, at the
     * end of onSearchResult and by a reset search.
     */
    private boolean isLoadingMore = false;
    /**
     * Set from hasMore() only when a later page arrives; once true, loadMoreResults stops asking
     * until a reset search clears it.
     */
    private boolean isEndReached = false;
    /**
     * Numeric dialing code sent as country_code and used by isUnmatched; text searches copy it
     * from the picker, phone searches take it from the parsed number.
     */
    private String countryCode = "";
    /**
     * Chooses number or name filtering for device contacts; set by searchPhone and cleared at the
     * end of onSearchResult.
     */
    private boolean isPhoneQuery = false;
    /**
     * Read once in initViews, so a permission granted while the activity is open is not used by
     * this instance.
     */
    private boolean hasContactsPermission = false;

    /**
     * Product carried by a status 4 response; loadContacts and both purchase callbacks read its
     * service id, so it must be set before any of them runs.
     */
    private ProductInfo selectedContact;
    private BillingManager contactsManager;

    /**
     * Needs selectedContact already set, as onSearchResult does before calling it; each call
     * creates a new BillingManager with this activity as both context and listener, and asks for
     * details of that single product.
     */
    private void loadContacts() {
        contactsManager = new BillingManager(this, this);
        List<String> productIds = new ArrayList<>();
        productIds.add(selectedContact.getServiceId());
        contactsManager.querySkuDetails(productIds, "");
    }

    private void loadMoreResults() {
        // Any one condition stops paging: the end was reported, the list can still scroll down,
        // the last response held fewer than 9 contacts, or there is no query. For example a first
        // page of 10 server rows plus 2 device contacts gives resultCount 12 and allows paging,
        // while a page of 5 ends it.
        if (isEndReached || resultRv.canScrollVertically(1) || resultCount < 9 || TextUtils.isEmpty(query)) {
            return;
        }
        // The empty ContactDetails is the loading row that removeLoadingItem is called to take
        // away when the next page or an empty page arrives.
        adapter.addItem(new ContactDetails());
        isLoadingMore = true;
        // Passing false keeps the list, addedResults and offset, so the payload asks the server
        // for the slice after the rows already received.
        search(query, false);
    }

    /**
     * Null-tolerant; any exception from setVisibility is logged instead of thrown, and showView
     * below follows the same pattern.
     */
    private static void hideView(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    private void initResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRv.setLayoutManager(layoutManager);
        // The adapter is given the static results list itself, which is why appendResults can add
        // rows to results and then only notify the adapter.
        adapter = new SearchAdapter(this, results, R.layout.search_item);
        adapter.setItemClickListener(this);
        adapter.setLogItemListener(this);
        resultRv.setAdapter(adapter);
        // With splitting off, touches are not divided between rows, so two rows cannot receive
        // separate simultaneous taps.
        resultRv.setMotionEventSplittingEnabled(false);
        addScrollListener(layoutManager);
    }

    private void initCountryDialog() {
        countryDialog = new ChooseSearchCountryDialog();
        countryDialog.setStyle(0, R.style.MyAlertDialogStyle);
        countryDialog.setListener(this);
    }

    private void initPresenters() {
        presenter = new SearchPresenterImpl(this, new SearchDataSource());
        detailPresenter = new ContactPresenterImpl(this, new ContactDataSource());
    }

    private void initSuggestionListener() {
        // applySuggestion puts the text in the field and starts a reset search, dropping the
        // current list.
        suggestionListener = this::applySuggestion;
    }

    private boolean isEmptyEntry(ContactGroup entry) {
        // Runs before isUnmatched in addLocalContacts, so isUnmatched never reads get(0) from an
        // empty phone list.
        return entry.getDisplayName().isEmpty() || entry.getPhones().isEmpty();
    }

    private boolean isUnmatched(ContactGroup entry) {
        // Only the first phone of a device contact is checked against countryCode, which holds
        // whatever the current search stored there.
        return !PhoneCodeUtils.validate(entry.getPhones().get(0).getNumber(), countryCode).isValid();
    }

    private void setControlsVisible(boolean visible) {
        // The value comes from the keyboard visibility listener set in setupKeyboardListener.
        if (visible) {
            showView(controlLayout);
        } else {
            hideView(controlLayout);
        }
    }

    private void applySuggestion(String text) {
        searchEt.setText(text);
        search(text, true);
    }

    private void hideKeyboard3() {
        KeyboardUtils2.hideSoftInput(searchEt, this);
    }

    private void showNumberKeyboard() {
        // Runs from a Handler post in onStart, so the lifecycle check stops it from touching the
        // field after the activity has gone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void pasteFromClipboard() {
        // Fires through the EditTextPaste paste listener; clipboard text, when present, replaces
        // the whole field rather than being inserted at the cursor.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard.getText() != null) {
            searchEt.setText(clipboard.getText());
        }
        // Switches to the text keyboard and sets the toggle label to R.string.number, matching the
        // state toggleKeyboardType leaves after leaving phone input.
        searchEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        typeKeyTv.setText(R.string.number);
    }

    private boolean onEditorSubmit(TextView view, int actionId, KeyEvent event) {
        // Only the IME Done action triggers a search; other editor actions fall through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                query = searchEt.getText().toString();
                search(query, true);
            } else {
                // An empty field just loses focus instead of searching.
                FontUtils.clearFocus(searchEt);
            }
        }
        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs.
        return false;
    }


    private void showNoResults() {
        noResultsLayout.setVisibility(View.VISIBLE);
        // The query is shown in quotes in red inside the no-result layout.
        noResultsTV.setText("\"" + query + "\"");
        noResultsTV.setTextColor(getResources().getColor(R.color.redColor));
        // Zeroing the count also puts the text back into the field, as appendResults does for
        // successful answers.
        pageLimit = 0;
        searchEt.setText(query);
    }

    private void setPasteListener() {
        searchEt.addPasteListener(this::pasteFromClipboard);
    }

    private void showRemoveAdDialog() {
        AdHelper adHelper = new AdHelper();
        showAdIfNeeded();
    }

    private void removeLoadingItem() {
        // Any ArrayIndexOutOfBoundsException from the adapter is ignored, so callers do not check
        // first whether a loading row exists.
        try {
            adapter.removeLoadingItem();
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    /**
     * resetList true starts a new search from offset 0 with an empty list; false, used by paging
     * and retry, appends to what is shown. An empty query after normalization only hides the
     * result views and shows progress, and no request is sent.
     */
    private void search(String query, boolean resetList) {
        KeyboardUtils2.hideKeyboard(this, searchEt);
        query = FontUtils.normalize(query);
        adapter.setLoadMoreState(false, "");
        noResultsLayout.setVisibility(View.GONE);
        noItemRl.setVisibility(View.GONE);
        this.query = query;
        // showProgress runs before the reset below, so it sees the offset left by the previous
        // search.
        showProgress();
        if (resetList) {
            // Resetting paging state here is what makes the next buildSearchJson send offset 0.
            isEndReached = false;
            isLoadingMore = false;
            offset = 0;
            addedResults.clear();
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
        if (!query.isEmpty()) {
            if (ConnectivityUtil.isNetworkAvailable(this)) {
                // Spaces are removed before the check, so "+20 100-123" is treated as a phone
                // number, while any letter, as in "john 5", sends the text to the name search.
                if (query.replaceAll(" ", "").trim().matches("[0-9-+]+")) {
                    searchPhone(query);
                } else {
                    // Text searches take the dialing code straight from the country picker.
                    countryCode = changeCountry.getSelectedCountryCode();
                    JSONObject obj = buildSearchJson(query);
                    presenter.search(localize(obj.toString()), 8);
                }
            } else {
                // Without a network the request is skipped: an empty list shows the message in the
                // adapter's load-more row, otherwise the separate no-internet layout appears.
                progressRl.setVisibility(View.GONE);
                if (adapter.isEmpty()) {
                    adapter.setLoadMoreState(true, getString(R.string.no_network_found_please_check_your_connection_and_try_again));
                } else {
                    appRecycle_layNointernet.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * First parses the input in the region chosen in the picker; if that national number is not
     * possible there, the input is rewritten to international form and parsed without a region,
     * letting libphonenumber derive the country from the number itself. Both paths send the
     * national form with spaces, dashes and parentheses removed, and store the parsed country code
     * in countryCode.
     */
    private void searchPhone(String query) {
        isPhoneQuery = true;

        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        String countryNameCode = changeCountry.getSelectedCountryNameCode();
        // The local query parameter shadows the field, so the reformatted number is sent but
        // this.query keeps the entered form.
        if (query != null && countryNameCode != null) {
            try {
                Phonenumber.PhoneNumber m = instance.parse(query, countryNameCode);
                // The possibility check uses the national number and the picker's region, so a
                // number entered with its trunk prefix can still match its home region.
                if (instance.isPossibleNumber(String.valueOf(m.getNationalNumber()), countryNameCode)) {
                    countryCode = String.valueOf(m.getCountryCode());
                    query = instance.format(m, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    query = query.replaceAll("[\\s\\-()]", ""); //Remove spaces, parentheses, and dashes
                    presenter.search(localize(buildSearchJson(query).toString()), 8);
                } else {
                    // Three rewrites give the parser an international form: "00201001234" becomes
                    // "+201001234", "+201001234" is parsed as is, and "201001234" becomes
                    // "+201001234".
                    if (query.startsWith("00")) {
                        query = query.replaceFirst("^00", ""); //Remove the first two digits (00)
                        query = "+" + query; //Prepend a '+' at the beginning
                        m = instance.parse(query, "");
                    } else if (query.startsWith("+")) {
                        m = instance.parse(query, "");
                    } else if (!query.startsWith("00") && !query.startsWith("+")) {
                        query = "+" + query; // Prepend a '+' at the beginning
                        m = instance.parse(query, "");
                    }
                    // The region comes from the parsed number, replacing the picker's region for
                    // this second possibility check.
                    countryNameCode = instance.getRegionCodeForNumber(m);
                    if (instance.isPossibleNumber(String.valueOf(m.getNationalNumber()), countryNameCode)) {
                        countryCode = String.valueOf(m.getCountryCode());
                        query = instance.format(m, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                        query = query.replaceAll("[\\s\\-()]", ""); //Remove spaces, parentheses, and dashes
                        presenter.search(localize(buildSearchJson(query).toString()), 8);
                    }
                }
            } catch (Exception e) {
                // Any parse failure ends the search at once with the no-result layout for
                // this.query.
                hideProgress();
                showNoResults();
            }
        }
    }

    private void setupTextWatcher() {
        // The editor action listener is installed here so Done on the keyboard starts a search as
        // the search buttons do.
        searchEt.setOnEditorActionListener(this::onEditorSubmit);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is made INVISIBLE rather than GONE, so it keeps its place in
                // the layout.
                if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                    clearText.setVisibility(View.VISIBLE);
                } else {
                    clearText.setVisibility(View.INVISIBLE);
                }
                // The empty-state layout returns only when both the field and the list are empty.
                if (TextUtils.isEmpty(s.toString()) && adapter.isEmpty()) {
                    noItemRl.setVisibility(View.VISIBLE);
                    noResultsLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    private void showEmptyState() {
        noItemRl.setVisibility(View.VISIBLE);
        // The list's size is declared independent of adapter content changes while the empty state
        // is set up.
        resultRv.setHasFixedSize(true);
    }

    private void addScrollListener(LinearLayoutManager layoutManager) {
        // Every decision to page lives in loadMoreResults, which repeats its own checks, so a call
        // from here does nothing while paging should not proceed.
        resultRv.addOnScrollListener(new EndlessScrollListener2(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public boolean isLoading() {
                return isEndReached;
            }

            @Override
            public boolean isLastPage() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                loadMoreResults();
            }
        });
    }

    /**
     * Shows the contact information dialog
     */
    private void showContactInfo(String name, String number) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ContactInfoDialog dialog = ContactInfoDialog.newInstance(name, number, "");
        dialog.show(fragmentManager, "contact Info dialog");
    }

    /**
     * Opens appropriate contact details dialog based on contact type
     */
    private void openContactDetails(ContactDetails contactDetails) {
        // Type "c" marks device contacts built in addLocalContacts; they open a plain name and
        // number dialog, while server rows open the more-names dialog with the whole
        // ContactDetails.
        if (contactDetails.getType().equals("c")) {
            // Device contact
            showContactInfo(contactDetails.getName(), contactDetails.getNumber());
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ContactMoreNamesDialog dialog = ContactMoreNamesDialog.newInstance(contactDetails);
            dialog.show(fragmentManager, "more name dialog");
        }
    }

    private void showSearchLimitDialog() {
        SearchLimitDialog dialog = SearchLimitDialog.newInstance();
        // The activity receives the dialog's purchase callback through setListener.
        dialog.setStyle(0, R.style.MyAlertDialogStyle);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "SearchLimitDialog");
    }

    private void showUpdateAppDialog(String message) {
        UpdateAppDialog dialog = new UpdateAppDialog();
        dialog.setStyle(0, R.style.MyAlertDialogStyle);
        Bundle bundle = new Bundle();
        bundle.putString(UpdateAppDialog.messageKey, message);
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        // The non-cancelable dialog is shown only when no fragment is registered under its tag, so
        // repeated update notices do not stack copies.
        if (dialog.isVisible()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag("ShareNumberDialog") == null) {
            dialog.show(getSupportFragmentManager(), "ShareNumberDialog");
        }
    }

    private static void showView(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    private void requestContactAt(int i) {
        // position indexes the static results list, which includes any placeholder rows inserted
        // by appendResults.
        JSONObject obj = buildContactJson(String.valueOf(viewModel.getUserId()), results.get(i).getId());
        detailPresenter.requestContact(localize(obj.toString()), 8);
    }

    /**
     * Creates JSON payload for contact request API call
     */
    private JSONObject buildContactJson(String userId, String contactId) {
        JSONObject contactRequestPayload = new JSONObject();
        try {
            contactRequestPayload.put("user_id", userId);
            // Format contact ID as array with id and country code
            String contactWithCountry = String.format("%s,%s", contactId, changeCountry.getSelectedCountryNameCode().toLowerCase().trim());
            JSONArray contactIdArray = new JSONArray(new Object[]{contactWithCountry});
            contactRequestPayload.put("contact_id", contactIdArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contactRequestPayload;
    }

    /**
     * Creates JSON payload for search API call
     */
    private JSONObject buildSearchJson(String searchQuery) {
        JSONObject searchPayload = new JSONObject();
        try {
            searchPayload.put("user_id", viewModel.getUserId());
            searchPayload.put("api_key", viewModel.getApiKey());
            searchPayload.put("device_token", DeviceTokenHolder.token);
            searchPayload.put("device_type", "a");
            // Only surrounding spaces are trimmed here; searchPhone has already removed inner
            // separators from numbers.
            searchPayload.put("query", searchQuery.trim());
            searchPayload.put("locale", LocaleUtils.getLocale(this).getLanguage());
            searchPayload.put("country_code", countryCode);
            searchPayload.put("limit", 10);
            searchPayload.put("build", "a-8");
            // The offset field decides which slice the server returns, so it must reflect rows
            // received before this call, as appendResults keeps it.
            searchPayload.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return searchPayload;
    }

    /**
     * Appends search results to the adapter and updates UI state
     */
    private void appendResults(SearchResult searchResult) {
        // Update UI state for showing results
        searchEt.setText(query);
        // The field is rewritten with this.query, so a phone search shows the entered form, not
        // the formatted number that was sent.
        resultRv.setVisibility(View.VISIBLE);
        noResultsLayout.setVisibility(View.GONE);

        // Get reference to all added results for pagination
        List<ContactDetails> allAddedResults = addedResults;
        // Every received row is recorded, device contacts included; the offset loop below skips
        // the device ones.
        allAddedResults.addAll(searchResult.getContacts());

        // Handle adapter updates based on whether it's initial load or pagination
        if (adapter.isEmpty()) {
            // Initial load - add ad placeholder if needed
            if (appPreferences.isAdsEnabled()) {
                // The placeholder goes at index 0 before the real rows, so on the first page with
                // ads on, the first contact is at position 1.
                results.add(0, new ContactDetails(1));
            }
            results.addAll(searchResult.getContacts());
            // The rows were added straight to results, the adapter's backing list, so only a full
            // refresh is needed here.
            adapter.notifyDataSetChanged();
        } else {
            // Pagination - remove loading indicator and add new items
            removeLoadingItem();
            isLoadingMore = false;
            // The end flag is taken from hasMore() only on later pages; a first page does not set
            // it.
            isEndReached = !searchResult.hasMore();

            adapter.addAll(searchResult.getContacts());
        }

        // Add ad placeholder if needed for longer result sets
        if (appPreferences.isAdsEnabled() && adapter.getItemCount() > 9) {
            // This check runs for every batch once the list holds more than 9 items, so each later
            // page also gains a placeholder at its end.
            results.add(new ContactDetails(1));
            adapter.notifyDataSetChanged();
        }

        // offset is the number of server items received since the last reset. Local contacts merged
        // into the first page are not counted: 10 server items plus 2 local ones give offset 10.
        offset = 0;
        for (ContactDetails added : allAddedResults) {
            if (!"c".equals(added.getType())) {
                offset++;
            }
        }
    }

    /**
     * Loads local device contacts that match the current search query
     */
    private List<ContactGroup> loadLocalEntries() {
        // The filter uses this.query, the entered text, not the reformatted number searchPhone
        // sent.
        ContactLoader contactLoader = new ContactLoader(this);
        if (isPhoneQuery) {
            contactLoader.filterByNumber(query);
        } else {
            contactLoader.filterByName(query);
        }
        // Reads the device contact store, which is why addLocalContacts catches SecurityException.
        return contactLoader.load().getContacts();
    }

    /**
     * Handles initial query from intent extras
     */
    private void handleIntentQuery() {
        // A "name" extra starts a reset search as soon as the views are set up; initViews calls
        // this after the presenters and list exist because search() needs both.
        if (getIntent().hasExtra("name")) {
            String nameQuery = getIntent().getStringExtra("name");
            searchEt.setText(nameQuery);
            search(nameQuery, true);
        }
    }

    /**
     * Adds local device contacts to search results
     */
    private void addLocalContacts(SearchResult searchResult) {
        try {
            // A null list from the loader adds nothing and leaves the server rows untouched.
            List<ContactGroup> localContacts = loadLocalEntries();
            List<ContactDetails> uniqueResults = new ArrayList<>();

            if (localContacts != null) {
                for (ContactGroup localContact : localContacts) {
                    boolean shouldAddContact = false;

                    // Check if contact is valid and matches current country code
                    if (!isEmptyEntry(localContact) && !isUnmatched(localContact)) {
                        shouldAddContact = true;

                        // Check if the number already exists in results
                        for (ContactDetails existingContact : uniqueResults) {
                            // Duplicates are judged by the first phone against rows already added
                            // in this call, not against server rows; if a contact with phones A
                            // and B was added, a later contact whose first phone is B is skipped.
                            if (existingContact.getNumber().equals(localContact.getPhones().get(0).getNumber())) {
                                shouldAddContact = false;
                                break;
                            }
                        }
                    }

                    if (shouldAddContact) {
                        // One row is made per phone, so a contact with three numbers adds three
                        // type "c" rows with the same name.
                        for (int i = 0; i < localContact.getPhones().size(); i++) {
                            ContactDetails contactDetail = new ContactDetails();
                            contactDetail.setName(localContact.getDisplayName());
                            contactDetail.setNumber(localContact.getPhones().get(i).getNumber());
                            contactDetail.setType("c");

                            // Generate initials from name components
                            String[] nameParts = localContact.getDisplayName().trim().split("\\s+");
                            String initials = "";

                            // Initials come from the first one or two words: "Mary Ann Lee" gives
                            // "MA", "Omar" gives "O".
                            if (nameParts.length == 1) {
                                initials = nameParts[0].substring(0, 1).toUpperCase();
                            } else if (nameParts.length > 1) {
                                initials = nameParts[0].substring(0, 1).toUpperCase() +
                                        nameParts[1].substring(0, 1).toUpperCase();
                            }
                            contactDetail.setInitial(initials);

                            // Rows are appended after the server rows, so the offset comment in
                            // appendResults counts them apart.
                            searchResult.getContacts().add(contactDetail);
                            uniqueResults.add(contactDetail);
                        }
                    }
                }
            }
        } catch (SecurityException | StringIndexOutOfBoundsException | NullPointerException ignored) {
            // Ignore exceptions when accessing local contacts
        }
    }

    /**
     * Retry the search operation
     */
    private void retrySearch() {
        if (ConnectivityUtil.isNetworkAvailable(this)) {
            // A retry continues with the current offset and list rather than starting over.
            search(query, false);
        } else {
            // Offset 0 means nothing has been received yet, so the full no-internet layout is
            // used; otherwise the message goes in the load-more row under the existing results.
            if (offset != 0) {
                adapter.setLoadMoreState(true, getString(R.string.no_internet));
            } else {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Setup keyboard controls visibility based on keyboard state
     */
    public void setupKeyboardListener() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Opens the keyboard on the search field, then ties the control layout's visibility to the
        // keyboard's state through setControlsVisible.
        KeyboardUtils.showKeyboard(this, searchEt);
        KeyboardUtils.setVisibilityListener(rootView, this::setControlsVisible);
    }

    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    @Override
    public void onSearchResult(SearchResult searchResult) {
        Log.d(TAG, "setSearchResult: " + searchResult.getProduct());

        // A response arriving after the activity is finishing or destroyed is dropped without
        // touching views or saved user data.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Device contacts are merged only into the first page (nothing received yet), and only if
        // READ_CONTACTS was granted when initViews ran.
        if (addedResults.isEmpty() && hasContactsPermission) {
            addLocalContacts(searchResult);
        }

        // The count includes any device contacts just merged, so a server answer of 0 rows plus 1
        // matching device contact follows the single-result path.
        resultCount = searchResult.getContacts().size();
        // A single contact is checked before the status, so it is appended and its details dialog
        // opens whatever status came with it.
        if (resultCount == 1) {
            KeyboardUtils2.hideKeyboard(this, searchEt);
            appendResults(searchResult);
            openContactDetails(searchResult.getSingleContact());
        } else if (resultCount > 0 && searchResult.getStatus() == 0) {
            appendResults(searchResult);
        } else if (searchResult.getStatus() == 4) {
            // Search limit reached
            if (adapter.isEmpty()) {
                noItemRl.setVisibility(View.VISIBLE);
            }
            // The product is stored before loadContacts, which reads its service id.
            selectedContact = searchResult.getProduct();
            loadContacts();
            showSearchLimitDialog();
        } else if (resultCount == 0 && searchResult.getStatus() == 0) {
            // An empty answer on the first page shows the no-result layout; on a later page it
            // only removes the loading row, and isEndReached stays unchanged.
            if (addedResults.isEmpty()) {
                showNoResults();
            } else {
                removeLoadingItem();
            }
        }
        // The steps from here run for every status, so token and search limit are saved even when
        // the response carried no rows.
        pageLimit = adapter.getItemCount();
        if (!TextUtils.isEmpty(searchResult.getToken())) {
            viewModel.setToken(searchResult.getToken());
        }
        viewModel.setSearchLimit(searchResult.getSearchLimit());
        appPreferences.saveUser(viewModel);
        // limitMessage is kept so onResume can restore it to the empty-state text.
        limitMessage = getResources().getString(R.string.search_limit, searchResult.getSearchLimit());
        noContentDescTv.setText(limitMessage);
        // Clearing these here, not only in appendResults, stops a status 4 or empty answer from
        // leaving paging marked as busy or the next search treated as a phone query.
        isLoadingMore = false;
        isPhoneQuery = false;
    }

    @Override
    public void onRetry() {
        // Without a query there is nothing to resend, so retry is ignored.
        if (!TextUtils.isEmpty(query)) {
            retrySearch();
        }
    }

    @Override
    public void onShowUpdate(String message) {
        showUpdateAppDialog(message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onProductsLoaded(List<String> selectedItems) {
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onPurchaseSuccess() {
        // Premium users start the billing flow for the stored product through the manager
        // loadContacts created; if no manager exists yet, nothing happens. Others are sent to
        // ServiceActivity with showOffer 0.
        if (appPreferences.isPremium()) {
            if (contactsManager != null) {
                contactsManager.launchPurchaseFlow(selectedContact.getServiceId());
            }
        } else {
            startActivity(new Intent(this, ServiceActivity.class).putExtra("showOffer", 0));
        }
    }

    @Override
    protected void initViews() {
        isVisible = true;
        // The permission is read before handleIntentQuery, whose search may bring the first page
        // in which device contacts are merged.
        hasContactsPermission = ConnectivityChecker.hasPermission(this, Manifest.permission.READ_CONTACTS);

        // Presenters and the list must exist before handleIntentQuery, since search() calls the
        // adapter and presenter.
        initPresenters();
        initResultList();
        initCountryDialog();
        showEmptyState();
        handleIntentQuery();
        setupKeyboardListener();

        setPasteListener();
        setupTextWatcher();
        initSuggestionListener();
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
    public void showProgress() {
        if (isDestroyed() || isFinishing()) return;
        // The full-screen spinner appears only for first-page searches; later pages rely on the
        // loading row added by loadMoreResults.
        if (offset == 0) {
            progressRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetworkError() {
        showLoading();
    }

    @Override
    public void onFailure(String text) {
        hideLoading();
        ToastUtils.show(this, text, DialogConstants.TYPE_ERROR);
    }

    @Override
    public void hideProgress() {
        if (isDestroyed() || isFinishing()) return;
        progressRl.setVisibility(View.GONE);
        // The empty-state layout is hidden too, so it does not sit behind incoming results.
        noItemRl.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseCanceled() {
        hideLoading();
    }


    public void confirmPurchaseFromBilling(ProductInfo productInfo, String purchaseToken, String orderId) {
        // A new BillingPurchaseProcessor is made per purchase, given the product, token and order
        // id.
        new BillingPurchaseProcessor(this).processPurchase(productInfo, purchaseToken, orderId);
    }

    @Override
    public void onLogUpdate(LogUpdate searchAction) {
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Update token if available
        if (!TextUtils.isEmpty(searchAction.getToken())) {
            // The new token is saved at once so later requests use it.
            viewModel.setToken(searchAction.getToken());
            appPreferences.saveUser(viewModel);
        }

        if (SearchLogFragment.newInstance().isAdded()) {
            SearchLogFragment.reloadCallback.reload();
        }

    }

    @Override
    public void onPurchaseVerified(PurchaseResult purchaseResult) {
        hideLoading();
        // The search reruns from offset 0 so results reflect the new limit, and the limit from the
        // purchase result is then saved.
        search(query, true);
        ToastUtils.show(this, purchaseResult.getMessage(), DialogConstants.TYPE_INFO);
        viewModel.setSearchLimit(purchaseResult.getLimit());
        appPreferences.saveUser(viewModel);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onItemClick(View view, int position, boolean isAutoRow) {
        // Rows and the remove-ad banner share this listener and are told apart by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.rowSearch_rootCl: {
                // The contact request is sent and the dialog opened together, both reading results
                // at the same position.
                requestContactAt(position);
                openContactDetails(results.get(position));
                break;
            }
            case R.id.layBannerTvRemoveAd: {
                showRemoveAdDialog();
            }
        }
    }

    @Override
    public void onError(String message) {
        if (isDestroyed() || isFinishing()) return;
        showErrorMessage(message);
        // The message replaces the load-more row only when no rows are shown; otherwise it appears
        // only through showErrorMessage.
        if (adapter.isEmpty()) {
            adapter.setLoadMoreState(true, message);
        }
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        // Pairs the purchase with the product stored from the status 4 response.
        confirmPurchaseFromBilling(selectedContact, purchase.getPurchaseToken(), purchase.getOrderId());
    }

    @OnClick({R.id.fragSearch_backIv, R.id.fragSearch_searchIv, R.id.fragSearch_controlLayout_searchCiv, R.id.fragSearch_controlLayout_typeKeyTv, R.id.clearText, R.id.rlCountryCodePicker})
    public void onClickView(View view) {
        // IllegalStateException, such as from showing a dialog after the state was saved, is
        // ignored, so a tap at that moment does nothing.
        try {

            switch (view.getId()) {
                case R.id.rlCountryCodePicker:
                    if (!isDestroyed() && !isFinishing()) {
                        KeyboardUtils.hideKeyboard(this);
                    }
                    // The dialog shows only when ParentActivity's isFragmentAdded returns true for
                    // this tag and this instance is not already added, so it is never shown twice
                    // at once.
                    if (isFragmentAdded("chooseSearchCountryDialog_")) {
                        if (!countryDialog.isAdded()) {
                            countryDialog.show(getSupportFragmentManager(), "chooseSearchCountryDialog_");
                        }
                    }
                    return;
                case R.id.clearText: {
                    if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                        searchEt.setText("");
                    }
                    return;
                }
                case R.id.fragSearch_backIv: {
                    // Clearing query and SearchFragment.pendingSearch before leaving keeps a stale
                    // search from being resumed.
                    query = "";
                    SearchFragment.pendingSearch = "";
                    isActive = false;
                    onBackPressed();
                    return;
                }
                case R.id.fragSearch_searchIv:
                    if (!Objects.requireNonNull(searchEt.getText()).toString().isEmpty()) {
                        search(searchEt.getText().toString(), true);
                        return;
                    }
                    // Falling out of the switch with empty input reaches the clearFocus line after
                    // it; every other case returns first.
                    break;
                case R.id.fragSearch_controlLayout_searchCiv:
                    query = Objects.requireNonNull(searchEt.getText()).toString();
                    if (!query.isEmpty()) {
                        search(query, true);
                        return;
                    }
                    break;
                case R.id.fragSearch_controlLayout_typeKeyTv:
                    toggleKeyboardType();
                    return;
                default:
                    return;
            }
            // Reached only when a search was requested with empty input
            FontUtils.clearFocus(searchEt);
        } catch (IllegalStateException ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static fields are cleared so code holding references to this screen stops calling into a
        // destroyed instance.
        isVisible = false;
        suggestionListener = null;
        presenter.onDestroy();
        // Leaves the empty-state layout visible for whichever instance next uses the static state.
        noItemRl.setVisibility(View.VISIBLE);
        if (contactsManager != null) {
            contactsManager.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The limit text is restored only when the empty state is showing; before any response it
        // is set to null.
        if (noItemRl.getVisibility() == View.VISIBLE) {
            noContentDescTv.setText(limitMessage);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The field starts with no raw input type, and after 100 ms showNumberKeyboard switches it
        // to the phone keypad.
        searchEt.setRawInputType(0);
        new Handler().postDelayed(this::showNumberKeyboard, 100);
        searchEt.setTypeface(getSecondaryTypeface());
        typeKeyTv.setTypeface(getPrimaryTypeface());
        searchTitle.setTypeface(getPrimaryTypeface());
        noContentDescTv.setTypeface(getSecondaryTypeface());
        noResultsTV.setTypeface(getSecondaryTypeface());
        appRecycle_noContentTv.setTypeface(getPrimaryTypeface());

    }

    public void toggleKeyboardType() {
        // Toggles between the phone keypad and the visible text keyboard; the label always names
        // the mode the next tap switches to.
        if (searchEt.getInputType() == InputType.TYPE_CLASS_PHONE) {
            searchEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            typeKeyTv.setText(R.string.number);
        } else {
            searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
            typeKeyTv.setText(R.string.abc);
        }
    }

    @Override
    public void onCountrySelected(CountryPicker.CountrySelection data) {
        // The picker is set by numeric phone code, so data.getPhoneCode() must be plain digits or
        // parseInt throws.
        changeCountry.setCountryForPhoneCode(Integer.parseInt(data.getPhoneCode()));
        // The keyboard is hidden after 100 ms, once the dialog's dismissal has had time to run.
        new Handler().postDelayed(this::hideKeyboard3, 100);

    }
}
