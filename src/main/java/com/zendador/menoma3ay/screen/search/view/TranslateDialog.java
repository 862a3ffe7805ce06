/*
 * Full-screen dialog that lists languages from three parallel string-array resources and reports
 * the chosen one to a LanguageSelectListener. newInstance stores the caller's listener. initViews
 * builds the list and wires a LanguageAdapter whose row selections come back to this dialog's
 * onLanguageSelected, which closes the dialog and forwards the item. onCreateDialog sets the
 * window size, background and animation, and onStart reapplies the full-screen size and the fonts
 * before the dialog is shown.
 */
package com.zendador.menoma3ay.screen.search.view;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.contacts.model.items.LanguageItem;
import com.zendador.menoma3ay.screen.search.adapter.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TranslateDialog extends BaseDialogFragment implements LanguageSelectListener {

    @BindView(R.id.dlgTranslate_languageRv) RecyclerView languageRv;
    @BindView(R.id.dlgTranslate_translateTv) AppCompatTextView dlgTranslate_translateTv;
    @BindView(R.id.dlgTranslate_coastTranslateTv) AppCompatTextView dlgTranslate_coastTranslateTv;


    /**
     * Held by this instance only, so it is not kept after the dialog is destroyed.
     */
    private LanguageSelectListener listener;
    /**
     * Filled by buildLanguageItems and handed to the adapter; it is created as an ArrayList, so
     * the cast on return succeeds.
     */
    private List<LanguageItem> languageItems = new ArrayList<>();

    private ArrayList<LanguageItem> buildLanguageItems()
    {
        // The three arrays are read in step by index, with the English names setting the count; if
        // another array is shorter, this throws ArrayIndexOutOfBoundsException. With three English
        // names, items 0 to 2 each combine name i with country name i and code i.
        String[] languageNameEnglish = getResources().getStringArray(R.array.language_name_english);
        String[] languageNameCountry = getResources().getStringArray(R.array.language_name_country);
        String[] languageCode = getResources().getStringArray(R.array.language_country_code);
        for (int i = 0; i < languageNameEnglish.length; i++)
        {
            LanguageItem languageItem = new LanguageItem(languageNameEnglish[i], languageNameCountry[i], languageCode[i]);
            languageItems.add(languageItem);
        }
        
        return (ArrayList<LanguageItem>) languageItems;
    }

    public static TranslateDialog newInstance(LanguageSelectListener listener)
    {
        TranslateDialog translateDialog = new TranslateDialog();
        // setStyle must run before the dialog is created, which is why the theme is applied here
        // rather than in onCreateDialog.
        translateDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyAlertDialogStyle);
        translateDialog.listener = listener;
        return translateDialog;
    }

    private void setupLanguageList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a relayout.
        languageRv.setHasFixedSize(true);
        languageRv.setLayoutManager(layoutManager);
        LanguageAdapter languageAdapter = new LanguageAdapter(getActivity(), buildLanguageItems(), R.layout.row_item_translate);
        // Row taps reach onLanguageSelected below because this dialog is the adapter's listener.
        languageAdapter.setListener(this);
        languageRv.setAdapter(languageAdapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // MATCH_PARENT in both directions, with a transparent background, lets the layout fill the
        // screen.
        requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);


        // Make the title divider transparent
        View view = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        try {
            view.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
        }

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    protected void initViews(View rootView) {
        // setupLanguageList reads languageRv, so it fails if that field is still null.
        setupLanguageList();
    }

    @Override
    public void onLanguageSelected(LanguageItem languageItem) {
        // dismiss is requested before the caller hears of the choice, so the callback runs while
        // the dialog is already closing.
        dismiss();
        // listener is set only by newInstance, so a recreated dialog has none.
        if (listener != null) {
            listener.onLanguageSelected(languageItem);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.translate_dialog;
    }

    @OnClick()
    public void onClickView(View v) {
        try {
            // Only the root layout's id closes the dialog; any other id passes through the switch
            // untouched.
            switch (v.getId())
            {
                case R.id.dlgTranslate_rootCl:
                    dismiss();
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onStart() {
        dlgTranslate_translateTv.setTypeface(getRegularTypeface());
        dlgTranslate_coastTranslateTv.setTypeface(getRegularTypeface());
        Dialog dialog = getDialog();
        Window window = requireNonNull(dialog).getWindow();
        Point size = new Point();

        requireNonNull(window).getWindowManager().getDefaultDisplay().getSize(size);

        // Set before super.onStart, which is where DialogFragment shows the dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

}
