/*
 * Shows a full-screen, transparent dialog with one button per social network plus a cancel button,
 * after hiding each network button whose BroadcastKeys flag is true. onClickView maps the clicked
 * button to a drawable and its label and stores the drawable in selectedSocialIcon. It then calls
 * openSocialIdDialog, which reads that field, shows SocialIdDialog and dismisses this dialog.
 * Window layout is applied both in onCreateDialog and again in onStart before the dialog is shown,
 * and onResume reapplies the fonts on every resume.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.application.constants.BroadcastKeys;
import com.zendador.menoma3ay.base.BaseDialogFragment;

/**
 * Lists the social networks. Picking one opens SocialIdDialog with that button's label and icon,
 * and the cancel button only calls dismiss().
 */
public class SelectAccountTypeDialog extends BaseDialogFragment {
    /**
     * Holds the drawable id of the last clicked network; it stays 0 until a network button is
     * pressed. openSocialIdDialog reads it right after onClickView sets it.
     */
    private int selectedSocialIcon;

    @BindView(R.id.dlgSelectAccountType_facebookBtn)
    AppCompatButton facebookBtn;
    @BindView(R.id.dlgSelectAccountType_instagramBtn)
    AppCompatButton instagramBtn;
    @BindView(R.id.dlgSelectAccountType_snapchatBtn)
    AppCompatButton snapChatBtn;
    @BindView(R.id.dlgSelectAccountType_twitterBtn)
    AppCompatButton twitterBtn;
    @BindView(R.id.dlgSelectAccountType_youtubeBtn)
    AppCompatButton youtubeBtn;
    @BindView(R.id.dlgSelectAccountType_cancelBtn)
    AppCompatButton cancelBtn;
    @BindView(R.id.selectTpeTV)
    AppCompatTextView selectTpeTV;
    @BindView(R.id.chooseTV)
    AppCompatTextView chooseTV;

    /**
     * The style is set before the dialog is created so it takes effect, and the social value
     * travels in the arguments under "KEY_SOCIAL" so it survives re-creation of the fragment.
     */
    public static SelectAccountTypeDialog newInstance(String social) {
        SelectAccountTypeDialog frag = new SelectAccountTypeDialog();
        frag.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle args = new Bundle();
        args.putString("KEY_SOCIAL", social);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This switch is process-wide in AppCompat, so it turns on vector loading from resources
        // for every later inflation too, not just this dialog.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // MATCH_PARENT on both axes plus a transparent background means only the layout's own
        // drawing is visible, over the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // If the platform has no "android:id/titleDivider", getIdentifier returns 0 and
        // findViewById returns null; setBackgroundColor then throws NullPointerException, which
        // the catch drops.
        View titleDividerId = dialog.findViewById(dialog.getContext().getResources().
                getIdentifier("android:id/titleDivider", null, null));
        try {
            titleDividerId.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // ignore
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    protected void initViews(View rootView) {
        // requireArguments() throws IllegalStateException when the fragment was built without
        // newInstance and so has no arguments.
        setupButtons(requireArguments().getString("KEY_SOCIAL"));
    }

    private void setupButtons(String social) {
        hideDisabledSocialButtons();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_accout_type_dialog;
    }

    // Hides the buttons of social networks switched off in the app configuration
    private void hideDisabledSocialButtons() {
        // A true flag hides its button with GONE, so the remaining buttons close the gap; a false
        // flag leaves the visibility from the layout.
        if (BroadcastKeys.facebookSelected) {
            facebookBtn.setVisibility(View.GONE);
        }
        if (BroadcastKeys.twitterSelected) {
            twitterBtn.setVisibility(View.GONE);
        }
        if (BroadcastKeys.instagramSelected) {
            instagramBtn.setVisibility(View.GONE);
        }
        if (BroadcastKeys.snapchatSelected) {
            snapChatBtn.setVisibility(View.GONE);
        }
        if (BroadcastKeys.youtubeSelected) {
            youtubeBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.dlgSelectAccountType_facebookBtn, R.id.dlgSelectAccountType_instagramBtn,
            R.id.dlgSelectAccountType_snapchatBtn, R.id.dlgSelectAccountType_twitterBtn,
            R.id.dlgSelectAccountType_youtubeBtn, R.id.dlgSelectAccountType_cancelBtn})
    public void onClickView(View v) {
        // Committing a transaction or dismissing after the state is saved throws
        // IllegalStateException; the catch drops it, so such a click simply has no further effect.
        try {
            // socialName stays null for the cancel button, so only the five network buttons reach
            // openSocialIdDialog. For example, pressing the Twitter button stores
            // R.drawable.twitter and that button's text.
            String socialName = null;
            switch (v.getId()) {
                case R.id.dlgSelectAccountType_facebookBtn:
                    selectedSocialIcon = R.drawable.facebook;
                    socialName = facebookBtn.getText().toString();
                    break;
                case R.id.dlgSelectAccountType_instagramBtn:
                    selectedSocialIcon = R.drawable.instagram;
                    socialName = instagramBtn.getText().toString();
                    break;
                case R.id.dlgSelectAccountType_snapchatBtn:
                    selectedSocialIcon = R.drawable.snapchat;
                    socialName = snapChatBtn.getText().toString();
                    break;
                case R.id.dlgSelectAccountType_twitterBtn:
                    selectedSocialIcon = R.drawable.twitter;
                    socialName = twitterBtn.getText().toString();
                    break;
                case R.id.dlgSelectAccountType_youtubeBtn:
                    selectedSocialIcon = R.drawable.youtube;
                    socialName = youtubeBtn.getText().toString();
                    break;
                case R.id.dlgSelectAccountType_cancelBtn:
                    dismiss();
                    break;
            }
            if (socialName != null) {
                openSocialIdDialog(socialName);
            }
        }catch (IllegalStateException e){}
    }

    private void openSocialIdDialog(String socialName) {
        // The new dialog is added to the parent fragment manager, not this fragment's child
        // manager, so it stays on screen after the dismiss() below removes this dialog.
        SocialIdDialog socialIdDialog = SocialIdDialog.newInstance(socialName, selectedSocialIcon);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getParentFragmentManager().beginTransaction().add(socialIdDialog, "dialogSocialId").commit();
        } else {
            getParentFragmentManager().beginTransaction().add(socialIdDialog, "dialogSocialId").commit();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        // Layout and gravity are set before super.onStart() shows the window, so the full-screen
        // size holds each time the dialog starts.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fonts are applied on every resume and come from the base class, so the title label gets
        // the bold face and the other views the regular one.
        facebookBtn.setTypeface(getRegularTypeface());
        instagramBtn.setTypeface(getRegularTypeface());
        snapChatBtn.setTypeface(getRegularTypeface());
        twitterBtn.setTypeface(getRegularTypeface());
        youtubeBtn.setTypeface(getRegularTypeface());
        cancelBtn.setTypeface(getRegularTypeface());
        selectTpeTV.setTypeface(getRegularTypeface());
        chooseTV.setTypeface(getBoldTypeface());
    }

}
