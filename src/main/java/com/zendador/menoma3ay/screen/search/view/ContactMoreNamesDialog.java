/*
 * Shows one contact's header details and its list of recorded names in a full-screen dialog
 * fragment, and can translate those names on request. newInstance stores the contact in the
 * arguments, and initViews reads it back, fills the header and builds nameItems for NameAdapter.
 * Row taps open ContactInfoDialog, and the translate button opens TranslateDialog.
 * onLanguageSelected sends the request through RequestSender, and onTranslated or onTranslateError
 * ends it. onStart attaches a scroll listener, removed again in onStop, that closes the dialog on
 * a pull-down at the top, and publishes this instance's close action through the static
 * closeCallback.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem;
import com.zendador.menoma3ay.screen.contacts.model.items.NameItem;
import com.zendador.menoma3ay.screen.contacts.model.TranslateResponse;
import com.zendador.menoma3ay.screen.contacts.network.RequestSender;
import com.zendador.menoma3ay.screen.contacts.network.TranslateCallback;
import com.zendador.menoma3ay.screen.search.adapter.NameAdapter;

import com.zendador.menoma3ay.utils.ItemClickListener;
import com.zendador.menoma3ay.utils.FontUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ContactMoreNamesDialog extends BaseDialogFragment implements ItemClickListener, LanguageSelectListener, TranslateCallback, ResultListener {

    /**
     * This field is static, so it holds only the listener of the instance that last ran onStart(). Each
     * onStart() overwrites it, and onDestroy() of the instance that set it clears it.
     */
    static ResultListener closeCallback;
    /**
     * Created once per instance so that onDestroy can compare it by identity with closeCallback; a
     * fresh this::dismissOnCallback expression is not guaranteed to be the same object. Invoking
     * it dismisses this dialog, whatever string it is given.
     */
    private final ResultListener ownCloseCallback = this::dismissOnCallback;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Set from the arguments in initViews. bindContact, setupRecycler, onStart, onItemClick and
     * buildRequestJson all dereference it without a null check, so the dialog needs a contact in
     * its arguments.
     */
    private ContactDetails contact;
    @BindView(R.id.dlgContactMoreName_wifiIv)
    AppCompatImageView wifiIv;
    @BindView(R.id.dlgContactMoreName_nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.dlgContactMoreName_phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.dlgContactMoreName_letterTv)
    AppCompatTextView letterTv;
    private LinearLayoutManager layoutManager;
    /**
     * Rows for nameAdapter, in the same order as contact.getNames(). onItemClick and onTranslated
     * both rely on that index match, and onTranslated writes translations into these items before
     * rebinding the adapter.
     */
    private List<NameItem> nameItems = new ArrayList<>();

    @BindView(R.id.dlgContactMoreName_wifiTv)
    AppCompatTextView wifiTv;
    @BindView(R.id.dlgContactMoreName_phoneIv)
    AppCompatImageView ivPhone;
    private NameAdapter nameAdapter;
    @BindView(R.id.dlgContactMoreName_nameRv)
    RecyclerView nameRv;
    @BindView(R.id.dlgContactMoreNameUserIv)
    AppCompatImageView userProfileImage;
    @BindView(R.id.dlgContactMoreName_moreTv)
    AppCompatTextView dlgContactMoreName_moreTv;
    @BindView(R.id.dlgContactMoreName_translateFab)
    FloatingActionButton dlgContactMoreName_translateFab;
    @BindView(R.id.dlgContactMoreName_rootCl)
    RelativeLayout rootCl;

    @BindView(R.id.dlgContactMoreName_loadingSkv)
    ImageView loadingSkv;

    @BindView(R.id.container_loading)
    RelativeLayout container_loading;

    public ContactMoreNamesDialog() {
    }

    /**
     * Builds the translation request body. source is the contact's country code and target the
     * chosen language code, both lower-cased, so country "EG" and language "EN" become "eg" and
     * "en". The API key and device id come from presenter, which onCreateDialog loads, and locale
     * is the device default, such as "en_US".
     */
    private JSONObject buildRequestJson(String user_id, String deviceToken, String contact_id, String targetLanguage) {
        Map<String, Object> params;
        params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("device_token", deviceToken);
        params.put("api_key", presenter.getApiKey());
        params.put("locale", Locale.getDefault().toString());
        params.put("source", contact.getCountryCode().toLowerCase());
        params.put("target", targetLanguage.toLowerCase());
        params.put("device_id", presenter.getDeviceId());
        params.put("build", "a-8");
        params.put("contact_id", contact_id);
        params.put("phase", 2);
        return new JSONObject(params);
    }

    /**
     * hasScrolled turns true on the first drag and stays true; until then onScrolled leaves
     * canLoadMore alone. canLoadMore is true while the latest scroll step had dy <= 0, meaning the
     * list was not moving toward later rows, and it gates the pull-down dismissal.
     */
    private boolean hasScrolled = false;
    private boolean canLoadMore = true;

    private void scheduleDismissOnPullDown() {
        // new Handler() binds to the calling thread's looper. Scroll callbacks run on the main
        // thread, so dismissOnPullDown also runs there, 500 ms after the drag began, by which time
        // canLoadMore and the first visible row reflect the drag.
        Handler handler = new Handler();
        handler.postDelayed(this::dismissOnPullDown, 500);
    }

    private void readArguments() {
        // Null when no arguments were set; newInstance always stores the contact under "result".
        contact = getArguments() != null ? (ContactDetails) getArguments().getSerializable("result") : null;

    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        nameRv.setLayoutManager(layoutManager);
        nameRv.setHasFixedSize(true);
        // populateNames appends to nameItems, so this must run once per view build; a second run
        // would list every name twice.
        populateNames(contact);
        nameAdapter = new NameAdapter(getActivity(), nameItems);
        nameAdapter.setItemClickListener(this);
        nameRv.setAdapter(nameAdapter);
        // Touches are not split across children, so two rows cannot take separate touches at the
        // same time.
        nameRv.setMotionEventSplittingEnabled(false);
    }

    // Closes the dialog when the list is pulled down while already at the top.
    private void dismissOnPullDown() {

        // This runs 500 ms after being posted, so the fragment and its activity are checked again
        // before dismissing; by then the app may be in the background with its state saved.
        if (isAdded() && !requireActivity().isDestroyed() && !requireActivity().isFinishing() && canLoadMore) {
            // Still at the top after the delay with no forward scroll since, so the dialog closes;
            // dismissAllowingStateLoss does not throw if state was already saved.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                dismissAllowingStateLoss();
            }
        }
    }

    private void dismissOnCallback(String actionCallback) {
        dismiss();
    }

    /**
     * Uses style 0, DialogFragment.STYLE_NORMAL, with the MyAlertDialogStyle theme. The contact
     * goes into the arguments under "result" so the fragment manager restores it when the fragment
     * is re-created, and readArguments reads the same key.
     */
    public static ContactMoreNamesDialog newInstance(ContactDetails result) {

        ContactMoreNamesDialog contactMoreNamesDialog = new ContactMoreNamesDialog();
        contactMoreNamesDialog.setStyle(0, R.style.MyAlertDialogStyle);

        Bundle args = new Bundle();
        args.putSerializable("result", result);
        contactMoreNamesDialog.setArguments(args);
        return contactMoreNamesDialog;
    }

    /**
     * Pairs each name with the count at the same index, as a string: names ["A", "B"] with counts
     * [3, 1] give the items ("A", "3") and ("B", "1"). getNameCounts() must be at least as long as
     * getNames(), or get(i) throws.
     */
    private void populateNames(ContactDetails contact) {
        for (int i = 0; i < contact.getNames().size(); i++) {
            nameItems.add(new NameItem(contact.getNames().get(i), String.valueOf(contact.getNameCounts().get(i))));
        }
    }

    /**
     * Loads the loading GIF into loadingSkv once; the translate callbacks only toggle its
     * visibility.
     */
    private void bindContact() {
        Glide.with(requireActivity())
                .asGif()
                .load(R.drawable.loading)
                .apply(RequestOptions.circleCropTransform())
                .into(loadingSkv);
        // An empty network hides both network views. A null one makes equals throw, and the catch
        // hides the same two views.
        try {
            if (contact.getNetwork().equals("")) {
                wifiIv.setVisibility(View.INVISIBLE);
                wifiTv.setVisibility(View.INVISIBLE);
            } else {
                wifiTv.setText(contact.getNetwork());
            }
        } catch (NullPointerException ene) {
            wifiIv.setVisibility(View.INVISIBLE);
            wifiTv.setVisibility(View.INVISIBLE);
        }
        // A missing or empty phone type, or "m" in either case, shows the mobile icon; any other
        // value shows the landline icon.
        if (TextUtils.isEmpty(contact.getPhoneType()) || contact.getPhoneType().equalsIgnoreCase("m")) {
            ivPhone.setImageResource(R.drawable.ic_phone);
        } else {
            ivPhone.setImageResource(R.drawable.land_line);
        }
        nameTv.setText(contact.getName());
        letterTv.setText(contact.getInitial());
        phoneTv.setText(contact.getNumber());
        // An empty image URL shows the initial letter in place of the photo; otherwise Glide loads
        // the URL cropped to a circle.
        if (contact.getImageUrl().equalsIgnoreCase("")) {
            letterTv.setVisibility(View.VISIBLE);
            userProfileImage.setVisibility(View.INVISIBLE);
        } else {
            letterTv.setVisibility(View.INVISIBLE);
            userProfileImage.setVisibility(View.VISIBLE);
            Glide.with(requireActivity())
                    .load(contact.getImageUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .into(userProfileImage);
        }


    }

    private void showContactInfo(String name, String number, String region) {
        ContactInfoDialog contactInfoDialog = ContactInfoDialog.newInstance(name, number, region);
        // The tag check stops a second info dialog from being added while one is still attached,
        // and the instance built above is then dropped. It is a child fragment, so it is removed
        // together with this dialog.
        if (getChildFragmentManager().findFragmentByTag("contact Info dialog") == null) {
            getChildFragmentManager().beginTransaction().add(contactInfoDialog, "contact Info dialog").commit();
        }
    }

    private void showTranslateDialog() {
        TranslateDialog newInstance = TranslateDialog.newInstance(this);
        // Same tag guard as showContactInfo, so repeated taps open one language picker at most.
        if (getChildFragmentManager().findFragmentByTag("translate dialog") == null) {
            getChildFragmentManager().beginTransaction().add(newInstance, "translate dialog").commit();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FontUtils.init(requireActivity());
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Full-screen with a transparent background, so only the layout's own views show. A touch
        // outside the dialog or Back cancels it.
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(true);
        d.setCancelable(true);
        // presenter is loaded here from the saved login response. buildRequestJson and
        // onTranslated read it, so they depend on this having run first.
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();
        d.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return d;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_more_names_dialog;
    }

    @Override
    protected void initViews(View view) {
        // readArguments must come first, because bindContact and setupRecycler both read contact.
        readArguments();
        bindContact();
        setupRecycler();

    }

    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        // position indexes contact.getNames() directly, which holds because populateNames built
        // the rows in that order. The country code is passed on in upper case as the region.
        showContactInfo(contact.getNames().get(position), contact.getNumber(), contact.getCountryCode().toUpperCase());
    }

    /**
     * Clicks do nothing unless isAdded() is true. An IllegalStateException from showing or dismissing
     * is logged instead of crashing.
     */
    @OnClick
    public void onClickView(View view) {
        try {
            if (isAdded()) {
                switch (view.getId()) {
                    // The binding class routes clicks on the root layout and on the translate
                    // button here. The root closes the dialog, and the button opens the language
                    // picker.
                    case R.id.dlgContactMoreName_rootCl:
                        dismiss();
                        break;
                    case R.id.dlgContactMoreName_translateFab:
                        showTranslateDialog();
                        break;
                    default:
                        break;
                }
            }
        } catch (IllegalStateException e) {
            Log.e("Error", "Error perform this action after onSaveInstanceState");
        }
    }

    @Override
    public void onLanguageSelected(LanguageItem language) {
        // The loading overlay shows, and the translate button ignores clicks until onTranslated or
        // onTranslateError restores both, so this button starts only one request at a time.
        container_loading.setVisibility(View.VISIBLE);
        loadingSkv.setVisibility(View.VISIBLE);
        dlgContactMoreName_translateFab.setClickable(false);

        RequestSender requestSender = new RequestSender(this);
        // The request carries the user id, the device token held in DeviceTokenHolder and the
        // contact id. Its JSON text passes through translate before RequestSender sends it.
        requestSender.send(translate(buildRequestJson(presenter.getUserId(), DeviceTokenHolder.token, contact.getId(), language.getCode()).toString()), 8);


    }

    @Override
    public void onTranslateError(String error) {
        // The response can arrive after the fragment has been detached; isAdded() keeps it from
        // touching views or showing an alert then.
        if (isAdded()) {
            container_loading.setVisibility(View.GONE);
            loadingSkv.setVisibility(View.GONE);
            dlgContactMoreName_translateFab.setClickable(true);

            showAlertDialog(error);


        }

    }

    /**
     * Full-screen layout and centre gravity are applied again here, before super.onResume().
     */
    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        Display displaySize = window.getWindowManager().getDefaultDisplay();
        Point speedPoint = new Point();
        displaySize.getSize(speedPoint);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @Override
    public void onTranslated(TranslateResponse translateResponse) {
        if (isAdded()) {
            container_loading.setVisibility(View.GONE);
            loadingSkv.setVisibility(View.GONE);
            dlgContactMoreName_translateFab.setClickable(true);
            // A non-empty key in the response replaces the stored one and is saved, so the next
            // buildRequestJson sends the new key.
            if (!TextUtils.isEmpty(translateResponse.getApiKey())) {
                presenter.setApiKey(translateResponse.getApiKey());
                preferences.saveUser(presenter);
            }
            // Translations are matched to rows by index. With three translated names and two rows,
            // the third hits the caught exception and is skipped, and rows with no translation
            // keep their current text.
            for (int i = 0; i < translateResponse.getNames().size(); i++) {
                try {
                    nameItems.get(i).setTranslatedName(translateResponse.getNames().get(i));
                } catch (IndexOutOfBoundsException ignore) {

                }
            }
            // Swapping in the same adapter with removeAndRecycleExistingViews set to true discards
            // the current row views and binds them again, so the translated names appear.
            nameRv.swapAdapter(nameAdapter, true);

        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Names that FontUtils.isArabic accepts get typeface 0 for the name and the letter, and
        // all others get typeface 1. FontUtils.init already ran in onCreateDialog.
        if (FontUtils.isArabic(contact.getName())) {
            nameTv.setTypeface(FontUtils.getTypeface(0));
            letterTv.setTypeface(FontUtils.getTypeface(0));
        } else {
            nameTv.setTypeface(FontUtils.getTypeface(1));
            letterTv.setTypeface(FontUtils.getTypeface(1));
        }
        dlgContactMoreName_moreTv.setTypeface(getBoldTypeface());


        closeCallback = ownCloseCallback;

        // A new listener is made on each start and removed in onStop, so it is never attached
        // twice.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING. A drag that starts with the first
                // row fully visible, on a list of more than eight names and with no forward scroll
                // since, schedules the close check; lists of eight names or fewer never close this
                // way.
                if (newState == 1) {
                    hasScrolled = true;
                    if (canLoadMore) {
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && nameItems.size() > 8) {
                            scheduleDismissOnPullDown();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasScrolled) {
                    // A dy above 0 means the content moved toward later rows, and it blocks the
                    // pending close. Dragging up from the top scrolls with dy > 0 and leaves the
                    // first row, so nothing closes; pulling down at the top scrolls nothing
                    // forward, so the dialog closes 500 ms later.
                    canLoadMore = dy <= 0;
                }
            }
        };
        nameRv.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStop() {
        nameRv.removeOnScrollListener(scrollListener);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (closeCallback == ownCloseCallback) {
            closeCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResult(String response) {
        // Any result received as a ResultListener closes the dialog; the response text is not
        // read.
        dismiss();
    }
}
