/*
 * Runs a contact search screen. Text that is typed, pasted, passed in through the arguments or
 * sent through the static searchListener goes to search. On a refresh, search resets the paging
 * state, then sends a phone query through searchByPhone or a name query as a JSON body to the
 * phone-search presenter. Answers come back in onSearchResult, which can merge matching local
 * contacts into a first page, appends rows to the adapter backed by the static searchItems, and
 * recomputes offset from seenItems so the scroll listener's loadNextPage can ask for the next
 * page. A status-4 answer stores the returned product, queries the billing manager and shows the
 * limit dialog; the purchase callbacks then process the purchase, and onPurchaseVerified repeats
 * the search and saves the new limit.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.billing.model.ProductInfo;
import com.zendador.menoma3ay.screen.billing.purchase.BillingCallback;
import com.zendador.menoma3ay.screen.billing.purchase.BillingPurchaseProcessor;
import com.zendador.menoma3ay.screen.billing.purchase.PurchaseResult;
import com.zendador.menoma3ay.screen.business.view.AdHelper;
import com.zendador.menoma3ay.screen.home.dialogs.SearchLimitDialog;
import com.zendador.menoma3ay.screen.home.dialogs.UpdateAppDialog;
import com.zendador.menoma3ay.screen.lookup.api.NameSearchApi;
import com.zendador.menoma3ay.screen.lookup.api.PhoneSearchApi;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;
import com.zendador.menoma3ay.screen.lookup.model.SearchResult;
import com.zendador.menoma3ay.screen.lookup.presenter.NameSearchPresenter;
import com.zendador.menoma3ay.screen.lookup.presenter.NameSearchPresenterImpl;
import com.zendador.menoma3ay.screen.lookup.presenter.PhoneSearchPresenter;
import com.zendador.menoma3ay.screen.lookup.presenter.PhoneSearchPresenterImpl;
import com.zendador.menoma3ay.screen.search.adapter.SearchAdapter;
import com.zendador.menoma3ay.screen.searchLog.view.SearchLogFragment;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;
import com.zendador.menoma3ay.utils.views.DialogConstants;
import com.zendador.menoma3ay.utils.views.EditTextPaste;

import com.zendador.menoma3ay.utils.CountrySelectListener;
import com.zendador.menoma3ay.utils.EndlessScrollListener2;
import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.LogItemListener;
import com.zendador.menoma3ay.utils.ReloadCallback;
import com.zendador.menoma3ay.utils.SearchSelectListener;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.ConnectivityUtil;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.ToastUtils;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;
import com.zendador.menoma3ay.utils.NumericChecker;
import com.zendador.menoma3ay.utils.BillingManager;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import d.f.a.a.a.b_2;
import d.f.a.a.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UnknownFormatConversionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces that the presenters, adapter, dialogs and billing helpers
 * receive as this, so every answer lands on this one object and acts on its fields.
 */
