/*
 * Collects a new celebrity entry in a full-screen dialog: a profile image, name, bio, country,
 * categories and a list of social accounts. On submit it sends them as a multipart map through the
 * presenter. Child dialogs report back in several ways. The category and image pickers return
 * through onActivityResult with request codes 1 and 2, the country picker calls onCountrySelected,
 * and social handles arrive by broadcast through DialogBroadcastReceiver into onContactReceived.
 * Static per-type flags in BroadcastKeys track which account types are listed: adding a row sets a
 * flag, swiping a row away clears it, and onDestroy resets them all. The presenter answers through
 * showLoading, hideLoading, onSubmitSuccess and onSubmitFailed.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.constants.BroadcastKeys;
import com.zendador.menoma3ay.application.services.DialogBroadcastReceiver;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.celebrity.SocialAdapter;
import com.zendador.menoma3ay.screen.celebrity.model.SocialAccount;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenter;
import com.zendador.menoma3ay.screen.celebrity.presenter.CelebrityPresenterImpl;
import com.zendador.menoma3ay.screen.search.view.ChooseSearchCountryDialog;

import com.zendador.menoma3ay.screen.celebrity.repository.CelebrityRepository;

import com.zendador.menoma3ay.utils.LocaleUtils;
import com.zendador.menoma3ay.utils.CountrySelectListener;
import com.zendador.menoma3ay.utils.FileUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.SwipeCallback;
import com.zendador.menoma3ay.utils.CountryPicker;
import com.zendador.menoma3ay.utils.NetworkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view, the broadcast receiver's listener, the swipe callback for the
 * account list and the country picker's listener, so all of these callbacks land on this one
 * instance and share its fields.
 */
