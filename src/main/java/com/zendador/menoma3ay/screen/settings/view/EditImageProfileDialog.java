/*
 * Shows a full-screen dialog where the signed-in user edits their profile picture, name, email,
 * birth date and gender. The starting values come from the saved login response in preferences.
 * Text edits, date changes and gender changes each build a JSON body, pass it through translate
 * and send it with ProfileUpdatePresenter.updateProfile. Image uploads and deletions go through
 * presenter.uploadImage as multipart parts instead. The presenter reports back through the
 * ProfileUpdateView callbacks, which hide the click blocker and write the server's values back
 * into preferences.
 */
package com.zendador.menoma3ay.screen.settings.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.celebrity.view.ChooseImageDialog;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.profile.model.ImageUploadResponse;
import com.zendador.menoma3ay.screen.profile.model.UserProfileResponse;
import com.zendador.menoma3ay.screen.profile.presenter.ProfileUpdatePresenter;
import com.zendador.menoma3ay.screen.profile.presenter.ProfileUpdatePresenterImpl;
import com.zendador.menoma3ay.screen.profile.repository.ProfileRepository;

import com.zendador.menoma3ay.utils.EmailValidator;
import com.zendador.menoma3ay.utils.FileUtils;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;
import com.zendador.menoma3ay.utils.NetworkUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ProfileUpdateView for its own presenter, so every request started here ends in one
 * of the callback methods below.
 */
public class EditImageProfileDialog extends BaseDialogFragment implements ProfileUpdateView
{

    private static final String TAG = EditImageProfileDialog.class.getSimpleName();
    @BindView(R.id.dlgEditImageProfile_bgIm)
    AppCompatImageView bgIm;
    @BindView(R.id.dlgEditImageProfile_disableClickView)
    View disableClickView;
    @BindView(R.id.dlgEditImageProfile_loadingSkv)
    AppCompatImageView loadingSkv;
    @BindView(R.id.dlgEditImageProfile_containerBackIv)
    AppCompatImageView backIv;
    @BindView(R.id.dlgEditImageProfile_containerImage)
    CardView containerImageCv;
    @BindView(R.id.dlgEditImageProfile_userProfileCiv)
    AppCompatImageView userProfileIv;
    @BindView(R.id.dlgEditImageProfile_nameEt)
    AppCompatEditText nameEt;
    @BindView(R.id.dlgEditImageProfile_nameTv)
    AppCompatTextView nameTv;
    /**
     * This image is both the gender indicator and the button that opens the gender picker;
     * applyGender swaps its drawable and tint.
     */
    @BindView(R.id.dlgEditImageProfile_maleIv)
    AppCompatImageView genderIv;
    @BindView(R.id.dlgEditImageProfile_emailEt)
    AppCompatEditText emailEt;
    @BindView(R.id.dlgEditImageProfile_emailTv)
    AppCompatTextView emailTv;
    /**
     * Initialized in initViews from the parsed saved birth date; its change listener forwards to
     * onDateSet.
     */
    @BindView(R.id.dlgEditImageProfile_dateDp)
    DatePicker dateDp;
    @BindView(R.id.dlgEditImageProfile_dateTv)
    AppCompatTextView dateTv;
    /*
     * Vars
     * */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    /**
     * The birth date as sent to the server, in year-month-day order separated by dashes;
     * loadSavedProfile splits it and onDateSet rebuilds it.
     */
    private String birthdate;
    /**
     * An empty string means no profile image; handleImageDeleted resets it to empty and
     * onImageUploaded sets it to the server URL.
     */
    private String profileImageUrl = "";
    private String userId;
    private String name = "";
    /**
     * Any value other than "M" is treated as female by applyGender.
     */
    private String gender = "M";
    private String email = "";
    private ProfileUpdatePresenter presenter;

