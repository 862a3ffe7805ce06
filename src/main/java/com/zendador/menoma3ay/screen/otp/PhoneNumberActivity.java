/*
 * Collects a phone number for the OTP step. The country picker is first set from a country code
 * passed in the launching intent, and the keyboard is raised shortly after the views are set up.
 * On Continue, the typed text is parsed against the picker's selected calling code. An empty entry
 * is highlighted and the keyboard reopened; an entry that fails validation gets an inline error; a
 * valid one is sent to OtpActivity as a single "+"-prefixed string, and this screen then finishes.
 * The parent's toolbar, back-arrow, keyboard-hiding and full-screen hooks all return false here.
 */
package com.zendador.menoma3ay.screen.otp;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

import java.util.Objects;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils;
import com.zendador.menoma3ay.utils.ParsedPhoneNumber;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;

public class PhoneNumberActivity extends ParentActivity {
    /**
     * Intent extra key read by setCountryFromIntent; its value is upper-cased before it reaches
     * the picker, so a caller may pass either "eg" or "EG".
     */
    public static String EXTRA_COUNTRY_CODE = "bundle_country_code";
    public static String TAG = "PhoneNumberActivity";
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvEnterYourPhone)
    AppCompatTextView tvEnterYourPhone;
    @BindView(R.id.etPhoneNumber)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.btnContinue)
    AppCompatButton btnContinue;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    /**
     * The extra must be present, since its value is dereferenced by toUpperCase with no null
     * check; launching without it throws here.
     */
    private void setCountryFromIntent() {

        String countryCode = getIntent().getStringExtra(EXTRA_COUNTRY_CODE);

        Log.d(TAG, "countryCode: " + countryCode);

        ccp.setCountryForNameCode(countryCode.toUpperCase());

    }


    /**
     * The Handler is bound to the current thread's looper, so the keyboard request runs 50 ms
     * later on a later turn of that loop instead of immediately.
     */
    private void showKeyboardDelayed() {
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        KeyboardUtils.showKeyboard(PhoneNumberActivity.this, etPhoneNumber);
                    }
                }, 50);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_phone_number2;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected boolean showBackArrow() {
        return false;
    }


    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        // ccp must already be bound by this point; the picker dialog's own keyboard auto-popup is
        // turned off before the intent's country is applied.
        showKeyboardDelayed();
        ccp.setDialogKeyboardAutoPopup(false);
        setCountryFromIntent();
    }


    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Fonts are reapplied on every start: the parent's primary face goes to the title, the prompt
     * and the button, and the secondary face goes to the input.
     */
    @Override
    public void onStart() {
        super.onStart();
        tvTitle.setTypeface(getPrimaryTypeface());
        btnContinue.setTypeface(getPrimaryTypeface());
        tvEnterYourPhone.setTypeface(getPrimaryTypeface());
        etPhoneNumber.setTypeface(getSecondaryTypeface());
    }

    @OnClick({R.id.ivBack, R.id.btnContinue})
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btnContinue) {

                // requireNonNull throws if the field has no Editable; trimming means a field
                // holding only spaces counts as empty below.
                String phoneNumber = Objects.requireNonNull(etPhoneNumber.getText()).toString().trim();

                // parse is called before the empty check, but its result is only consulted once
                // the text is known to be non-empty.
                ParsedPhoneNumber parsedPhoneNumber = PhoneCodeUtils.parse(phoneNumber, ccp.getSelectedCountryCode());
                if (phoneNumber.isEmpty()) {
                    FontUtils.highlightEmptyField(etPhoneNumber);
                    showKeyboardDelayed();
                    return;
                }
                if (!parsedPhoneNumber.isValid()) {
                    etPhoneNumber.setError(getString(R.string.invalid_phone_number));
                    return;
                }

                Intent intent = new Intent(PhoneNumberActivity.this, OtpActivity.class);

                // FLAG_ACTIVITY_FORWARD_RESULT hands any result this activity's caller expects on
                // to OtpActivity, which matters because this activity finishes straight after.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                // For example, calling code 20 and parsed number 1001234567 become
                // "+201001234567".
                intent.putExtra(OtpActivity.EXTRA_PHONE_NUMBER, "+" + parsedPhoneNumber.getCountryCode() + parsedPhoneNumber.getNumber());
                startActivity(intent);
                finish();
            } else if (id == R.id.ivBack) {
                onBackPressed();
            }
        } catch (IllegalStateException ignored) {

        }
    }
}
