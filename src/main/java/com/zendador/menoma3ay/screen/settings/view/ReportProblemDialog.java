/*
 * Lets the user pick a feedback category and passes it back to the target fragment. newInstance
 * applies a dialog style, onCreateDialog makes the window transparent, cancelable by an outside
 * touch and animated, onResume sizes it to 80% of the screen's width and half its height, and
 * onStart sets typefaces. A click maps the pressed card to a category label and sends it to the
 * target's onActivityResult with result code 20 through ContactUsDialog.buildFeedbackTypeIntent,
 * then dismisses.
 */
package com.zendador.menoma3ay.screen.settings.view;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;

public class ReportProblemDialog extends BaseDialogFragment {
    /**
     * Holds the last chosen category label and survives between clicks; an id matching no case
     * leaves it as it was, and that value is still sent.
     */
    private String TAG = "";
    @BindView(R.id.dlgReport_descriptionTv)
    AppCompatTextView dlgReport_descriptionTv;

    @BindView(R.id.dlgReport_somethingTv)
    AppCompatTextView somethingTV;
    @BindView(R.id.dlgReport_spamTv)
    AppCompatTextView spamTV;

    @BindView(R.id.dlgReport_FeedbackTv)
    AppCompatTextView generaLFeedback;
    @BindView(R.id.dlgReport_cancelTv)
    AppCompatTextView cancelTV;

    @BindView(R.id.dlgReport_titleTv)
    AppCompatTextView dlgReport_titleTv;

    public static ReportProblemDialog newInstance() {
        ReportProblemDialog fragment = new ReportProblemDialog();

        // Set before the dialog exists so onCreateDialog builds it with MyAlertDialogStyle.
        fragment.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(  Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Colour 0 is fully transparent, so only the layout's own views are drawn.
        Drawable colorDrawable = new ColorDrawable(0);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Looks up the framework's title divider by name at run time; getIdentifier returns 0 when
        // no such id exists.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // the title divider may be absent
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }


    @Override
    protected void initViews(View view) {
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.report_problem_dialog;
    }


    @OnClick
    public void onClickView( View view) {
        // IllegalStateException from dismiss() or from fragment lookups after detaching is
        // swallowed, so a late click has no effect.
        try {
            switch (view.getId()) {
                case R.id.dlgReport_feedbackCv:
                    TAG = "General Feedback";
                    break;
                case R.id.dlgReport_somethingCv:
                    TAG = "Something Isn't Working";
                    break;
                case R.id.dlgReport_spamCv:
                    TAG = "Spam or Abuse";
                    break;
            }

            getTargetFragment().onActivityResult(getTargetRequestCode(), 20, ContactUsDialog.buildFeedbackTypeIntent(TAG));
            dismiss();
        } catch (IllegalStateException er) {
        }
    }

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // With a 1080 by 1920 display this gives 864 by 960 pixels, replacing the MATCH_PARENT
        // layout set in onCreateDialog.
        window.setLayout((int) (width * 0.8), (int) (height * 0.5));
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        dlgReport_descriptionTv.setTypeface(getBoldTypeface());
        somethingTV.setTypeface(getRegularTypeface());
        spamTV.setTypeface(getRegularTypeface());
        generaLFeedback.setTypeface(getRegularTypeface());
        cancelTV.setTypeface(getRegularTypeface());
        dlgReport_titleTv.setTypeface(getRegularTypeface());

    }
}
