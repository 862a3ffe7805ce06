/*
 * Shows a bottom sheet offering male or female and reports the choice to the fragment set as its
 * target. Typefaces are picked in onCreate by locale, the layout is inflated and bound in
 * onCreateView, the fonts are applied in onStart once the bound views exist, and onDetach releases
 * the binding. A click on either button calls the target's onActivityResult with the target
 * request code, result code 100 and the intent from EditImageProfileDialog.genderResultIntent,
 * then closes the sheet; cancel only closes it.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zendador.menoma3ay.R;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.LocaleUtils;

public class GenderListDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.dlgGender_maleBtn)
    AppCompatButton maleBtn;
    @BindView(R.id.dlgGender_femaleBtn)
    AppCompatButton femaleBtn;

    @BindView(R.id.dlgGender_cancelTv)
    AppCompatTextView dlgGender_cancelTv;

    private Unbinder unbinder;
    private Typeface cancelTypeface, buttonTypeface;
    /**
     * The caller must have set a target fragment, because the result is delivered straight to its
     * onActivityResult before the sheet is dismissed.
     */
    private void returnGender(String gender){
        getTargetFragment().onActivityResult(getTargetRequestCode(),100,EditImageProfileDialog.genderResultIntent(gender));
        dismiss();
    }
    public static GenderListDialogFragment newInstance() {
        GenderListDialogFragment fragment = new GenderListDialogFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(   Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // transparent bottom sheet container
        View view = (View) requireView().getParent();
        // requireView() is valid because onCreateView ran before this callback; the change applies
        // to the container that wraps the inflated layout.
        view.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FontUtils is initialised before any typeface is read; an Arabic locale picks one pair of
        // indices and every other language the other pair.
        FontUtils.init(requireActivity());
        if (LocaleUtils.getLocale(requireContext()).getLanguage().equals("ar")) {
            cancelTypeface = FontUtils.getTypeface(3);
            buttonTypeface = FontUtils.getTypeface(1);
        } else {
            cancelTypeface = FontUtils.getTypeface(0);
            buttonTypeface = FontUtils.getTypeface(2);
        }
    }

    @Override
    public View onCreateView(  LayoutInflater inflater,   ViewGroup container,   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gender_list_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the bound fields and click listeners; unbind throws if it already ran, so this
        // must be the only place the binding is released.
        unbinder.unbind();
    }


    @OnClick
    public void onClickView(View view) {
        // IllegalStateException, such as dismiss() throws when its commit comes after the state
        // was saved, is swallowed so a late click does nothing.
        try {
            // The ids are those the binding attached listeners to: the two buttons and the cancel
            // container.
            switch (view.getId()) {
                case R.id.dlgGender_maleBtn:
                    returnGender("M");
                    break;
                case R.id.dlgGender_femaleBtn:
                    returnGender("F");

                    break;
                case R.id.dlgGender_cancelCv:
                    dismiss();
                    break;
            }
        } catch (IllegalStateException er) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because by then the views are bound and the typefaces chosen in
        // onCreate.
        dlgGender_cancelTv.setTypeface(cancelTypeface);
        maleBtn.setTypeface(buttonTypeface);
        femaleBtn.setTypeface(buttonTypeface);
    }
}