public class AddCelebrityDialog extends BaseDialogFragment implements
        DialogBroadcastReceiver.DialogListener,
        SwipeCallback.AccountSelectListener, AddCelebrityView, CountrySelectListener {

    private static final String TAG = AddCelebrityDialog.class.getSimpleName();

    @BindView(R.id.dlgAddCelebrity_nameTv)
    AppCompatTextView celebNameTV;
    @BindView(R.id.dlgAddCelebrity_bioTv)
    AppCompatTextView celebBio;
    @BindView(R.id.dlgAddCelebrity_addAccountTv)
    AppCompatTextView celebAddAccount;
    @BindView(R.id.dlgAddCelebrity_submitBtn)
    AppCompatButton celebSubmitBtn;
    @BindView(R.id.dlgAddCelebrity_profileIv)
    AppCompatImageView profileIv;
    @BindView(R.id.dlgAddCelebrity_selectCountryTv)
    AppCompatTextView selectCountryTv;
    @BindView(R.id.dlgAddCelebrity_selectCatsTv)
    AppCompatTextView selectCatsTv;
    @BindView(R.id.dlgAddCelebrity_searchTv)
    AppCompatTextView dlgAddCelebrity_searchTv;
    @BindView(R.id.dlgAddCelebrity_loadingSkv)
    ProgressBar loadingSkv;
    @BindView(R.id.dlgAddCelebrity_nameEt)
    AppCompatEditText nameEt;
    @BindView(R.id.dlgAddCelebrity_bioEt)
    AppCompatEditText bioEt;
    @BindView(R.id.view_disableClick)
    View disableClick;
    @BindView(R.id.dlgAddCelebrity_socialRv)
    RecyclerView socialRv;
    /**
     * Created in setupSocialList over socialAccounts, so the adapter and the submit loop read the
     * same list object.
     */
    private SocialAdapter socialAdapter;
    /**
     * Null until the image picker returns, and submit is refused while it is null;
     * onActivityResult stores a 500x500 scaled copy here.
     */
    private Bitmap profileBitmap;
    private ChooseSearchCountryDialog countryDialog;
    private CelebrityPresenter presenter;
    private DialogBroadcastReceiver dialogReceiver;
    private FragmentManager fragmentManager;
    /**
     * Replaced by the "cats_id" extra from the category dialog and sent as-is in the
     * "category_ids" part; stays empty if no category was chosen.
     */
    private String categoryIds = "";
    private ArrayList<SocialAccount> socialAccounts = new ArrayList<>();
    /**
     * Type from the last onContactReceived call, handed to SelectAccountTypeDialog the next time
     * it opens.
     */
    private String selectedAccountType = "";
    /**
     * Sent when no country is picked; onCountrySelected replaces it with the picked ISO code.
     */
    private String countryCode="kw";

    public static AddCelebrityDialog newInstance() {
        AddCelebrityDialog dialog = new AddCelebrityDialog();

        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.add_celebrity_dialog;
    }

    /**
     * setupSocialList creates socialAdapter, which addSocialAccount later sets on the
     * RecyclerView, so it must run before any account can arrive.
     */
    @Override
    protected void initViews(View v) {

        // Paired with the unregisterReceiver call in onDestroy(); registering again without that call
        // would leave a second receiver.
        registerDialogReceiver();

        // Saved for showSelectAccountDialog, which shows the account-type dialog in this parent
        // manager.
        fragmentManager = getParentFragmentManager();

        CelebrityRepository repositoryHandler = new CelebrityRepository();

        presenter = new CelebrityPresenterImpl(this, repositoryHandler);

        setupCountryDialog();

        setupSocialList();

        attachSwipeHelper();
    }

    @Override
    public void showLoading() {
        loadingSkv.setVisibility(View.VISIBLE);

    }

    /**
     * Re-enables the submit button and hides the blocker view that submitCelebrity raised, then
     * adds SuccessDialog with request code 10; when that dialog returns with no data,
     * onActivityResult dismisses this one. The isAdded check skips all UI work if the response
     * arrives after this fragment is detached.
     */
    @Override
    public void onSubmitSuccess(String message) {
        if (isAdded()) {
            celebSubmitBtn.setEnabled(true);
            disableClick.setVisibility(View.GONE);
            Fragment frag = SuccessDialog.newInstance(message);
            frag.setTargetFragment(AddCelebrityDialog.this, 10);
            getParentFragmentManager().beginTransaction().add(frag, "success dialog").commit();
        }
    }

    /**
     * Called only from the submit click, after its checks pass. Writes profileBitmap to a file,
     * builds one text part per form field and per network, and hands the map to the presenter; the
     * button stays disabled until onSubmitSuccess or onSubmitFailed runs.
     */
    private void submitCelebrity() {

        File imagePath = null;
        try {
            imagePath = FileUtils.bitmapToFile(requireActivity(), "profile_image", profileBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Disabled before the request is built, so further taps on the button do nothing until a
        // presenter callback enables it again.
        celebSubmitBtn.setEnabled(false);
        RequestBody profile_image = RequestBody.create(MediaType.parse("image/*"), imagePath);

        // A network with no listed account is still sent, as an empty text part.
        String facebookId = "";
        String twitterId = "";
        String instagramId = "";
        String snapchatId = "";
        String youtubeId = "";

        // Maps each listed account to its network's field by type; if two rows share a type, the
        // later row wins, and a type matching none of the five cases changes no id.
        for (int i = 0; i < socialAccounts.size(); i++) {
            SocialAccount socialAccount = socialAccounts.get(i);
            String username = socialAccount.getLink();
            String selectAccount = socialAccount.getAccountType();

            switch (selectAccount) {
                case "youtube":
                    youtubeId = username;
                    break;
                case "snapchat":
                    snapchatId = username;
                    break;
                case "instagram":
                    instagramId = username;
                    break;
                case "twitter":
                    twitterId = username;
                    break;
                case "facebook":
                    facebookId = username;
                    break;
            }
        }

        RequestBody facebook_id = RequestBody.create(MediaType.parse("text/plain"), facebookId);
        RequestBody twitter_id = RequestBody.create(MediaType.parse("text/plain"), twitterId);

        RequestBody instagram_id = RequestBody.create(MediaType.parse("text/plain"), instagramId);
        RequestBody snapchat_id = RequestBody.create(MediaType.parse("text/plain"), snapchatId);
        RequestBody youtube_id = RequestBody.create(MediaType.parse("text/plain"), youtubeId);

        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameEt.getText().toString());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), bioEt.getText().toString());
        RequestBody country = RequestBody.create(MediaType.parse("text/plain"), this.countryCode);
        RequestBody category_ids = RequestBody.create(MediaType.parse("text/plain"), categoryIds);

       // Sends the language code of the app's current locale, such as "en".
       RequestBody locale = RequestBody.create(MediaType.parse("text/plain"), LocaleUtils.getLocale(requireContext()).getLanguage());

        // All eleven parts are put on every call, so the map always has the same keys.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("profile_image", profile_image);
        map.put("name", name);
        map.put("description", description);
        map.put("country", country);
        map.put("category_ids", category_ids);
        map.put("locale", locale);
        map.put("facebook_id", facebook_id);
        map.put("twitter_id", twitter_id);
        map.put("instagram_id", instagram_id);
        map.put("snapchat_id", snapchat_id);
        map.put("youtube_id", youtube_id);

        // Shown here and hidden again in onSubmitSuccess and onSubmitFailed.
        disableClick.setVisibility(View.VISIBLE);

        presenter.addCelebrity(map);

    }

    @Override
    public void hideLoading() {
        loadingSkv.setVisibility(View.INVISIBLE);
    }

    /**
     * Also sets the static per-type flag read by showSelectAccountDialog(). The flags outlive this
     * dialog, which is why onDestroy() clears them.
     */
    private void addSocialAccount(int id, String hint, String selectedAccount) {
        socialAccounts.add(new SocialAccount(id, hint, selectedAccount));
        // Attaches the adapter on the first add; setupSocialList only creates it.
        socialRv.setAdapter(socialAdapter);
        socialAdapter.notifyDataSetChanged();

        // Flags are matched against localized string resources, so a flag is set only when
        // selectedAccount equals one of those texts.
        if (selectedAccount.equals(getString(R.string.facebook))) BroadcastKeys.facebookSelected = true;
        else if (selectedAccount.equals(getString(R.string.twitter))) BroadcastKeys.twitterSelected = true;
        else if (selectedAccount.equals(getString(R.string.instagram))) BroadcastKeys.instagramSelected = true;
        else if (selectedAccount.equals(getString(R.string.youtube))) BroadcastKeys.youtubeSelected = true;
        else if (selectedAccount.equals(getString(R.string.snapChat))) BroadcastKeys.snapchatSelected = true;
    }

    private void setupSocialList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        socialRv.setLayoutManager(layoutManager);
        socialAdapter = new SocialAdapter(getActivity(), socialAccounts, R.layout.row_social);
    }

    /**
     * Listens on the activity for ACTION_SOCIAL_ID broadcasts; DialogBroadcastReceiver passes them
     * to this fragment through the listener set below, which reaches onContactReceived.
     */
    private void registerDialogReceiver() {
        dialogReceiver = new DialogBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastKeys.ACTION_SOCIAL_ID);
        requireActivity().registerReceiver(dialogReceiver, intentFilter);
        dialogReceiver.setListener(this);
    }

    /**
     * Created once and reused for every tap; the click handler checks the tag and isAdded before
     * adding this instance.
     */
    private void setupCountryDialog() {
        countryDialog = new ChooseSearchCountryDialog();
        countryDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        countryDialog.setListener(this);
    }

    /**
     * Releases the presenter, resets the static flags so the next dialog starts with every type
     * available, and unregisters the receiver that initViews registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.onDestroy();
        }
        // reset the selected social account flags
        BroadcastKeys.facebookSelected = false;
        BroadcastKeys.twitterSelected = false;
        BroadcastKeys.instagramSelected = false;
        BroadcastKeys.youtubeSelected = false;
        BroadcastKeys.snapchatSelected = false;

        requireActivity().unregisterReceiver(dialogReceiver);
    }

    /**
     * Routes all seven bound click targets. Submit checks, in order, the network, the image, the
     * name and at least one social account, shows the message for the first check that fails and
     * stops there. An IllegalStateException from any branch is caught and dropped.
     */
    @OnClick({R.id.dlgAddCelebrity_backIv, R.id.dlgAddCelebrity_selectCatsTv, R.id.dlgAddCelebrity_profileIv,
            R.id.dlgAddCelebrity_selectCountryTv, R.id.dlgAddCelebrity_addAccountTv,
            R.id.dlgAddCelebrity_addAccountIv, R.id.dlgAddCelebrity_submitBtn})
    public void onClickView(View v) {

    try {
        switch (v.getId()) {
            case R.id.dlgAddCelebrity_backIv:
                dismiss();
                break;
            case R.id.dlgAddCelebrity_selectCatsTv:
                showSelectCategoryDialog();
                break;
            case R.id.dlgAddCelebrity_profileIv: // img picker
                showChooseImageDialog();
                break;
            case R.id.dlgAddCelebrity_selectCountryTv:
                // Checks both the tag and isAdded, so a second tap while the picker is open does
                // not add the same instance again.
                if (getChildFragmentManager().findFragmentByTag("chooseSearchCountryDialog") == null && !countryDialog.isAdded()) {
                    getChildFragmentManager().beginTransaction().add(countryDialog, "chooseSearchCountryDialog").commit();
                }
                break;
            case R.id.dlgAddCelebrity_addAccountTv:
            case R.id.dlgAddCelebrity_addAccountIv:
                showSelectAccountDialog();
                break;
            case R.id.dlgAddCelebrity_submitBtn:

                if (!NetworkUtils.isNetworkAvailable(requireContext())){
                    showAlertDialog(getString(R.string.no_internet));
                return;
                }

                if (profileBitmap == null) {
                    showAlertDialog(getString(R.string.image_require));
                    return;
                }

                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    showAlertDialog(getString(R.string.name_require));
                    return;
                }

                if (socialAccounts.isEmpty()) {
                    showAlertDialog(getString(R.string.social_accounts_required));
                    return;
                }

                submitCelebrity();
                break;
        }
    }catch (IllegalStateException e){

    }

    }

    /**
     * Only left swipes are enabled, and no drag directions; a swipe calls onSwiped.
     */
    private void attachSwipeHelper() {
        SwipeCallback originSwipeHelper = new SwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(originSwipeHelper).attachToRecyclerView(socialRv);
    }

    private void showSelectAccountDialog() {
        // every social account type has already been added
        if (BroadcastKeys.facebookSelected & BroadcastKeys.youtubeSelected & BroadcastKeys.instagramSelected
                & BroadcastKeys.snapchatSelected & BroadcastKeys.twitterSelected) {
            return;
        }
        // Passes the type from the last received handle.
        DialogFragment frag = SelectAccountTypeDialog.newInstance(selectedAccountType);
        // The tag is looked up in the parent manager, and the dialog is shown in fragmentManager,
        // which initViews set to that same parent manager.
        if (getParentFragmentManager().findFragmentByTag("selectAccountSocial") == null) {
            frag.show(fragmentManager, "selectAccountSocial");
        }
    }

    /**
     * The picker answers through onActivityResult with request code 2, and that handler reads the
     * result only when resultCode is also 2.
     */
    private void showChooseImageDialog() {
        ChooseImageDialog imageDialog = ChooseImageDialog.newInstance(false);

        imageDialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);

        imageDialog.setTargetFragment(this, 2);

        getParentFragmentManager().beginTransaction().add(imageDialog, "dialog choose image").commit();
    }

    /**
     * Passes the celebrity categories from preferences; the choice comes back with request code 1
     * and resultCode 1 as the "select_cat" and "cats_id" extras.
     */
    private void showSelectCategoryDialog() {
        SelectCategoryDialog categoryDialog = SelectCategoryDialog.newInstance(preferences.getCelebrities());
        categoryDialog.setTargetFragment(AddCelebrityDialog.this, 1);

        if (getParentFragmentManager().findFragmentByTag("SelectCategoryDialog") == null) {
            categoryDialog.show(getParentFragmentManager(), "SelectCategoryDialog");
        }
    }

    /**
     * Makes the dialog full-screen with a transparent background and a custom window animation;
     * touching outside the dialog cancels it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Looks up the platform title divider by name; where it is absent the view is null, and
        // the NullPointerException from setBackgroundColor is ignored.
        View divider = (dialog.findViewById(dialog.getContext().getResources().
                getIdentifier("android:id/titleDivider", null, null)));
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    /**
     * Reapplies the full-screen layout and centers the window every time the dialog resumes.
     */
    @Override
    public void onResume() {
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        Point size = new Point();

        window.getWindowManager().getDefaultDisplay().getSize(size);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    /**
     * Typefaces come from BaseDialogFragment: titles and pickers get the bold face, inputs and the
     * button get the regular one.
     */
    @Override
    public void onStart() {
        super.onStart();

        celebNameTV.setTypeface(getBoldTypeface());
        celebBio.setTypeface(getBoldTypeface());
        celebAddAccount.setTypeface(getRegularTypeface());
        celebSubmitBtn.setTypeface(getRegularTypeface());
        selectCountryTv.setTypeface(getBoldTypeface());
        selectCatsTv.setTypeface(getBoldTypeface());
        nameEt.setTypeface(getRegularTypeface());
        bioEt.setTypeface(getRegularTypeface());
        dlgAddCelebrity_searchTv.setTypeface(getBoldTypeface());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1 && resultCode == 1) {
                String catName = data.getStringExtra("select_cat");
                categoryIds = data.getStringExtra("cats_id");
                Log.d(TAG, "Cats_id" + categoryIds);
                selectCatsTv.setText(catName);
            }

            if (requestCode == 2 && resultCode == 2) {
                profileBitmap = (Bitmap) data.getExtras().getParcelable("BitmapImage");
                // Scales to exactly 500x500 with no filtering, so a 1000x600 image becomes 500x500
                // and its aspect ratio is not kept.
                profileBitmap = Bitmap.createScaledBitmap(profileBitmap, 500, 500, false);
                profileIv.setImageBitmap(profileBitmap);
            }

        } else if (requestCode == 10 && isAdded()) {
            dismiss();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof SocialAdapter.SocialViewHolder) {
            String accountName = socialAccounts.get(position).getAccountType();
            switch (accountName) {
                case "Facebook":
                    BroadcastKeys.facebookSelected = false;
                    break;
                case "Twitter":
                    BroadcastKeys.twitterSelected = false;
                    break;
                case "Instagram":
                    BroadcastKeys.instagramSelected = false;
                    break;
                case "Youtube":
                    BroadcastKeys.youtubeSelected = false;
                    break;
                case "Snapchat":
                    BroadcastKeys.snapchatSelected = false;
                    break;
            }

            // remove the item from recycler view
            socialAdapter.removeItem(viewHolder.getAdapterPosition());
            socialAdapter.notifyDataSetChanged();

        }
    }

    private void addSocialAccountWithHandle(int socialAccountIcon, String username, String selectedAccountType) {
        String at = "@";
        username = at + username;
        addSocialAccount(socialAccountIcon, username, selectedAccountType);
    }

    /**
     * Undoes the submit lock as onSubmitSuccess does, but keeps the dialog open and shows the
     * message as a toast.
     */
    @Override
    public void onSubmitFailed(String message) {
        if (isAdded()) {
            celebSubmitBtn.setEnabled(true);
            disableClick.setVisibility(View.GONE);
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCountrySelected(CountryPicker.CountrySelection country) {
        selectCountryTv.setText(country.getEnglishName());
        this.countryCode = country.getIsoCode();
    }

    @Override
    public void onContactReceived(String username, String selectedAccountType, int socialAccountIcon) {
        this.selectedAccountType = selectedAccountType;
        addSocialAccountWithHandle(socialAccountIcon, username, selectedAccountType);
        KeyboardUtils.hideKeyboard(getActivity(), requireActivity().getCurrentFocus());
    }
}
