/*
 * Runs Firebase phone-number verification for the number passed in the intent. On start it
 * requests an SMS code and switches among three panels: loading, error and code entry. A code
 * arrives either from OtpView completion, the Continue button, or Firebase's automatic
 * verification, and is used to sign in. After sign-in it fetches a fresh ID token and returns it
 * to the caller with result code 999 before finishing. verificationId and resendToken are set only
 * in onCodeSent, and they decide whether codes are accepted and how resend and try-again behave. A
 * 60-second countdown keeps the resend button disabled after each send.
 */
package com.zendador.menoma3ay.screen.otp;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.ParentActivity;
import com.zendador.menoma3ay.screen.login.view.LoginActivity;

import com.zendador.menoma3ay.utils.KeyboardUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OtpActivity extends ParentActivity implements OnOtpCompletionListener {
    /**
     * Key of the intent extra that carries the number to verify; readPhoneNumber passes its value
     * to Firebase unchanged.
     */
    public static String EXTRA_PHONE_NUMBER = "bundle_phone_number";
    public static String TAG = "OtpActivity";
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvPhone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tvEnterTheKey)
    AppCompatTextView tvEnterTheKey;
    @BindView(R.id.btnResend)
    AppCompatButton btnResend;
    @BindView(R.id.btnContinue)
    AppCompatButton btnContinue;
    @BindView(R.id.otpView)
    OtpView otpView;
    @BindView(R.id.consError)
    ConstraintLayout consError;
    @BindView(R.id.consLoading)
    ConstraintLayout consLoading;
    @BindView(R.id.consContent)
    ConstraintLayout consContent;
    @BindView(R.id.btnTryAgain)
    AppCompatButton btnTryAgain;
    @BindView(R.id.tvErrorMessage)
    AppCompatTextView tvErrorMessage;
    @BindView(R.id.tvLoadingText)
    AppCompatTextView tvLoadingText;
    @BindView(R.id.tv_dont_receive_code)
    AppCompatTextView tv_dont_receive_code;
    @BindView(R.id.bottomView)
    View bottomView;
    private String phoneNumber = "";
    private FirebaseAuth firebaseAuth;
    /**
     * Filled only by onCodeSent; while it is null, verifyCode ignores entered codes.
     */
    private String verificationId;
    /**
     * Non-null once a code has been sent. It switches resendCode to a forced resend and makes Try
     * again return to code entry instead of sending again.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * The single timer that disables the resend button; it is replaced on each restart and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Firebase reports the outcome of each send here. onVerificationCompleted fires when Firebase
     * verifies the number by itself, and sign-in then starts without the user typing anything.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            Log.d(TAG, "onCodeSent:" + verificationId);
            showCodeSentState();
            OtpActivity.this.verificationId = verificationId;
            resendToken = token;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            Log.d(TAG, "onVerificationCompleted: " + credential);
            signInWithCredential(credential);

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.w(TAG, "onVerificationFailed", e);
            showErrorState(e.getLocalizedMessage());
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otp;

    }

    /**
     * OtpView calls this when the code is complete, so entering the last digit verifies without
     * pressing Continue.
     */
    @Override
    public void onOtpCompleted(String otp) {
        verifyCode(otp);
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected void initViews() {
        requestOtpFocus();
        firebaseAuth = FirebaseAuth.getInstance();
        readPhoneNumber();
        setupOtpView();
        sendVerificationCode();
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void showExceptionMessage(Exception e) {
        // If the exception has no localized message, requireNonNull throws a NullPointerException
        // instead of showing the error panel.
        showErrorState(Objects.requireNonNull(e.getLocalizedMessage()));
    }

    /**
     * On success it requests the user's ID token and finishes with it. On failure it shows the
     * error panel, replacing Firebase's text with the app's own invalid_code string when the code
     * was wrong.
     */
    private void onSignInComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d(TAG, "signInWithCredential:success");
            AuthResult result = task.getResult();
            FirebaseUser user = result.getUser();
            // Passing true forces a token refresh rather than returning a cached token.
            user.getIdToken(true).addOnSuccessListener(tokenResult -> finishWithToken(tokenResult))
                    .addOnFailureListener(e -> showExceptionMessage(e));
        } else {
            String msg = task.getException().getLocalizedMessage();
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                msg = getString(R.string.invalid_code);
            }
            Log.w(TAG, "signInWithCredential:failure", task.getException());
            showErrorState(msg);
        }
    }

    private void verifyCode(String otp) {
        // Codes entered before onCodeSent has run are dropped without any message.
        if (verificationId == null) {
            return;
        }
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(this.verificationId, otp);
        signInWithCredential(credential);
    }

    private void resendCode() {
        showLoadingState();
        // Without a token no code has been sent yet, so a full send runs; that path restarts the
        // countdown inside sendVerificationCode. With a token, Firebase is asked to force a new
        // SMS for the same number.
        if (resendToken == null) {
            sendVerificationCode();
        } else {
            startResendCountdown();
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this, callbacks, resendToken);
        }
    }

    private void startResendCountdown() {
        btnResend.setTextColor(ContextCompat.getColor(this, R.color.text_color_light2));
        btnResend.setTypeface(getSecondaryTypeface());
        btnResend.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Lasts 60 000 ms and ticks every 1000 ms. Any earlier timer is cancelled above, so two
        // timers never write the button text at once.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example, 45 300 ms remaining
                // shows 45.
                btnResend.setText(String.format(getString(R.string.resend), millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                btnResend.setText(R.string.resend_only);
                btnResend.setTextColor(ContextCompat.getColor(OtpActivity.this, R.color.text_color_dark));
                btnResend.setTypeface(getPrimaryTypeface());
                btnResend.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void setupOtpView() {
        otpView.setOtpCompletionListener(this);
    }

    private void showCodeSentState() {
        // Opening the keyboard is delayed 100 ms so it happens after the content panel becomes
        // visible.
        new Handler().postDelayed(() -> showKeyboard(), 100);

        bottomView.setBackgroundColor(ContextCompat.getColor(this, R.color.primaryColor));
        consLoading.setVisibility(View.GONE);
        consError.setVisibility(View.GONE);
        consContent.setVisibility(View.VISIBLE);
    }

    /**
     * After this method, and likewise after showCodeSentState and showLoadingState, exactly one of
     * the three panels is visible. Error and loading also set the bottom view to the card
     * background colour.
     */
    private void showErrorState(String msg) {
        new Handler().postDelayed(() -> hideKeyboardDelayed(), 100);
        bottomView.setBackgroundColor(ContextCompat.getColor(this, R.color.background_card));
        consContent.setVisibility(View.GONE);
        consLoading.setVisibility(View.GONE);
        tvErrorMessage.setText(msg);
        consError.setVisibility(View.VISIBLE);
    }

    private void requestOtpFocus() {
        // Posted with a 50 ms delay so the keyboard request runs after the current setup work.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(OtpActivity.this, otpView);
            }
        }, 50);
    }

    private void showLoadingState() {
        new Handler().postDelayed(() -> hideKeyboard2(), 100);
        bottomView.setBackgroundColor(ContextCompat.getColor(this, R.color.background_card));
        consContent.setVisibility(View.GONE);
        consError.setVisibility(View.GONE);
        consLoading.setVisibility(View.VISIBLE);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        showLoadingState();
        // The listener is tied to this activity, so the Play Services Task drops it once the
        // activity stops.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> onSignInComplete(task));
    }

    private void sendVerificationCode() {
        showLoadingState();
        startResendCountdown();
        // The 60-second timeout here matches the 60-second countdown started just above.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, this, callbacks);
    }

    private void readPhoneNumber() {
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        tvPhone.setText(phoneNumber);
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(this, otpView);
    }

    private void hideKeyboardDelayed() {
        KeyboardUtils.hideKeyboard(this);
    }

    private void hideKeyboard2() {
        KeyboardUtils.hideKeyboard(this);
    }

    private void finishWithToken(GetTokenResult result) {
        // The extra named bundle_uid holds the ID token, and callers match result code 999. The
        // default finishFromChild calls finish() on this activity; the LoginActivity passed in is
        // a new, unattached object.
        String idToken = result.getToken();
        Intent intent = new Intent();
        intent.putExtra("bundle_uid", idToken);
        setResult(999, intent);
        finishFromChild(new LoginActivity());
    }

    @OnClick({R.id.btnResend, R.id.ivBack, R.id.btnTryAgain, R.id.btnContinue})
    public void onViewClicked(View view) {
        try {
            // An IllegalStateException from any branch is caught and ignored, so the screen stays
            // as it was.
            switch (view.getId()) {
                case R.id.btnResend:
                    resendCode();
                    break;
                case R.id.btnTryAgain:
                    // Without a token the code is requested again. With one, the entry box is
                    // cleared and the content panel returns, and no new SMS is sent.
                    if (resendToken == null) {
                        sendVerificationCode();
                    } else {
                        otpView.setText("");
                        showCodeSentState();
                    }
                    break;
                case R.id.btnContinue:
                    Editable text = otpView.getText();
                    assert text != null;
                    String verificationCode = text.toString();
                    // Codes shorter than 6 characters stop here with a message. For example,
                    // "12345" is rejected and "123456" goes to verifyCode.
                    if (verificationCode.length() < 6) {
                        showErrorMessage(getString(R.string.please_enter_verification_code));
                        break;
                    }
                    verifyCode(verificationCode);
                    break;
                case R.id.ivBack:
                    onBackPressed();
                    break;
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Typefaces are reapplied on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        tvTitle.setTypeface(getPrimaryTypeface());
        tvPhone.setTypeface(getPrimaryTypeface());
        btnContinue.setTypeface(getPrimaryTypeface());
        btnTryAgain.setTypeface(getPrimaryTypeface());
        tvEnterTheKey.setTypeface(getSecondaryTypeface());
        tvLoadingText.setTypeface(getSecondaryTypeface());
        btnResend.setTypeface(getSecondaryTypeface());
        tv_dont_receive_code.setTypeface(getSecondaryTypeface());
        tvErrorMessage.setTypeface(getSecondaryTypeface());
    }
}
