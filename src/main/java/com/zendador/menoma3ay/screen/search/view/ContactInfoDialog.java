/*
 * Shows a full-screen action sheet for one contact, built from the name, phone and country passed
 * to newInstance. initViews reads those arguments and greys out the WhatsApp row when neither
 * WhatsApp app is installed; onStart then applies fonts and the window layout. Taps on the action
 * rows arrive in onClickView, which searches by name, dials, opens the copy menu, saves the
 * contact, opens WhatsApp or starts the block-number screen. The copy menu is built once and its
 * picks return through onItemClick, while onRequestPermissionsResult retries dialing or saving
 * after the user answers a permission prompt.
 */
package com.zendador.menoma3ay.screen.search.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.data.local.AppPreferences;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.home.HomeActivity;
import com.zendador.menoma3ay.screen.services.view.ServiceActivity;
import com.zendador.menoma3ay.utils.views.DialogConstants;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import com.google.i18n.phonenumbers.Phonenumber;
import com.zendador.menoma3ay.utils.ConnectivityChecker;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.WhatsAppHelper;
import com.zendador.menoma3ay.utils.PhoneParser;
import com.zendador.menoma3ay.utils.ToastUtils;

public class ContactInfoDialog extends BaseDialogFragment implements
        OnMenuItemClickListener<PowerMenuItem> {
    /**
     * Created in onCreate and used by onClickView to check the call and contacts permissions
     * before dialing or saving.
     */
    private ConnectivityChecker connectivityChecker;

    @BindView(R.id.dlgContactInfo_nameTv)
    AppCompatTextView nameTv;

    @BindView(R.id.ivCopy)
    AppCompatImageView ivCopy;

    @BindView(R.id.dlgContactInfo_searchTv)
    AppCompatTextView dlgContactInfo_searchTv;

    @BindView(R.id.dlgContactInfo_callTv)
    AppCompatTextView dlgContactInfo_callTv;

    @BindView(R.id.dlgContactInfo_copyTv)
    AppCompatTextView dlgContactInfo_copyTv;

    @BindView(R.id.dlgContactInfo_saveContactTv)
    AppCompatTextView dlgContactInfo_saveContactTv;

    @BindView(R.id.dlgContactInfo_whatsappTv)
    AppCompatTextView dlgContactInfo_whatsappTv;

    @BindView(R.id.dlgContactInfo_hideNumberTv)
    AppCompatTextView dlgContactInfo_hideNumberTv;

    @BindView(R.id.dlgContactInfo_infoTv)
    AppCompatTextView dlgContactInfo_infoTv;

    @BindView(R.id.layWhatsApp)
    LinearLayoutCompat layWhatsApp;

    /**
     * Filled from the arguments by readArguments; the empty defaults hold only until initViews
     * runs, and a key missing from the arguments sets null.
     */
    private String phone = "";
    private String country = "";
    private String name = "";
    /**
     * Copy menu, built on first use by showCopyMenu and reused afterwards; onItemClick dismisses
     * it.
     */
    private PowerMenu powerMenu;


    private void saveToContacts() {
        try {
            if (isAdded()) {
                // contactExists is checked first, so an existing number only gets a message
                // instead of a second entry. An IllegalStateException is shown to the user as its
                // message.
                if (FontUtils.contactExists(getActivity(), phone)) {
                    showMessage(getString(R.string.contact_exist));
                } else {
                    FontUtils.addContact(requireActivity(), phone, name, country, getString(R.string.note));
                }
            }
        } catch (IllegalStateException e) {
            showMessage(e.getMessage());
        }

    }

    @SuppressLint("StringFormatInvalid")
    private void copyText(String label, String text) {
        FontUtils.copyToClipboard(requireActivity(), label, text);
        // The copied text, preceded by two spaces, fills the format placeholder of the copied
        // string.
        ToastUtils.show(getActivity(), String.format(getActivity().getString(R.string.copied), "  " + text), DialogConstants.TYPE_INFO);

    }

    private void readArguments() {
        // requireArguments throws when the dialog has no arguments, so the next two lines can call
        // getArguments without a check; the Strings that newInstance stored with putSerializable
        // come back through getString.
        phone = requireArguments().getString("phone");
        country = getArguments().getString("country");
        name = getArguments().getString("name");
    }

    private void blockNumber() {
        // Opens the service screen in block-number mode with showOffer 0; this dialog stays open.
        requireActivity().startActivity(new Intent(getActivity(), ServiceActivity.class)
                .putExtra("TYPE", "blockNumber")
                .putExtra("showOffer", 0));
    }

    public static ContactInfoDialog newInstance(String name, String phone, String country) {
        ContactInfoDialog f = new ContactInfoDialog();
        // The values go into the fragment's arguments Bundle so they survive the fragment being
        // recreated, and readArguments reads them back.
        f.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle args = new Bundle();
        args.putSerializable("name", name);
        args.putSerializable("phone", phone);
        args.putSerializable("country", country);
        f.setArguments(args);
        return f;
    }


    private void openWhatsApp() {
        if (!isAdded()) return;
        // Parses the stored number with the country as its region and rebuilds it as a plus, the
        // country code and the national number. For example, code 20 and national number
        // 1001234567 give +201001234567. The local phone hides the field, which keeps its original
        // form.
        Phonenumber.PhoneNumber numberObject = PhoneParser.getInstance().parse(phone, country);
        int code = numberObject.getCountryCode();
        long nationalNo = numberObject.getNationalNumber();
        String phone = "+" + code + nationalNo;
        WhatsAppHelper.openChat(getContext(), phone);
    }

    private void showCopyMenu(View view) {
        PowerMenu menu = powerMenu;
        if (menu == null) {
            // Item ids 0 and 1 match the positions that onItemClick switches on: 0 copies the name
            // and 1 copies the number.
            menu = new PowerMenu.Builder(requireContext())
                    .addItem(0, new PowerMenuItem(getString(R.string.copy_name), false))
                    .addItem(1, new PowerMenuItem(getString(R.string.copy_number), false))
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create(getBoldTypeface(), Typeface.NORMAL))
                    .setSelectedTextColor(Color.WHITE)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                    .setOnMenuItemClickListener(this).build();
            powerMenu = menu;
        }
        // Anchors the menu to the view passed in, which is the copy icon when called from
        // onClickView.
        menu.showAsDropDown(view);

    }

    protected void showMessage(String message) {
        // Shows a message through DialogConstants with the default duration and position; it is
        // used for the contact-exists notice and for save errors.
        new DialogConstants.Builder(getActivity(), message, DialogConstants.DEFAULT_DURATION,
                DialogConstants.TYPE_INFO, DialogConstants.DEFAULT_POSITION).show();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The window setup matches the country dialog: full screen, transparent, cancelable, login
        // response read into presenter, and the title divider recoloured when it exists. Unlike
        // that dialog, the animation here does not depend on the locale.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        preferences = new AppPreferences(requireActivity());
        presenter = preferences.getLoginResponse();
        // When no title divider exists, divider is null, and the caught NullPointerException lets
        // creation go on.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    protected void initViews(View v) {
        readArguments();
        nameTv.setText(name);
        // Only when neither WhatsApp nor WhatsApp Business is installed is the row faded to half
        // opacity and disabled, so a tap on it does not reach onClickView.
        if (!WhatsAppHelper.isWhatsAppInstalled(requireContext())
                && !WhatsAppHelper.isWhatsAppBusinessInstalled(requireContext())) {
            layWhatsApp.setAlpha(0.5f);
            layWhatsApp.setEnabled(false);
            layWhatsApp.setFocusable(false);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.contact_info_dialog;
    }

    @Override
    public void onItemClick(int position, PowerMenuItem item) {
        switch (position) {
            case 0:
                copyText(name, name);
                break;
            case 1:
                copyText(phone, phone);
                break;
            default:
                break;
        }
        powerMenu.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityChecker = new ConnectivityChecker(getActivity());

    }

    /**
     * Tapping the root area outside the action rows closes the dialog.
     */
    @OnClick(R.id.contact_info_root)
    public void onClick(View view) {
        dismiss();
    }

    @OnClick({R.id.layWhatsApp,
            R.id.laySearchName,
            R.id.layCall,
            R.id.layCopy,
            R.id.laySaveToContact,
            R.id.layhideNumber})
    public void onClickView(View view) {
        // An IllegalStateException from any branch, such as requireActivity after the dialog is
        // detached, is caught and the tap is dropped.
        try {
            switch (view.getId()) {
                case R.id.layWhatsApp:
                    openWhatsApp();
                    break;
                case R.id.laySearchName:
                    // Inside HomeActivity the name goes to the more-names close callback if one is
                    // set, then to the home action listener, and to the search fragment's listener
                    // only when that fragment exists and is visible.
                    if (getActivity() instanceof HomeActivity) {
                        if (ContactMoreNamesDialog.closeCallback != null) {
                            ContactMoreNamesDialog.closeCallback.onResult(name);
                        }
                        // HomeActivity.homeActionListener must be non-null here. Unlike
                        // ContactMoreNamesDialog.closeCallback, it is not checked.
                        HomeActivity.homeActionListener.onSearch(name);
                        Fragment searchFragment = (SearchFragment) getActivity().getSupportFragmentManager()
                                .findFragmentByTag("searchFragment");
                        if (searchFragment != null && searchFragment.isVisible()) {
                            SearchFragment.searchListener.onSearch(name);
                        }
                    } else {
                        // Outside HomeActivity, when SearchActivity.isVisible is false, a
                        // SearchActivity is started with the name, and the break skips dismiss, so
                        // this dialog stays open. Otherwise the name goes to the visible
                        // SearchActivity's suggestion listener.
                        if (!SearchActivity.isVisible) {
                            startActivity(new Intent(getActivity(), SearchActivity.class)
                                    .putExtra("name", name));
                            break;
                        } else {
                            if (ContactMoreNamesDialog.closeCallback != null) {
                                ContactMoreNamesDialog.closeCallback.onResult(name);
                            }
                            SearchActivity.suggestionListener.onSearch(name);
                        }
                    }
                    // Reached from the HomeActivity path and from the visible-SearchActivity path.
                    dismiss();
                    break;
                case R.id.layCall:
                    // Dialing happens only when checkCallPermission returns true. With an empty
                    // country the raw number is dialed; otherwise dialNumberWithCountry also gets
                    // the country.
                    if (connectivityChecker.checkCallPermission(getActivity())) {
                        if (country.isEmpty()) {
                            FontUtils.dialNumber(getActivity(), phone);
                        } else {
                            FontUtils.dialNumberWithCountry(getActivity(), phone, country);
                        }
                    }
                    break;
                case R.id.layCopy:
                    // The menu anchors to the copy icon, not to the row that was tapped.
                    showCopyMenu(ivCopy);
                    break;
                case R.id.laySaveToContact:
                    //If app have contact Permissions , save contact
                    if (connectivityChecker.checkContactsPermission(getActivity())) {
                        saveToContacts();
                    }
                    break;
                case R.id.layhideNumber:
                    blockNumber();
                    break;

            }
        } catch (IllegalStateException ed) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 dials with the country and code 2 saves the contact, each only when the
        // result array is non-empty and the checked entry equals PERMISSION_GRANTED, which is 0.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    FontUtils.dialNumberWithCountry(getActivity(), phone, country);

                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[1] == 0) {
                    saveToContacts();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arabic names use font type 0 and other names type 1; every action label gets the bold
        // typeface.
        int nameFontType = FontUtils.isArabicText(name) ? 0 : 1;
        nameTv.setTypeface(FontUtils.getTypeface(nameFontType));
        dlgContactInfo_searchTv.setTypeface(getBoldTypeface());
        dlgContactInfo_callTv.setTypeface(getBoldTypeface());
        dlgContactInfo_copyTv.setTypeface(getBoldTypeface());
        dlgContactInfo_saveContactTv.setTypeface(getBoldTypeface());
        dlgContactInfo_whatsappTv.setTypeface(getBoldTypeface());
        dlgContactInfo_hideNumberTv.setTypeface(getBoldTypeface());
        dlgContactInfo_infoTv.setTypeface(getBoldTypeface());

        // Width and height are both MATCH_PARENT, so the window fills the screen with its content
        // centred.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        int width;
        int height;

        Point size = new Point();

        WindowManager w = window.getWindowManager();

        w.getDefaultDisplay().getSize(size);

        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

    }
}
