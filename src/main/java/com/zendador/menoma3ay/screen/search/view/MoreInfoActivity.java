/*
 * Shows one contact's details and its list of names as a full activity, using the same layout,
 * translation flow and pull-down close as ContactMoreNamesDialog but closing with finish(). The
 * contact comes from the intent extra "result", and initViews fills the header and builds
 * nameItems only when a contact is present. Row taps open ContactInfoDialog, and the translate
 * button opens TranslateDialog. onLanguageSelected sends the request, and onTranslated or
 * onTranslateError ends it. onStart attaches the scroll listener and publishes finishCallback
 * through the static closeCallback, and onStop undoes both.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;
import com.zendador.menoma3ay.screen.contacts.model.TranslateResponse;
import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem;
import com.zendador.menoma3ay.screen.contacts.model.items.NameItem;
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

public class MoreInfoActivity extends ParentActivity implements ItemClickListener, LanguageSelectListener, TranslateCallback, ResultListener {

    /**
     * This field is static, so it holds only the listener from the most recent onStart. Each
     * onStart overwrites it, and onStop of the activity that set it clears it.
     */
    static ResultListener closeCallback;
    /**
     * Created once so that onStop can compare it by identity with closeCallback; calling it
     * finishes this activity.
     */
    private final ResultListener finishCallback = this::finishOnCallback;
    private RecyclerView.OnScrollListener scrollListener;
    ContactDetails contact;
    @BindView(R.id.dlgContactMoreName_wifiIv)
    AppCompatImageView wifiIv;
    @BindView(R.id.dlgContactMoreName_nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.dlgContactMoreName_phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.dlgContactMoreName_letterTv)
    AppCompatTextView letterTv;
    LinearLayoutManager layoutManager;
    /**
     * Rows in the order of contact.getNames(); onItemClick and onTranslated index both lists in
     * the same way.
     */
    List<NameItem> nameItems = new ArrayList<>();

    @BindView(R.id.dlgContactMoreName_wifiTv)
    AppCompatTextView wifiTv;
    @BindView(R.id.dlgContactMoreName_phoneIv)
    AppCompatImageView ivPhone;
    NameAdapter nameAdapter;
    @BindView(R.id.dlgContactMoreName_nameRv)
    RecyclerView nameRv;
    @BindView(R.id.dlgContactMoreNameUserIv)
    AppCompatImageView userProfileImage;

    @BindView(R.id.dlgContactMoreName_moreTv)
    AppCompatTextView dlgContactMoreName_moreTv;

    @BindView(R.id.dlgContactMoreName_translateFab)
    FloatingActionButton dlgContactMoreName_translateFab;

    @BindView(R.id.dlgContactMoreName_loadingSkv)
    AppCompatImageView loadingSkv;

    @BindView(R.id.container_loading)
    RelativeLayout container_loading;


    public MoreInfoActivity() {
    }

    private void showContactInfo(String name, String number, String region) {
        ContactInfoDialog contactInfoDialog = ContactInfoDialog.newInstance(name, number, region);
        if (getSupportFragmentManager().findFragmentByTag("contact Info dialog") == null) {
            getSupportFragmentManager().beginTransaction().add(contactInfoDialog, "contact Info dialog").commit();
        }
    }

    private void showTranslateDialog() {
        TranslateDialog newInstance = TranslateDialog.newInstance(this);
        if (getSupportFragmentManager().findFragmentByTag("translate dialog") == null) {
            getSupportFragmentManager().beginTransaction().add(newInstance, "translate dialog").commit();
        }
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        // The same layout as ContactMoreNamesDialog, so the same view ids are bound.
        return R.layout.fragment_contact_more_names_dialog;
    }

    /**
     * Same request body as the dialog builds. source and target are lower-cased, so country "EG"
     * and language "EN" give "eg" and "en". The API key and device id come from viewModel, and
     * onTranslated may replace that key.
     */
    private JSONObject buildRequestJson(String user_id, String deviceToken, String contact_id, String targetLanguage) {
        Map<String, Object> params;
        params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("device_token", deviceToken);
        params.put("api_key", viewModel.getApiKey());
        params.put("locale", Locale.getDefault().toString());
        params.put("source", contact.getCountryCode().toLowerCase());
        params.put("target", targetLanguage.toLowerCase());
        params.put("device_id", viewModel.getDeviceId());
        params.put("build", "a-8");
        params.put("contact_id", contact_id);
        params.put("phase", 2);
        return new JSONObject(params);
    }

    /**
     * canLoadMore starts true and turns false while the latest scroll step moved toward later
     * rows. hasScrolled keeps onScrolled from changing it before the first drag.
     */
    private boolean hasScrolled = false;
    private boolean canLoadMore = true;

    private void scheduleFinishOnPullDown() {
        // Posts on the calling thread's looper, which is the main thread for scroll callbacks, so
        // finishOnPullDown runs there 500 ms after the drag starts.
        Handler handler = new Handler();
        handler.postDelayed(this::finishOnPullDown, 500);
    }

    private void readIntent() {
        // Null when the intent has no "result" extra; initViews checks for that.
        contact = (ContactDetails) getIntent().getSerializableExtra("result");
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(this);
        nameRv.setLayoutManager(layoutManager);
        nameRv.setHasFixedSize(true);
        // Appends to nameItems, so it must run only once; initViews calls setupRecycler only when
        // a contact was read.
        populateNames(contact);
        nameAdapter = new NameAdapter(this, nameItems);
        nameAdapter.setItemClickListener(this);
        nameRv.setAdapter(nameAdapter);
        nameRv.setMotionEventSplittingEnabled(false);
    }

    // Closes the screen when the list is pulled down while already at the top.
    private void finishOnPullDown() {

        // After the delay, the screen finishes only if no forward scroll has happened and the
        // first row is still fully visible.
        if (canLoadMore) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                finish();
            }
        }
    }

    private void finishOnCallback(String actionCallback) {
        finish();
    }


    private void populateNames(ContactDetails contact) {
        for (int i = 0; i < contact.getNames().size(); i++) {
            // Name i is paired with count i as a string: names ["A"] with counts [7] give one item
            // ("A", "7"). getNameCounts() must be at least as long as getNames().
            nameItems.add(new NameItem(contact.getNames().get(i), String.valueOf(contact.getNameCounts().get(i))));
        }
    }

    @Override
    protected void initViews() {
        // The loading GIF is loaded once here, and the translate callbacks only toggle its
        // visibility.
        Glide.with(this).asGif()
                .load(R.drawable.loading)
                .into(loadingSkv);
        readIntent();
        // With no contact, or once the activity is finishing or destroyed, no header view is
        // filled and the list gets no layout manager or adapter.
        if (contact != null && !isFinishing() && !isDestroyed()) {
            // TextUtils.isEmpty covers both null and empty, so either one hides the network icon
            // and text.
            if (TextUtils.isEmpty(contact.getNetwork())) {
                wifiIv.setVisibility(View.INVISIBLE);
                wifiTv.setVisibility(View.INVISIBLE);
            } else {
                wifiTv.setText(contact.getNetwork());
            }
            nameTv.setText(contact.getName());
            letterTv.setText(contact.getInitial());
            phoneTv.setText(contact.getNumber());
            // A missing or empty phone type, or "m" in either case, shows the mobile icon;
            // anything else shows the landline icon.
            if (TextUtils.isEmpty(contact.getPhoneType()) || contact.getPhoneType().equalsIgnoreCase("m")) {
                ivPhone.setImageResource(R.drawable.ic_phone);
            } else {
                ivPhone.setImageResource(R.drawable.land_line);
            }

            // An empty image URL shows the initial letter; otherwise the photo is loaded and
            // cropped to a circle.
            if (contact.getImageUrl().equalsIgnoreCase("")) {
                letterTv.setVisibility(View.VISIBLE);
                userProfileImage.setVisibility(View.INVISIBLE);
            } else {
                letterTv.setVisibility(View.INVISIBLE);
                userProfileImage.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(contact.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .into(userProfileImage);
            }
            setupRecycler();
        }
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
    public void onItemClick(View view, int position, boolean isLongClick) {
        // position indexes contact.getNames(), which matches the row order populateNames built.
        // The country code is passed on in upper case.
        showContactInfo(contact.getNames().get(position), contact.getNumber(), contact.getCountryCode().toUpperCase());
    }

    @OnClick({R.id.dlgContactMoreName_rootCl, R.id.dlgContactMoreName_translateFab})
    public void onClickView(View view) {
        try {

            // The root layout finishes the activity, and the translate button opens the language
            // picker. An IllegalStateException from committing the dialog is dropped.
            switch (view.getId()) {
                case R.id.dlgContactMoreName_rootCl:
                    finish();
                    break;
                case R.id.dlgContactMoreName_translateFab:
                    showTranslateDialog();
                    break;
                default:
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onLanguageSelected(LanguageItem language) {

        // The overlay stays up and the button ignores clicks until onTranslated or
        // onTranslateError runs.
        container_loading.setVisibility(View.VISIBLE);
        loadingSkv.setVisibility(View.VISIBLE);
        dlgContactMoreName_translateFab.setClickable(false);

        RequestSender requestSender = new RequestSender(this);
        // The JSON text passes through localize before RequestSender sends it.
        requestSender.send(localize(buildRequestJson(viewModel.getUserId(), DeviceTokenHolder.token, contact.getId(), language.getCode()).toString()), 8);
    }




    @Override
    public void onTranslateError(String error) {
        // A response that arrives after finish() or destruction is ignored, so no view or error
        // message is touched.
        if (!isDestroyed() && !isFinishing()) {
            container_loading.setVisibility(View.GONE);
            loadingSkv.setVisibility(View.GONE);
            dlgContactMoreName_translateFab.setClickable(true);
            showErrorMessage(error);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing or empty name skips the font choice and keeps the layout's typefaces.
        // Otherwise, names that isArabic accepts get typeface 0 and all others get typeface 1.
        if (contact != null && !TextUtils.isEmpty(contact.getName())) {
            if (FontUtils.isArabic(contact.getName())) {
                nameTv.setTypeface(FontUtils.getTypeface(0));
                letterTv.setTypeface(FontUtils.getTypeface(0));
            } else {
                nameTv.setTypeface(FontUtils.getTypeface(1));
                letterTv.setTypeface(FontUtils.getTypeface(1));
            }
        }

        dlgContactMoreName_moreTv.setTypeface(getSecondaryTypeface());


        closeCallback = finishCallback;

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING. A drag that starts with the first row
                // fully visible, more than eight names and no forward scroll schedules the finish
                // check.
                if (newState == 1) {
                    hasScrolled = true;
                    if (canLoadMore) {
                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && nameItems.size() > 8) {
                            scheduleFinishOnPullDown();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasScrolled) {
                    // A dy above 0 is a forward scroll toward later rows, and it blocks the
                    // pending finish. Pulling down at the top scrolls nothing forward, so the
                    // check then finishes the screen.
                    canLoadMore = dy <= 0;
                }
            }
        };
        nameRv.addOnScrollListener(scrollListener);
    }

    @Override
    public void onStop() {
        // Removes the listener added in onStart, which makes a new one on each start.
        nameRv.removeOnScrollListener(scrollListener);
        if (closeCallback == finishCallback) {
            closeCallback = null;
        }
        super.onStop();
    }


    @Override
    public void onTranslated(TranslateResponse translateResponse) {
        if (!isDestroyed() && !isFinishing()) {
            container_loading.setVisibility(View.GONE);
            loadingSkv.setVisibility(View.GONE);
            dlgContactMoreName_translateFab.setClickable(true);
            Log.e("size ", translateResponse.getNames().size() + "");
            // A non-empty key in the response replaces the stored one and is saved, so the next
            // request sends the new key.
            if (!TextUtils.isEmpty(translateResponse.getApiKey())) {
                viewModel.setApiKey(translateResponse.getApiKey());
                appPreferences.saveUser(viewModel);
            }
            try {

                // Rows take translations by index. If fewer names come back than there are rows,
                // get(i) throws and the catch ends the loop, so earlier rows are translated and
                // later rows keep their text. Extra translated names are not used.
                for (int i = 0; i < nameItems.size(); i++) {
                    nameItems.get(i).setTranslatedName(translateResponse.getNames().get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Swapping in the same adapter with removeAndRecycleExistingViews set to true binds
            // every row again, so the translated names appear.
            nameRv.swapAdapter(nameAdapter, true);
        }


    }

    @Override
    public void onResult(String response) {
        // Any ResultListener result finishes the activity without reading the response.
        finish();
    }
}