    /**
     * Sets the gender icon, its tint and the image card background from the same colour resource:
     * "M" uses the primary colour and anything else the accent colour. It ends by calling
     * updateProfile, so loadSavedProfile also sends an update request when the dialog opens.
     */
    private void applyGender(String gender)
    {
        int colorRes;
        ColorStateList csl;
        if (gender.equals("M")) {
            genderIv.setImageResource(R.drawable.male);
            // colorRes is assigned inside the call so the card background below reuses the same
            // resource as the tint.
            csl = AppCompatResources.getColorStateList(requireActivity(), colorRes = R.color.defaultPrimaryColor);
        }
        else {
            genderIv.setImageResource(R.drawable.female);
            csl = AppCompatResources.getColorStateList(requireActivity(), colorRes = R.color.accentColor);
        }
        ImageViewCompat.setImageTintList(genderIv, csl);
        containerImageCv.setCardBackgroundColor(getResources().getColorStateList(colorRes));
        updateProfile();
    }

    /**
     * Collects the profile fields into the body sent by updateProfile. A JSONException is only
     * printed, so the partly filled object is still returned.
     */
    private JSONObject buildProfileJson()
    {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("user_id", userId);
            // The api key is read fresh from preferences on each call, so a key replaced by
            // onProfileUpdated or onImageUploaded is used by the next request.
            postParam.put("api_key", preferences.getLoginResponse().getApiKey());
            postParam.put("birthdate", birthdate);
            postParam.put("primary_name", name);
            postParam.put("primary_email", email);
            postParam.put("gender", gender);
            postParam.put("build", "a-8");
            postParam.put("device_type", "a");
            postParam.put("device_token", DeviceTokenHolder.token);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return postParam;
    }

    /**
     * Builds the info part sent with uploadImage. The flag is true when removing the picture and
     * false when uploading a new one, so the same request serves both cases.
     */
    private JSONObject buildDeleteImageJson(boolean deleteImageLocal)
    {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("user_id", preferences.getLoginResponse().getUserId());
            postParam.put("api_key", preferences.getLoginResponse().getApiKey());
            postParam.put("delete", deleteImageLocal);
            postParam.put("build", "a-8");
            postParam.put("device_type", "a");
            postParam.put("device_token", DeviceTokenHolder.token);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return postParam;
    }

    /**
     * Does nothing when the flag is false. When true, it sends the delete request, clears both
     * image views and stores an empty image path in the saved login response right away, without
     * waiting for the server's reply.
     */
    private void handleImageDeleted(boolean isImageDeleted)
    {
        if (isImageDeleted) {
            Log.d(TAG, "image is deleted");
            sendDeleteImageRequest();
            userProfileIv.setImageBitmap(null);
            bgIm.setImageBitmap(null);
            profileImageUrl = "";

            LoginResponse userInfo = preferences.getLoginResponse();
            userInfo.setImagePath(profileImageUrl);
            preferences.saveUser(userInfo);
        }
    }

    /**
     * Sends a delete as an upload: the image part is an empty body and the info part carries
     * delete set to true.
     */
    private void sendDeleteImageRequest()
    {
        RequestBody imageBody;
        RequestBody infoBody;
        RequestBody versionBody;
        Map<String, RequestBody> imageMap = new HashMap<>();
        imageBody = RequestBody.create(MediaType.parse("image/*"),
                "");

        imageMap.put("image", imageBody);
        // The JSON is passed through translate before being wrapped as plain text, matching what
        // uploadProfileImage and updateProfile send.
        String jsonStringEncrypted = translate(buildDeleteImageJson(true).toString());
        infoBody = RequestBody.create(MediaType.parse("text/plain"),
                jsonStringEncrypted);

        // The version part is the same 8 that updateProfile passes to presenter.updateProfile.
        versionBody = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(8));