public class SearchFragment extends BaseFragment implements SearchCallbacks, ItemClickListener,
        ProgressCallbacks, CountrySelectListener, LogItemListener, SearchLimitDialog.PurchaseListener,
        BillingCallback
        , BillingManager.BillingListener {

    /**
     * Points at the most recently set-up instance once setupCallbacks runs, until that instance is
     * destroyed. A call through it fills the box and starts a fresh search.
     */
    public static SearchSelectListener searchListener;
    /**
     * The reference this instance published in setupCallbacks, kept so that onDestroy can compare
     * it by identity with searchListener and clear only its own.
     */
    private SearchSelectListener ownSearchListener;
    private final static String TAG = SearchFragment.class.getSimpleName();
    /**
     * Set from the search_data argument in handleAutoSearch and cleared by the back button; being
     * static, one value is shared by all instances.
     */
    public static String pendingSearch = "";
    /**
     * Mirrors the hidden flag of the last onHiddenChanged call on any instance; it is true before
     * the first call.
     */
    public static boolean isHidden = true;
    /**
     * Every contact received for the current query. Its server contacts become the offset of the
     * next page request, so it must be cleared whenever a new query starts.
     */
    private final static List<ContactDetails> seenItems = new ArrayList<>();
    /**
     * Size of the last answer's contact list, counted after local contacts are merged into it;
     * loadNextPage asks for more only when it is at least 9.
     */
    private int resultCount = 0;
    /**
     * Calling code sent as country_code by buildSearchJson. searchByPhone sets it from the parsed
     * number, and a name query sets it from the picker; isInvalidNumber also uses it to check
     * local numbers.
     */
    private String countryCode = "";
    private int pageNumber = 1000;
    private BillingManager inviteHelper;
    /**
     * Count of server contacts (type not "c") received for the current query, sent as offset. Zero
     * marks a fresh query, which is how showProgress and retrySearch choose between full-screen
     * views and the in-list load-more state.
     */
    private int offset = 0;
    /**
     * Product from the last status-4 answer; requestPurchase and both onPurchaseSuccess methods
     * read it.
     */
    private ProductInfo product;
    private PhoneSearchPresenter phoneSearchPresenter;
    private NameSearchPresenter nameSearchPresenter;
    /**
     * True from the moment loadNextPage adds its loading row until onSearchResult or a refreshing
     * search clears it; the scroll listener reads it through isLoading.
     */
    private boolean isLoadingMore = false;
    /**
     * Taken from the answer only in appendResults' branch for a non-empty adapter; reported to the
     * scroll listener and checked by loadNextPage.
     */
    private boolean hasMore = false;
    /**
     * Set by searchByPhone and cleared at the end of onSearchResult; mergeLocalContacts uses it to
     * choose between calling j and i on its builder with the query.
     */
    private boolean isNumericQuery = false;
    /**
     * Read once in initViews; when it is false, onSearchResult never merges local contacts.
     */
    private boolean hasContactsPermission = false;
    /**
     * Built from the search limit of each answer and shown again by onResume while the empty-state
     * view is up.
     */
    private String limitMessage;
    /**
     * Static list handed to the adapter in setupRecyclerView and shared by every instance.
     * saveContact and onItemClick index it by adapter position, so positions count the
     * ContactDetails(1) rows that appendResults inserts when ads are enabled.
     */
    private final static ArrayList<ContactDetails> searchItems = new ArrayList<>();
    /**
     * Built once in setupCountryDialog and reused; onClickView adds it only when nothing is found
     * under its tag and it is not already added.
     */
    private ChooseSearchCountryDialog countryDialog;
    @BindView(R.id.change_country)
    CountryCodePicker changeCountry;
    @BindView(R.id.clearText)
    public AppCompatImageView clearText;
    @BindView(R.id.appRecycle_noContentDescTv)
    AppCompatTextView noContentDescTv;
    @BindView(R.id.fragSearch_controlLayout_typeKeyTv)
    AppCompatTextView typeKeyTv;
    @BindView(R.id.appRecycle_rlProgresswiht)
    RelativeLayout progressRl;
    @BindView(R.id.appRecycle_layNoItem)
    RelativeLayout noItemRl;
    @BindView(R.id.no_results_layout)
    RelativeLayout noResultsLayout;
    @BindView(R.id.no_results_tv)
    AppCompatTextView noResultsTV;
    @BindView(R.id.appRecycle_recycleRv)
    RecyclerView resultRv;
    @BindView(R.id.fragSearch_rootView)
    ConstraintLayout rootView;
    @BindView(R.id.appRecycle_layNointernet)
    RelativeLayout appRecycle_layNointernet;
    private SearchAdapter searchAdapter;
    public String searchQuery;
    @BindView(R.id.fragSearch_searchEt)
    public EditTextPaste searchEt;
    @BindView(R.id.searchTitle)
    AppCompatTextView searchTitle;
    @BindView(R.id.control_layout)
    RelativeLayout controlLayout;
    @BindView(R.id.appRecycle_noContentTv)
    AppCompatTextView appRecycle_noContentTv;


    /**
     * Parses the query with the phone-number library. It tries the picker's region first, and if
     * the national number is possible there, it sends that number's calling code and NATIONAL
     * format. Otherwise the text is read as international and parsed with no region: a leading 00
     * becomes +, and text with neither prefix gets + in front, e.g. "4478" becomes "+4478". A
     * parse error, or a number not possible in its own region, shows the no-results view.
     */
    private void searchByPhone(String phone) {
        isNumericQuery = true;

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();


        String country = changeCountry.getSelectedCountryNameCode();

        // The picker's region code is the default region for parse, so a missing one ends the call
        // before anything is sent.
        if (phone == null || country == null) return;

        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phone, country);

            String data;

            if (phoneNumberUtil.isPossibleNumber(String.valueOf(number.getNationalNumber()), country)) {
                // The calling code from the parse replaces countryCode, so buildSearchJson sends
                // it alongside the national digits.
                countryCode = String.valueOf(number.getCountryCode());
                String national = phoneNumberUtil.format(number,
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                // The replaceAll calls strip spaces, dashes and brackets from the NATIONAL form,
                // leaving digits plus any national prefix that format includes.
                data = translate(buildSearchJson(national.replaceAll(" ", "").trim()).toString());
                phoneSearchPresenter.search(data, 8);
            } else {
                // Not a number of the selected country: parse it as an international number
                Phonenumber.PhoneNumber parsed = null;
                if (phone.startsWith("00")) {
                    // e.g. "0044123" becomes "+44123", which parse can read without a default
                    // region.
                    phone = "+" + phone.replaceFirst("^00", "");
                    parsed = phoneNumberUtil.parse(phone, "");
                } else if (phone.startsWith("+")) {
                    parsed = phoneNumberUtil.parse(phone, "");
                } else if (phone.startsWith("00") || phone.startsWith("+")) {
                } else {
                    phone = "+" + phone;
                    parsed = phoneNumberUtil.parse(phone, "");
                }


                // The region is derived from the number itself, so the following possibility check
                // judges it against its own country instead of the picker's.
                String regionCode = phoneNumberUtil.getRegionCodeForNumber(parsed);

                if (!phoneNumberUtil.isPossibleNumber(String.valueOf(parsed.getNationalNumber()), regionCode)) {
                    showNoResults();
                    return;
                }
                // Only a number that passed the check changes countryCode; a failing one returns
                // before this with the old value kept.
                countryCode = String.valueOf(parsed.getCountryCode());

                String national = phoneNumberUtil.format(parsed,
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replaceAll("[\\s\\-()]", "");
                data = translate(buildSearchJson(national.replaceAll(" ", "").trim()).toString());


                phoneSearchPresenter.search(data, 8);


            }

        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            showNoResults();

        }
    }

    /**
     * Runs on each onStart. It connects the Done action and adds a watcher that shows the clear
     * button only while the box holds text.
     */
    private void setupSearchInput() {
        searchEt.setOnEditorActionListener(this::onEditorAction);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                    clearText.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, so the input width does
                    // not change as text comes and goes.
                    clearText.setVisibility(View.INVISIBLE);
                }
                // The placeholder returns only when the new text is empty and the adapter holds no
                // rows, and it hides any no-results view at the same time.
                if (TextUtils.isEmpty(s.toString()) && searchAdapter.isEmpty()) {
                    noItemRl.setVisibility(View.VISIBLE);
                    noResultsLayout.setVisibility(View.GONE);

                }
            }
        });
    }

    private void setupViews() {
        noItemRl.setVisibility(View.VISIBLE);
        resultRv.setHasFixedSize(true);
        changeCountry.setDialogKeyboardAutoPopup(false);

    }

    /**
     * The anonymous listener reads hasMore and isLoadingMore straight from the fragment's fields,
     * so changes made by search and onSearchResult apply at once; loadMoreItems defers to
     * loadNextPage and its own checks.
     */
    private void setupScrollListener(LinearLayoutManager linearLayoutManager) {
        resultRv.addOnScrollListener(new EndlessScrollListener2(linearLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            protected void loadMoreItems() {
                loadNextPage();
            }
        });
    }

    /**
     * Rows of type "c", which mergeLocalContacts creates, open the contact info dialog with their
     * name and number. Any other row opens ContactMoreNamesDialog in the activity's fragment
     * manager, added only when nothing is under its tag. An IllegalStateException from committing
     * after the state is saved is swallowed, and the tap then does nothing.
     */
    private void showContactDetails(ContactDetails mContact) {


        if (mContact.getType().equals("c")) {
            showContactInfo(mContact.getName(), mContact.getNumber());
        } else {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            Fragment fragment = ContactMoreNamesDialog.newInstance(mContact);
            if (fragmentManager.findFragmentByTag("more name dialog") == null && !fragment.isAdded()) {
                try {
                    fragmentManager
                            .beginTransaction()
                            .add(fragment, "more name dialog").commit();
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    /**
     * Goes through the child fragment manager with an empty third argument; a dialog already
     * present under the tag stops a second one from being added.
     */
    private void showContactInfo(String name, String number) {

        ContactInfoDialog saveContactDialog = ContactInfoDialog.newInstance(name, number, "");
        if (
                getChildFragmentManager().findFragmentByTag("contact Info dialog") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(saveContactDialog, "contact Info dialog").commit();
        }
    }

    /**
     * Registers this fragment as the dialog's listener. Unlike the other dialogs here, it is added
     * without first looking for an existing one under its tag.
     */
    private void showSearchLimitDialog() {

        SearchLimitDialog searchLimitDialog = SearchLimitDialog.newInstance();
        searchLimitDialog.setStyle(0, R.style.MyAlertDialogStyle);
        searchLimitDialog.setListener(this);
        getChildFragmentManager().beginTransaction()
                .add(searchLimitDialog, "SearchLimitDialog").commit();
    }

    /**
     * Shows a non-cancelable dialog carrying the message, so back or an outside tap does not close
     * it; a dialog already found under the ShareNumberDialog tag stops a second one.
     */
    private void showUpdateDialog(String message) {

        UpdateAppDialog shareNumberDialog = new UpdateAppDialog();
        shareNumberDialog.setStyle(0, R.style.MyAlertDialogStyle);
        Bundle args = new Bundle();
        args.putString(UpdateAppDialog.messageKey, message);
        shareNumberDialog.setArguments(args);
        shareNumberDialog.setCancelable(false);
        if (shareNumberDialog.isVisible()) {
            return;
        }
        if (getChildFragmentManager().findFragmentByTag("ShareNumberDialog") == null) {
            shareNumberDialog.show(getChildFragmentManager(), "ShareNumberDialog");
        }

    }


    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Static helper that skips a null view and logs, rather than throws, any exception;
     * setControlsVisible uses it and hideView for the control bar.
     */
    private static void showView(View view) {
        try {
            if (view != null)
                view.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
            Log.d(TAG, ignored.toString());
        }
    }

    /**
     * Sends the user id, plus the row's id as the second argument, through the name-search
     * presenter. position is an adapter position into searchItems, the same index onItemClick then
     * passes to showContactDetails.
     */
    private void saveContact(int position) {

        String json = translate(buildContactJson(String.valueOf(presenter.getUserId()), searchItems.get(position).getId()).toString());
        nameSearchPresenter.search(json, 8);
    }

    private static void hideView(View view) {
        try {
            if (view != null) {
                view.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
            Log.d(TAG, ignored.toString());

        }
    }

    /**
     * Used when the first page of a query comes back with status 0 and no contacts: shows the
     * quoted query in red and writes it back into the box.
     */
    private void showEmptyState() {
        noResultsLayout.setVisibility(View.VISIBLE);
        resultRv.setVisibility(View.GONE);
        noResultsTV.setText("\"" + searchQuery + "\"");
        noResultsTV.setTextColor(getResources().getColor(R.color.redColor));
        pageNumber = 0;
        searchEt.setText(searchQuery);
    }

    private void setupPaste() {
        searchEt.addPasteListener(this::pasteFromClipboard);
    }

    private void openBusiness() {
        new AdHelper().removeAds(requireActivity());

    }

    /**
     * Order matters: the presenters exist before anything can search, and the 100 ms delayed
     * startFocusedSearch runs only after this method returns. By then setupRecyclerView has
     * created the adapter that search uses. setupCallbacks comes last, so searchListener points
     * here only once the views are ready.
     */
    @Override
    protected void initViews(View view) {
        hasContactsPermission = ConnectivityChecker.hasPermission(getContext(), Manifest.permission.READ_CONTACTS);
        initPresenters();
        // TYPE_NULL is temporary; startFocusedSearch sets the phone input type when the posted
        // call runs.
        searchEt.setRawInputType(InputType.TYPE_NULL);
        new Handler().postDelayed(this::startFocusedSearch, 100);

        setupRecyclerView();
        setupCountryDialog();
        setupViews();
        updateControlVisibility();
        setupPaste();
        changeCountry.setOnCountryChangeListener(this::focusSearch);

        setupCallbacks();

    }

    /**
     * Flips between the phone and text keyboards. The label shows the other mode: R.string.abc
     * while in phone mode and R.string.number in text mode, the same pairing pasteFromClipboard
     * uses.
     */
    private void toggleInputType() {
        if (searchEt.getInputType() == InputType.TYPE_CLASS_PHONE) {
            searchEt.setInputType(InputType.TYPE_CLASS_TEXT);
            typeKeyTv.setText(R.string.number);
        } else {
            searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
            typeKeyTv.setText(R.string.abc);
        }
    }

    /**
     * Removes the loading row that loadNextPage added; an ArrayIndexOutOfBoundsException from
     * removeLoadingItem is ignored.
     */
    private void clearAdapter() {
        try {
            searchAdapter.removeLoadingItem();
        } catch (ArrayIndexOutOfBoundsException ignore) {
        }
    }

    /**
     * The adapter is built on the static searchItems, so direct adds to that list, as
     * appendResults makes, must be followed by notifyDataSetChanged to reach the screen.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        resultRv.setLayoutManager(linearLayoutManager);
        resultRv.setMotionEventSplittingEnabled(false);
        searchAdapter = new SearchAdapter(getContext(), searchItems, R.layout.search_item);
        searchAdapter.setItemClickListener(this);
        searchAdapter.setLogItemListener(this);
        resultRv.setAdapter(searchAdapter);
        setupScrollListener(linearLayoutManager);
    }

    private void setupCountryDialog() {
        countryDialog = new ChooseSearchCountryDialog();
        countryDialog.setStyle(0, R.style.MyAlertDialogStyle);
        countryDialog.setListener(this);
    }

    /**
     * Both presenters get this fragment as their callback target. The phone-search presenter
     * carries every search, names included, while the name-search one is used only by saveContact.
     */
    private void initPresenters() {
        phoneSearchPresenter = new PhoneSearchPresenterImpl(this, new PhoneSearchApi());
        nameSearchPresenter = new NameSearchPresenterImpl(this, new NameSearchApi());
    }

    /**
     * The method reference is stored once because onDestroy compares by identity, and a freshly
     * made reference would never match.
     */
    private void setupCallbacks() {
        ownSearchListener = this::onSearchSelected;
        searchListener = ownSearchListener;
    }

    /**
     * Handles one answer. A single contact hides the keyboard, lists the row and opens its
     * details. Several contacts with status 0 are appended. Status 4 starts the purchase path. An
     * empty status-0 answer shows the empty state on a first page, or only drops the loading row
     * on later pages. In every branch the API key and limit are saved and the paging flags reset.
     * e.g. one contact with status 4 takes the first branch, not the limit one.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onSearchResult(SearchResult searchResult) {

        Log.d(TAG, "setSearchResult: " + searchResult.getProduct());

        // The rest touches views and requireActivity, so a detached fragment or a closing activity
        // ends the call here.
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
            return;
        // Device contacts are only merged into the first page
        if (seenItems.isEmpty() && hasContactsPermission)
            mergeLocalContacts(searchResult);
        // Counted after the merge, so local matches alone can make this 1 and open a details
        // dialog.
        resultCount = searchResult.getContacts().size();


        if (resultCount == 1) {
            KeyboardUtils2.hideKeyboard(getActivity(), searchEt);
            appendResults(searchResult);
            showContactDetails(searchResult.getSingleContact());

        } else if (resultCount > 0 && searchResult.getStatus() == 0) {
            appendResults(searchResult);
        } else if (searchResult.getStatus() == 4) {
            // Order matters here: product is stored before requestPurchase, which reads
            // product.getServiceId().
            if (searchAdapter.isEmpty())
                noItemRl.setVisibility(View.VISIBLE);
            product = searchResult.getProduct();
            requestPurchase();
            showSearchLimitDialog();
        } else if (resultCount == 0 && searchResult.getStatus() == 0) {
            if (seenItems.isEmpty())
                showEmptyState();
            else
                clearAdapter();
        }

        pageNumber = searchAdapter.getItemCount();
        if (!TextUtils.isEmpty(searchResult.getApiKey()))
            presenter.setApiKey(searchResult.getApiKey());
        // Every answer, a status-4 one included, overwrites the stored limit and saves the user,
        // so the saved limit follows the server.
        presenter.setSearchLimit(searchResult.getSearchLimit());
        preferences.saveUser(presenter);
        this.limitMessage = getResources().getString(R.string.search_limit, searchResult.getSearchLimit());
        noContentDescTv.setText(limitMessage);
        isLoadingMore = false;
        isNumericQuery = false;
    }

    /**
     * On an empty adapter, the contacts go straight into searchItems after an optional leading
     * placeholder, followed by a full refresh. Otherwise the loading row is removed, hasMore is
     * taken from the answer, and rows go in through the adapter. With ads enabled, one more
     * placeholder goes at the end whenever the adapter then holds more than 9 items, so every page
     * that reaches 10 items ends with one.
     */
    private void appendResults(SearchResult searchResult) {
        // Writes back the normalized query that search stored, replacing whatever form was typed.
        searchEt.setText(searchQuery);
        resultRv.setVisibility(View.VISIBLE);
        noResultsLayout.setVisibility(View.GONE);
        // seenItems grows with every page. Its server contacts set offset at the end, e.g. after a
        // first page of 10 server contacts plus 2 local ones the next request sends offset 10.
        seenItems.addAll(searchResult.getContacts());

        if (searchAdapter.isEmpty()) {
            if (preferences.isAdsEnabled())
                searchItems.add(0, new ContactDetails(1));
            searchItems.addAll(searchResult.getContacts());
            searchAdapter.notifyDataSetChanged();
        } else {
            clearAdapter();
            isLoadingMore = false;
            hasMore = searchResult.hasMore();
            if (searchResult.hasMore()) {
                offset = 1;
                searchAdapter.addAll(searchResult.getContacts());
            } else {
                searchAdapter.addAll(searchResult.getContacts());
            }
        }

        if (preferences.isAdsEnabled() && searchAdapter.getItemCount() > 9) {
            searchItems.add(new ContactDetails(1));
            searchAdapter.notifyDataSetChanged();
        }
        // Recounted from scratch over all of seenItems, so the value does not depend on which
        // branch ran above; type "c" entries never count.
        offset = 0;
        for (ContactDetails seen : seenItems) {
            if (!"c".equals(seen.getType())) {
                offset++;
            }
        }
    }

    /**
     * Runs once from startFocusedSearch and searches only when auto_search is true and search_data
     * holds non-blank text. A numeric value toggles the keyboard mode and appears in the box
     * without spaces, while the query keeps them; search normalizes it, and the phone check there
     * ignores spaces.
     */
    private void handleAutoSearch() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getString("search_data") == null)
                return;
            if (args.getBoolean("auto_search") &&
                    !Objects.requireNonNull(args.getString("search_data")).trim().isEmpty()) {
                pendingSearch = args.getString("search_data");
                KeyboardUtils.hideKeyboard(getActivity(), requireActivity().getCurrentFocus(), false);
                if (NumericChecker.getInstance().isNumeric(pendingSearch)) {
                    toggleInputType();
                    this.searchEt.setText(pendingSearch.replace(" ", ""));
                } else
                    this.searchEt.setText(pendingSearch);
                searchQuery = pendingSearch;
                search(searchQuery, true);
            }
        }
    }

    /**
     * Builds a lookup from requireContext, calls j with the query for numeric queries and i
     * otherwise, and reads the list from b().d(). Each entry that passes isEmptyResult and
     * isInvalidNumber becomes one type "c" ContactDetails per element of its d() list, appended to
     * the answer's own contacts. Any of the three caught exceptions stops the merge, and rows
     * added before it stay.
     */
    private void mergeLocalContacts(SearchResult searchResult) {
        try {
            d.f.a.a.c.c.b_2 builder = new d.f.a.a.c.c.b_2(requireContext());
            List<b_2> res;

            if (isNumericQuery)
                builder.j(searchQuery);
            else
                builder.i(searchQuery);
            res = builder.b().d();
            // An entry is kept only when its first number differs from every row this call has
            // already added, e.g. a second entry whose first number matches an earlier one adds
            // nothing.
            boolean equals = false;

            List<ContactDetails> items = new ArrayList<>();
            if (res != null) {
                for (b_2 c : res) {
                    if (!isEmptyResult(c) && !isInvalidNumber(c)) {
                        equals = true;
                        for (ContactDetails result : items) {
                            if (result.getNumber().equals(((h_2) c.d().get(0)).d())) {
                                equals = false;
                            }
                        }
                    } else {
                        equals = false;
                    }

                    if (equals) {
                        // One entry per phone number of the contact
                        for (int j = 0; j < c.d().size(); j++) {
                            ContactDetails temp = new ContactDetails();
                            temp.setName(c.a());
                            temp.setNumber(((h_2) c.d().get(j)).d());
                            temp.setType("c");
                            String[] names = c.a().trim().split("\\s+");
                            // Initial from the first two space-separated words, e.g. "ab cd" gives
                            // "AB" and "x" gives "X". Leading, trailing and repeated spaces are
                            // ignored.
                            temp.setInitial(names.length == 1 ? names[0].substring(0, 1).toUpperCase() : names.length > 1 ? names[0].substring(0, 1).toUpperCase() + names[1].substring(0, 1).toUpperCase() : "");


                            searchResult.getContacts().add(temp);
                            items.add(temp);
                        }

                    }
                }
            }
        } catch (SecurityException | StringIndexOutOfBoundsException | NullPointerException ignored) {
        }
    }

    /**
     * True when a() or d() is empty. It runs before isInvalidNumber in the condition, which reads
     * the first element of d() and could not do so on an empty list.
     */
    private boolean isEmptyResult(b_2 c) {
        return c.a().isEmpty() || c.d().isEmpty();
    }

    /**
     * Checks the first element's d() with PhoneCodeUtils against countryCode, the code of the
     * current query; for a name query that is the picker's calling code.
     */
    private boolean isInvalidNumber(b_2 c) {
        return !PhoneCodeUtils.validate(((h_2) c.d().get(0)).d(), countryCode).isValid();
    }

    /**
     * Online, it repeats the query without clearing rows, so offset carries on. Offline, it shows
     * the error in the load-more state if the query already has server contacts, otherwise the
     * full no-internet view.
     */
    private void retrySearch() {
        if (!isAdded())
            return;
        if (ConnectivityUtil.isConnected(requireActivity())) {
            search(searchQuery, false);
        } else {
            if (offset != 0) {
                searchAdapter.setLoadMoreState(true, getString(R.string.no_internet));
            } else {
                appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestPurchase() {
        // A limit answer that names no product has nothing to ask the store about.
        if (product == null) return;
        // A new BillingManager is made for each status-4 answer, with this fragment as its
        // listener; onDestroy releases the one held in inviteHelper.
        inviteHelper = new BillingManager(requireActivity(), this);
        // Double-brace initialization: an anonymous ArrayList subclass holding the single service
        // id.
        inviteHelper.querySkuDetails(new ArrayList<String>() {{
            add(product.getServiceId());
        }}, "");
    }

    @Override
    public void onRetry() {
        // Does nothing until some query has been run.
        if (!TextUtils.isEmpty(searchQuery))
            retrySearch();
    }

    @Override
    public void onShowUpdate(String message) {
        showUpdateDialog(message);
    }


    /**
     * Called by the keyboard observer with its boolean: true shows the control bar and false hides
     * it.
     */
    private void setControlsVisible(boolean b) {
        if (b) {
            showView(controlLayout);
        } else {
            hideView(controlLayout);
        }
    }

    /**
     * Registers the observer only while attached and while the activity is alive, since its
     * callback touches controlLayout.
     */
    private void updateControlVisibility() {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed())
            KeyboardUtils.observeKeyboard(rootView, this::setControlsVisible);
    }

    /**
     * Asks for more only when hasMore is false, the list cannot scroll further down, the last
     * answer held 9 or more contacts and a query exists. It then adds an empty ContactDetails as
     * the loading row and sets isLoadingMore so the listener stops asking. It searches without
     * refresh, so offset carries over, e.g. after two pages of 10 server contacts the request
     * sends 20.
     */
    private void loadNextPage() {
        if (
                !hasMore
                        && !resultRv.canScrollVertically(1)
                        && resultCount >= 9
                        && !TextUtils.isEmpty(searchQuery)
        ) {
            searchAdapter.addItem(new ContactDetails());
            isLoadingMore = true;
            search(searchQuery.trim(), false);
        }
    }

    /**
     * Hands the product and both strings to BillingPurchaseProcessor with this fragment as its
     * callback; onPurchaseSuccess(Purchase) fills the originalJson and signature slots with the
     * purchase token and order id.
     */
    public void processPurchase(ProductInfo product, String originalJson, String signature) {
        new BillingPurchaseProcessor(this).processPurchase(product, originalJson, signature);
    }

    @Override
    public void onProductsLoaded(List<String> contacts) {
    }

    /**
     * Allows an optional sign, digits and at most one decimal point, ending in a digit: "+201" and
     * "12.5" pass, while "12." and "" fail.
     */
    private boolean isNumeric(String str) {
        return str != null && str.matches("[-+]?\\d*\\.?\\d+");
    }

    /**
     * Target of searchListener: it puts the text in the box and runs a refreshing search.
     */
    private void onSearchSelected(String result) {
        searchEt.setText(result);
        search(result, true);
    }

    /**
     * Posted from initViews; the isAdded check covers a fragment that was detached during the
     * delay. The phone input type is set before handleAutoSearch, so that method's toggle starts
     * from phone mode.
     */
    private void startFocusedSearch() {
        if (isAdded()) {
            searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
            KeyboardUtils.showKeyboard(getActivity(), searchEt);
            handleAutoSearch();
        }
    }

    private void focusSearch() {
        searchEt.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), searchEt);
    }

    private void hideKeyboard() {
        KeyboardUtils2.hideKeyboardFor(searchEt, requireActivity());
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(getActivity(), searchEt);
    }

    /**
     * Replaces the box text with the first clip item but does not search. Text that is numeric
     * once whitespace is removed switches to the phone keyboard and goes in without whitespace,
     * e.g. "010 123" becomes "010123"; other text goes in as is with the text keyboard. An item
     * with no text changes nothing.
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData abc = Objects.requireNonNull(clipboard).getPrimaryClip();
        ClipData.Item item = Objects.requireNonNull(abc).getItemAt(0);
        CharSequence text = item.getText();

        if (text != null) {
            if (isNumeric(text.toString().replaceAll("\\s+", ""))) {
                this.searchEt.setInputType(InputType.TYPE_CLASS_PHONE);
                typeKeyTv.setText(R.string.abc);
                this.searchEt.setText(text.toString().replaceAll("\\s+", ""));
            } else {
                this.searchEt.setInputType(InputType.TYPE_CLASS_TEXT);
                typeKeyTv.setText(R.string.number);
                this.searchEt.setText(text.toString());
            }
        }

    }


    /**
     * Only the Done action searches, using the trimmed text, and an empty box shakes instead. The
     * method always returns false, so the keyboard's default handling of the action still runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                searchQuery = searchEt.getText().toString();
                search(searchQuery.trim(), true);
            } else {
                FontUtils.shake(searchEt);
            }
            handled = false;
        }
        return handled;
    }

    /**
     * contact_id holds a one-element JSON array serialized to a string: the second argument and
     * the picker's lowercase region joined by a comma, e.g. "7" with region EG gives ["7,eg"]. A
     * JSONException is only printed, and the object is returned as filled so far.
     */
    private JSONObject buildContactJson(String userId, String name) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", userId);
            JSONArray contactJSON = new JSONArray(new Object[]{String.format("%s,%s", name, changeCountry.getSelectedCountryNameCode().toLowerCase().trim())});
            jsonBody.put("contact_id", contactJSON.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

    /**
     * Reads the user id from the saved login, the API key from the presenter and the static device
     * token. countryCode and offset must be set before the call, as search, searchByPhone and
     * appendResults do. A JSONException is only printed, and the body is returned as filled so
     * far.
     */
    private JSONObject buildSearchJson(String query) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", preferences.getLoginResponse().getUserId());
            jsonBody.put("api_key", presenter.getApiKey());
            jsonBody.put("device_token", DeviceTokenHolder.token);
            jsonBody.put("device_type", "a");
            jsonBody.put("query", query.trim());
            jsonBody.put("locale", LocaleUtils.getLocale(requireContext()).getLanguage());
            jsonBody.put("country_code", countryCode);
            // Page size is 10. offset is the count of server contacts already received, 0 for a
            // new query.
            jsonBody.put("limit", 10);
            jsonBody.put("v", 8);
            jsonBody.put("build", "a-8");
            jsonBody.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody;
    }

    /**
     * Like showEmptyState, but it also hides both progress views and leaves the box text alone;
     * number queries that fail parsing or the checks end here.
     */
    private void showNoResults() {
        hideProgress();
        noResultsLayout.setVisibility(View.VISIBLE);
        resultRv.setVisibility(View.GONE);
        progressRl.setVisibility(View.GONE);
        noResultsTV.setText("\"" + searchQuery + "\"");
        noResultsTV.setTextColor(getResources().getColor(R.color.redColor));
        pageNumber = 0;
    }

    /**
     * Reached through onNetworkError. When rows are already listed, the message goes into the
     * adapter's load-more state; otherwise the full no-results view shows it.
     */
    private void showNoInternet() {
        hideProgress();
        if (!searchAdapter.isEmpty()) {
            searchAdapter.setLoadMoreState(true, getString(R.string.no_internet));
        } else {
            noResultsLayout.setVisibility(View.VISIBLE);
            resultRv.setVisibility(View.GONE);
            noResultsTV.setText(R.string.no_internet);
        }
    }

    /**
     * Every query passes through here. It normalizes the text, hides stale status views, and on
     * refresh clears offset, the paging flags, seenItems and the adapter, so the request starts at
     * offset 0. Text made only of digits, + and - once spaces are removed, e.g. "+20 100-12", goes
     * to searchByPhone. Other text takes the picker's calling code and goes straight to the
     * phone-search presenter. The caught exceptions are dropped, leaving whatever state was set
     * before them.
     */
    private void search(String query, boolean refresh) {
        try {
            String normalizedInput = FontUtils.normalize(query);

            KeyboardUtils2.hideKeyboard(getActivity(), searchEt);
            if (!isAdded() || requireActivity().isDestroyed())
                return;
            KeyboardUtils2.hideKeyboard(getActivity(), searchEt);
            searchAdapter.setLoadMoreState(false, "");
            noResultsLayout.setVisibility(View.GONE);
            noItemRl.setVisibility(View.GONE);
            appRecycle_layNointernet.setVisibility(View.GONE);
            // Keeps the normalized form, which appendResults and the no-results views later show.
            searchQuery = normalizedInput;
            if (refresh) {
                offset = 0;
                hasMore = false;
                isLoadingMore = false;
                seenItems.clear();
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();

            }
            showProgress();

            if (normalizedInput.isEmpty()) {
                return;
            }

            if (ConnectivityUtil.isConnected(requireActivity())) {
                if (normalizedInput.replaceAll(" ", "").trim().matches("[0-9-+]+")) {
                    searchByPhone(normalizedInput);
                } else {
                    countryCode = changeCountry.getSelectedCountryCode();
                    String searchJSON = translate(buildSearchJson(normalizedInput).toString());
                    phoneSearchPresenter.search(searchJSON, 8);
                }
            } else {
                hideProgress();
                progressRl.setVisibility(View.GONE);
                if (!searchAdapter.isEmpty())
                    searchAdapter.setLoadMoreState(true, getString(R.string.no_network_found_please_check_your_connection_and_try_again));
                else
                    appRecycle_layNointernet.setVisibility(View.VISIBLE);
            }
        } catch (UnknownFormatConversionException | NullPointerException | IllegalStateException |
                 StringIndexOutOfBoundsException ignored) {
        }

    }

    @Override
    public void showProgress() {
        if (!isAdded() || requireActivity().isFinishing())
            return;
        // The full-screen progress appears only for a first page; later pages rely on the loading
        // row from loadNextPage.
        if (offset == 0) {
            progressRl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPurchaseSuccess() {
        // Logged-in users get the purchase flow for product's service id, but only once
        // requestPurchase has made the billing manager; everyone else goes to ServiceActivity with
        // showOffer 0.
        if (preferences.isLoggedIn()) {
            if (inviteHelper != null)
                inviteHelper.launchPurchaseFlow(product.getServiceId());
        } else
            startActivity(new Intent(requireActivity(), ServiceActivity.class).putExtra("showOffer", 0));
    }

    @Override
    public void onNetworkError() {
        showNoInternet();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        ToastUtils.show(requireContext(), message, DialogConstants.TYPE_ERROR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        phoneSearchPresenter.onDestroy();
        // The identity check means a newer instance that has already replaced searchListener keeps
        // its own listener.
        if (searchListener == ownSearchListener)
            searchListener = null;
        if (searchAdapter != null) {
            searchEt.setText(searchQuery);
            searchAdapter.clear();
        }
        noItemRl.setVisibility(View.VISIBLE);
        if (inviteHelper != null)
            inviteHelper.destroy();
    }


    @Override
    public void hideProgress() {
        if (!isAdded() || requireActivity().isFinishing())
            return;

        progressRl.setVisibility(View.GONE);
        noItemRl.setVisibility(View.GONE);
    }

    @Override
    public void onPurchaseCanceled() {
        dismissLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored in the static field, so the value always reflects the most recent change on any
        // instance.
        isHidden = hidden;
        Log.d("hidden", "" + hidden);
        // Each hide or show writes the stored query back into the box and clears the adapter, so
        // the list starts empty after every change.
        if (searchAdapter != null) {
            searchEt.setText(searchQuery);
            searchAdapter.clear();
        }
    }

    @Override
    public void onMessage(String message) {
    }

    /**
     * Saves a new API key when the update carries one, then, while attached, asks the search log
     * screen to reload through its static callback if one is set.
     */
    @Override
    public void onLogUpdate(LogUpdate result) {
        if (!TextUtils.isEmpty(result.getApiKey())) {
            presenter.setApiKey(result.getApiKey());
            preferences.saveUser(presenter);
        }
        if (isAdded()) {
            ReloadCallback reloadCallback = SearchLogFragment.reloadCallback;
            if (reloadCallback != null)
                reloadCallback.reload();
        }
    }

    @Override
    public void onPurchaseVerified(PurchaseResult result) {
        dismissLoading();
        // Runs the current query again from the start before storing and saving the new limit from
        // the result.
        search(searchQuery, true);
        ToastUtils.show(requireContext(), result.getMessage(), DialogConstants.TYPE_INFO);
        presenter.setSearchLimit(result.getLimit());
        preferences.saveUser(presenter);


    }

    /**
     * A row tap sends saveContact for that position and then opens its details, both indexing
     * searchItems by adapter position. The layBannerTvRemoveAd view calls openBusiness.
     * IllegalStateException from either path is swallowed.
     */
    @Override
    public void onItemClick(View view, int position, boolean favor) {
        try {
            if (!isAdded())
                return;
            switch (view.getId()) {
                case R.id.layBannerTvRemoveAd:
                    openBusiness();
                    break;
                case R.id.rowSearch_rootCl:
                    saveContact(position);
                    showContactDetails(searchItems.get(position));
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onFailure(String message) {
        if (!isAdded()) {
            return;
        }
        showAlertDialog(message);
        if (!searchAdapter.isEmpty()) {
            searchAdapter.setLoadMoreState(true, message);
        }
    }

    @Override
    public void onPurchaseSuccess(Purchase item) {
        processPurchase(product, item.getPurchaseToken(), item.getOrderId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }


    @OnClick
    public void onClickView(View view) {
        try {
            switch (view.getId()) {

                case R.id.clearText:
                    if (!TextUtils.isEmpty(Objects.requireNonNull(searchEt.getText()).toString())) {
                        searchEt.setText("");
                    }
                    break;
                case R.id.rlCountryCodePicker:
                    KeyboardUtils2.hideKeyboard(getActivity(), searchEt);
                    if (getChildFragmentManager().findFragmentByTag("chooseSearchCountryDialog") == null && !countryDialog.isAdded()) {
                        getChildFragmentManager().beginTransaction()
                                .add(countryDialog, "chooseSearchCountryDialog").commit();
                    }
                    break;
                // Clears both the query and the static pendingSearch before leaving, so an
                // instance reached later does not repeat them.
                case R.id.fragSearch_backIv:
                    searchQuery = "";
                    pendingSearch = "";
                    requireActivity().onBackPressed();
                    break;
                case R.id.fragSearch_controlLayout_searchCiv:
                    // This button stores the untrimmed box text in searchQuery before searching,
                    // while fragSearch_searchIv passes the text straight to search; both refresh,
                    // and both shake the box when it is empty.
                    searchQuery = Objects.requireNonNull(searchEt.getText()).toString();
                    if (!searchQuery.isEmpty()) {
                        search(searchQuery, true);

                    } else {
                        FontUtils.shake(searchEt);
                    }
                    break;
                case R.id.fragSearch_searchIv:
                    if (!Objects.requireNonNull(searchEt.getText()).toString().isEmpty()) {
                        search(searchEt.getText().toString(), true);

                    } else {
                        FontUtils.shake(searchEt);
                    }
                    break;
                case R.id.fragSearch_controlLayout_typeKeyTv:
                    toggleInputType();
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The limit message is restored only while the empty-state view is showing.
        if (noItemRl.getVisibility() == View.VISIBLE) {
            noContentDescTv.setText(limitMessage);
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onStart() {
        // Applies the typefaces, attaches the input listeners and raises the keyboard 50 ms later
        // on every start.
        super.onStart();
        searchEt.setTypeface(getBoldTypeface());
        typeKeyTv.setTypeface(getRegularTypeface());
        searchTitle.setTypeface(getRegularTypeface());
        noContentDescTv.setTypeface(getBoldTypeface());
        appRecycle_noContentTv.setTypeface(getRegularTypeface());
        noResultsTV.setTypeface(getRegularTypeface());
        setupSearchInput();
        new Handler().postDelayed(this::showKeyboard, 50);
    }

    @Override
    public void onCountrySelected(CountryPicker.CountrySelection country) {
        // Sets the picker from the chosen phone code parsed as an int, then hides the keyboard
        // after a 100 ms delay.
        changeCountry.setCountryForPhoneCode(Integer.parseInt(country.getPhoneCode()));
        new Handler().postDelayed(this::hideKeyboard, 100);
    }
}