        // This view covers the dialog so nothing can be clicked while a request is running. Each
        // presenter callback hides it again, but only when isAdded() holds.
        disableClickView.setVisibility(View.VISIBLE);
        presenter.uploadImage(imageMap, infoBody, versionBody);
    }

    /**
     * Copies the saved profile into the fields and splits the birth date. For "1990-05-07", split
     * gives ["1990","05","07"], so birthYear is 1990, birthMonth is 5 and birthDay is 7. A string
     * with fewer than three dash-separated parts makes date[2] throw.
     */
    private void loadSavedProfile()
    {
        LoginResponse data = preferences.getLoginResponse();

        userId = data.getUserId();
        name = data.getName();
        email = data.getEmail();
        birthdate = data.getBirthdate();
        gender = data.getGender();
        // Must run after gender is read, and it sends an update request through updateProfile.
        applyGender(gender);
        Log.d(TAG, "gender " + data.getGender());
        Log.d(TAG, "Date " + birthdate);
        String[] date = birthdate.split("-");
        birthDay = Integer.parseInt(date[2]);
        birthMonth = Integer.parseInt(date[1]);
        birthYear = Integer.parseInt(date[0]);

        Log.d(TAG, "year  " + birthYear + "day" + birthDay + "month" + birthMonth);
    }

    /**
     * DatePicker months are zero-based, so one is added back. Year 1990, monthOfYear 4 and day 7
     * give "1990-5-7", without zero padding, which is then sent at once.
     */
    private void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
    {
        birthdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        Log.d(TAG, "date picker " + birthdate);
        updateProfile();
    }

    public static EditImageProfileDialog newInstance()
    {
        return new EditImageProfileDialog();
    }

    /**
     * Uses the "GENDER" key that onActivityResult reads for request code 100.
     */
    static Intent genderResultIntent(String gender)
    {
        return new Intent().putExtra("GENDER", gender);
    }

    /**
     * Request code 100 routes the chosen gender back to onActivityResult. The tag lookup stops a
     * second sheet from opening when the icon is tapped again while one is showing.
     */
    private void showGenderPicker()
    {
        GenderListDialogFragment genderListDialogFragment = GenderListDialogFragment.newInstance();
        genderListDialogFragment.setTargetFragment(this, 100);
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("genderBottomSheet") == null) {
            genderListDialogFragment.show(requireActivity().getSupportFragmentManager(), "genderBottomSheet");
        }
    }

    /**
     * Request code 2 matches the image branches of onActivityResult, where result code 2 is a new
     * bitmap and 3 is a delete.
     */
    private void showImageChooser()
    {
        ChooseImageDialog chooseImageDialog = ChooseImageDialog.newInstance(true);
        chooseImageDialog.setStyle(0, R.style.MyAlertDialogStyle);
        chooseImageDialog.setTargetFragment(this, 2);
        // From Android O the chooser is added to the parent fragment manager; on older versions it
        // goes to this dialog's child manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getParentFragmentManager().beginTransaction().add(chooseImageDialog, "dialog choose image").commit();
        }
        else {
            getChildFragmentManager().beginTransaction().add(chooseImageDialog, "dialog choose image").commit();
        }
    }

    /**
     * Writes the bitmap to a file through FileUtils and uploads it with an info part whose delete
     * flag is false. If writing the file fails, the method returns before the click blocker is
     * shown, so no request is sent.
     */
    private void uploadProfileImage(Bitmap bm)
    {
        RequestBody imageBody;
        RequestBody versionBody;
        RequestBody infoBody;
        File compressedBitmapImageFile = null;

        Log.d(TAG, "data before encryption");
        String jsonStringEncrypted = translate(buildDeleteImageJson(false).toString());
        Log.d(TAG, "data After encryption " + jsonStringEncrypted);

        try {
            compressedBitmapImageFile = FileUtils.bitmapToFile(requireActivity(), "image profile update", bm);
        }
        catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Map<String, RequestBody> imageMap = new HashMap<>();
        imageBody = RequestBody.create(MediaType.parse("image/*"),
                compressedBitmapImageFile);

        imageMap.put("image", imageBody);

        infoBody = RequestBody.create(MediaType.parse("text/plain"),
                jsonStringEncrypted);

        versionBody = RequestBody.create(MediaType.parse("text/plain"),
                String.valueOf(8));

        disableClickView.setVisibility(View.VISIBLE);
        presenter.uploadImage(imageMap, infoBody, versionBody);
    }

    /**
     * Sends the whole profile, not only the changed field, so each call also resends name, email,
     * birth date and gender from the fields. The click blocker is shown first, and one of the
     * presenter callbacks hides it again.
     */
    private void updateProfile()
    {
        String jsonStringEncrypted;
        Log.d(TAG, "info before encryption");
        disableClickView.setVisibility(View.VISIBLE);
        // Creates the presenter if it is still null, so a call made before initViews does not fail
        // on a null presenter.
        if (presenter == null) {
            presenter = new ProfileUpdatePresenterImpl(this, new ProfileRepository());
        }
        jsonStringEncrypted = translate(buildProfileJson().toString());
        presenter.updateProfile(jsonStringEncrypted, 8);
        Log.d(TAG, "info after encryption" + jsonStringEncrypted);
    }

    /**
     * Swaps the label for its edit box. INVISIBLE keeps the label's space in the layout, and
     * placing the selection at the text length puts the cursor after the existing text.
     */
    private void showEditor(AppCompatTextView tvFake, EditText etFake, String data)
    {
        tvFake.setVisibility(View.INVISIBLE);
        etFake.setVisibility(View.VISIBLE);
        etFake.setText(data);
        etFake.setSelection(etFake.getText().length());
        etFake.setFocusable(true);
        KeyboardUtils2.showKeyboard(etFake, requireActivity());
    }

    /**
     * Copies the edit box text into name or email and back into the label, then hides the edit
     * box. It sends nothing, so callers follow it with updateProfile.
     */
    private void commitEdit(TextView tvFake, EditText etFake, boolean isName)
    {
        if (isName) {
            name = etFake.getText().toString();
        }
        else {
            email = etFake.getText().toString();
        }
        tvFake.setVisibility(View.VISIBLE);
        tvFake.setText(etFake.getText().toString());
        etFake.setVisibility(View.INVISIBLE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Enabled before the dialog is built so vector drawables in the layout can load from
        // resources on older versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // hides the title divider of the dialog
        View views = dialog.findViewById(dialog.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        // findViewById gives null when the dialog has no such divider, and the resulting
        // NullPointerException is swallowed so the dialog still opens.
        try {
            views.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        }
        catch (NullPointerException ignored) {
        }

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    protected void initViews(View rootView)
    {
        // Created here before loadSavedProfile, because applyGender calls updateProfile, which
        // uses this presenter.
        presenter = new ProfileUpdatePresenterImpl(this, new ProfileRepository());
        Glide.with(requireActivity()).asGif().load(R.drawable.loading).into(loadingSkv);
        // The saved picture is loaded only when a non-empty path is stored and the network is
        // available; otherwise both image views keep their layout defaults.
        if (preferences.getLoginResponse().getImagePath() != null && !preferences.getLoginResponse().getImagePath().equals("")) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.profile_placeholder)
                        .placeholder(R.drawable.profile_placeholder);
                // The round copy uses circle crop with a placeholder and error drawable, while the
                // background image loads the same URL without them.
                Glide.with(this).load(preferences.getLoginResponse().getImagePath()).apply(RequestOptions.circleCropTransform())
                        .apply(options).into(userProfileIv);
                Glide.with(this).load(preferences.getLoginResponse().getImagePath()).into(bgIm);
            }
        }

        // Must run before dateDp.init, since it fills birthYear, birthMonth and birthDay.
        loadSavedProfile();
        // The month is reduced by one because DatePicker months start at zero; the saved month 5
        // becomes 4.
        dateDp.init(birthYear, birthMonth - 1, birthDay, (datePicker, year, month, day) ->
                onDateSet(datePicker, year, month, day)
        );
        nameTv.setText(name);
        // An empty saved email leaves the label with its layout text.
        if (!email.isEmpty()) {
            emailTv.setText(email);
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.edit_image_profile_dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 2 && resultCode == 2) {
                // Expects the chooser to return the picture as a parcelable extra named
                // "BitmapImage".
                Bitmap bitmapImage = (Bitmap) data.getExtras().getParcelable("BitmapImage");
                // Scales to exactly 500 by 500 pixels whatever the source proportions, with
                // filtering off.
                bitmapImage = Bitmap.createScaledBitmap(bitmapImage, 500, 500, false);
                Glide.with(this).load(bitmapImage).apply(RequestOptions.circleCropTransform()).into(userProfileIv);
                Glide.with(this).load(bitmapImage).into(bgIm);
                uploadProfileImage(bitmapImage);
            }

            if (requestCode == 2 && resultCode == 3) {
                boolean deleteImage = data.getBooleanExtra("delete_image", false);
                handleImageDeleted(deleteImage);
            }

            // Any result code is accepted for the gender picker as long as data is present.
            if (requestCode == 100) {
                gender = data.getStringExtra("GENDER");
                applyGender(gender);
            }
        }
    }

    /**
     * Swaps the back button for the loading animation, so the dialog cannot be closed from the
     * back button while a request is in progress. isAdded guards against a callback that arrives
     * after the dialog has been detached.
     */
    @Override
    public void showLoading()
    {
        if (isAdded()) {
            loadingSkv.setVisibility(View.VISIBLE);
            backIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading()
    {
        if (isAdded()) {
            loadingSkv.setVisibility(View.GONE);
            backIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProfileUpdated(UserProfileResponse profileResponse)
    {
        if (isAdded()) {
            disableClickView.setVisibility(View.GONE);
        }
        Log.d(TAG, profileResponse.getMessage() + " ");
        // The session is updated even when isAdded() is false, so the server's values are kept after
        // the view is gone. The api key is replaced on every profile update.
        LoginResponse userInfo = preferences.getLoginResponse();
        userInfo.setApiKey(profileResponse.getApiKey());
        userInfo.setBirthdate(profileResponse.getBirthdate());
        userInfo.setGender(profileResponse.getGender());
        userInfo.setEmail(profileResponse.getEmail());
        userInfo.setName(profileResponse.getName());
        preferences.saveUser(userInfo);
    }

    /**
     * Only hides the click blocker and logs; name, email and the labels keep the values the user
     * entered.
     */
    @Override
    public void onError(String error)
    {
        if (isAdded()) {
            disableClickView.setVisibility(View.GONE);
        }
        Log.d(TAG, "error " + error);
    }

    /**
     * Same as onError but without logging the message.
     */
    @Override
    public void onFailure(String message)
    {
        if (isAdded()) {
            disableClickView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the new image URL into the session. Unlike onProfileUpdated, the api key is replaced
     * only when the response carries a non-empty one.
     */
    @Override
    public void onImageUploaded(ImageUploadResponse imageUploadResponse)
    {
        if (isAdded()) {
            disableClickView.setVisibility(View.GONE);
        }

        profileImageUrl = imageUploadResponse.getImageUrl();
        LoginResponse userInfo = preferences.getLoginResponse();
        userInfo.setImagePath(profileImageUrl);
        if (!TextUtils.isEmpty(imageUploadResponse.getApiKey())) {
            userInfo.setApiKey(imageUploadResponse.getApiKey());
        }
        preferences.saveUser(userInfo);
    }

    /**
     * One handler for all tappable views. An IllegalStateException from any branch, such as
     * requireActivity when the dialog is no longer attached, is swallowed and the tap does
     * nothing.
     */
    @OnClick({R.id.dlgEditImageProfile_containerBackIv, R.id.dlgEditImageProfile_userProfileCiv,
              R.id.dlgEditImageProfile_nameTv, R.id.dlgEditImageProfile_emailTv,
              R.id.dlgEditImageProfile_maleIv})
    public void onClickView(View view)
    {
        try {
            switch (view.getId()) {
                case R.id.dlgEditImageProfile_containerBackIv:
                    // The result goes straight to the target fragment with SettingsFragment's
                    // request code, carrying the current image URL and name. After that the dialog
                    // closes through dismiss().
                    getTargetFragment().onActivityResult(getTargetRequestCode(), SettingsFragment.imageRequestCode,
                            SettingsFragment.createResultIntent(profileImageUrl, name));

                    dismiss();
                    break;
                // Opens the image chooser; its result arrives in onActivityResult with request
                // code 2.
                case R.id.dlgEditImageProfile_userProfileCiv:
                    showImageChooser();
                    break;
                // Opens the inline editor filled with the current name; the edit is committed by
                // the Done key or by losing focus.
                case R.id.dlgEditImageProfile_nameTv:
                    showEditor(nameTv, nameEt, name);
                    break;
                case R.id.dlgEditImageProfile_emailTv:
                    showEditor(emailTv, emailEt, email);
                    break;
                case R.id.dlgEditImageProfile_maleIv:
                    showGenderPicker();
                    break;
            }
        }
        catch (IllegalStateException ignored) {
        }
    }

    /**
     * Clears SettingsFragment.sEnableCallerIdPrompt on API 19 and above each time this dialog
     * closes, whether by the back button or by a tap outside.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (Build.VERSION.SDK_INT >= 19) {
            SettingsFragment.sEnableCallerIdPrompt = false;
        }
    }

    /**
     * Returns true to consume Done or Enter on the name and email boxes. When actionId is not Done
     * and event is null, getKeyCode throws a NullPointerException; it is caught and logged, and
     * false is returned so the action is not consumed.
     */
    @OnEditorAction({R.id.dlgEditImageProfile_nameEt, R.id.dlgEditImageProfile_emailEt})
    boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        try {

            if (this.isAdded()) {
                if (view.getId() == R.id.dlgEditImageProfile_nameEt) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        InputMethodManager inputManager = (InputMethodManager)
                                requireActivity().getBaseContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(nameEt.getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);
                        Log.d(TAG, "edit name " + view.getText().toString());
                        commitEdit(nameTv, nameEt, true);
                        updateProfile();
                        return true;
                    }
                }
                else if (view.getId() == R.id.dlgEditImageProfile_emailEt) {
                    if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        InputMethodManager inputManager = (InputMethodManager)
                                requireActivity().getBaseContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(nameEt.getWindowToken(),
                                InputMethodManager.RESULT_UNCHANGED_SHOWN);

                        Log.d(TAG, "edit email " + view.getText().toString());
                        // An invalid email keeps the edit box open and only marks it with
                        // FontUtils.markInvalid; nothing is sent, but the key press is still
                        // consumed.
                        if (EmailValidator.isValidEmail(getActivity(), emailEt)) {

                            commitEdit(emailTv, emailEt, false);
                            updateProfile();
                        }
                        else {
                            FontUtils.markInvalid(emailEt);
                        }
                        return true;
                    }
                }
            }
        }
        catch (NullPointerException ignored) {
            Log.e(TAG, "Attempt to invoke virtual method 'int android.view.KeyEvent" +
                    ".getKeyCode()' on a null object reference");
        }
        return false;
    }

    /**
     * Leaving either edit box commits the same way the Done key does, so a change is saved even
     * when the user taps elsewhere. For the email box the same validation applies, and an invalid
     * address is only marked.
     */
    @OnFocusChange({R.id.dlgEditImageProfile_nameEt, R.id.dlgEditImageProfile_emailEt})
    public void onFocusChangeView(View view, boolean hasFocus)
    {
        switch (view.getId()) {
            case R.id.dlgEditImageProfile_nameEt:
                if (!hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            requireActivity().getBaseContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(nameEt.getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    commitEdit(nameTv, nameEt, true);

                    updateProfile();
                }
                break;
            case R.id.dlgEditImageProfile_emailEt:
                if (!hasFocus) {
                    InputMethodManager inputManager = (InputMethodManager)
                            requireActivity().getBaseContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(nameEt.getWindowToken(),
                            InputMethodManager.RESULT_UNCHANGED_SHOWN);

                    if (EmailValidator.isValidEmail(getActivity(), emailEt)) {

                        commitEdit(emailTv, emailEt, false);
                        updateProfile();
                    }
                    else {
                        FontUtils.markInvalid(emailEt);
                    }
                }
                break;
        }
    }

    /**
     * Sets the window to fill the screen and centers it before super.onResume, so the dialog shows
     * full screen each time it resumes.
     */
    @Override
    public void onResume()
    {
        //set full screen dialog
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        window.setLayout(MATCH_PARENT, MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    /**
     * Typefaces come from the base class helpers and are reapplied on each start, after
     * super.onStart has run.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        nameTv.setTypeface(getBoldTypeface());
        nameEt.setTypeface(getRegularTypeface());
        emailTv.setTypeface(getBoldTypeface());
        emailEt.setTypeface(getRegularTypeface());
        dateTv.setTypeface(getRegularTypeface());
    }

}
