/*
 * Lets the user compose a message to a phone number. The number is validated against the country
 * chosen in the picker, and the message must not be blank. The sender's id, device data and both
 * fields are packed into a JSON string, passed through translate, and handed to a MessageSender
 * that was built with this fragment as its view. That sender reports back through onMessageSent,
 * showError and onRetryStopped, and each of these returns early once the fragment is no longer
 * added. A text watcher drives a 0–500 length counter, and showing the fragment again wipes both
 * inputs.
 */
package com.zendador.menoma3ay.screen.newMessage.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseFragment;
import com.zendador.menoma3ay.notifications.DeviceTokenHolder;
import com.zendador.menoma3ay.screen.message.presenter.MessageSender;
import com.zendador.menoma3ay.screen.message.presenter.NewMessagePresenter;
import com.zendador.menoma3ay.screen.searchLog.model.LogEntry;
import com.zendador.menoma3ay.utils.hbb20.CountryCodePicker;

import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.KeyboardUtils2;
import com.zendador.menoma3ay.utils.PhoneCodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewMessageFragment extends BaseFragment implements NewMessageView {

    @BindView(R.id.fragNewMessageEtMessage)
    AppCompatEditText fragNewMessageEtMessage;
    @BindView(R.id.fragNewMessageEtPhoneNumber)
    AppCompatEditText fragNewMessageEtPhoneNumber;
    @BindView(R.id.fragNewMessageCcp)
    CountryCodePicker fragNewMessageCcp;
    @BindView(R.id.fragNewMessageTvMsgLength)
    AppCompatTextView fragNewMessageTvMsgLength;
    @BindView(R.id.newMessage)
    AppCompatTextView newMessage;
    @BindView(R.id.identity)
    AppCompatTextView identity;
    @BindView(R.id.fragNewMessageCpbSend)
    CircularProgressButton fragNewMessageCpbSend;

    /**
     * Set once in initViews to a NewMessagePresenter, which calls back into this fragment through
     * the NewMessageView methods below.
     */
    private MessageSender messagePresenter;
    private String TAG = NewMessageFragment.class.getSimpleName();

    public static NewMessageFragment newInstance() {
        return new NewMessageFragment();
    }

    @Override
    protected void initViews(View v) {
        setupCountryPicker();
        initPresenter();
        setupMessageWatcher();
    }

    private void setupMessageWatcher() {
        fragNewMessageEtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only updates up to 500 characters; past that it keeps its last value
                // and is highlighted instead. For example, pasting 600 characters into a field
                // holding 10 leaves "10/500" highlighted. Nothing here truncates the text itself.
                if (s.length() <=500) {
                    fragNewMessageTvMsgLength.setText(s.length() + "/500");
                } else {
                    FontUtils.highlightInvalid(fragNewMessageTvMsgLength);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPresenter() {
        messagePresenter = new NewMessagePresenter(this);
    }

    private void setupCountryPicker() {
        fragNewMessageCcp.setAutoDetectedCountry(true);
        fragNewMessageCcp.setNumberAutoFormattingEnabled(true);
        fragNewMessageCcp.setDialogKeyboardAutoPopup(false);
        fragNewMessageCcp.setSelected(true);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_message;
    }

    @OnClick({R.id.fragNewMessageCpbSend, R.id.fragTruthIvBack})
    void onClick(View v) {
        // An IllegalStateException from either branch is caught and dropped, so the click simply
        // has no effect. One example is requireActivity() once the fragment is detached.
        try {
            switch (v.getId()) {
                case R.id.fragNewMessageCpbSend:
                    // The phone is checked before the message, so when both are invalid only the
                    // phone field is highlighted and the message is never looked at.
                    boolean phoneValidate = PhoneCodeUtils.validate(fragNewMessageEtPhoneNumber.getText().toString(), fragNewMessageCcp.getSelectedCountryCode()).isValid();
                    if (phoneValidate) {
                        Log.e("phoneValidate " , "" + true);

                        // The message is trimmed first, so one made only of spaces counts as
                        // empty.
                        if (!fragNewMessageEtMessage.getText().toString().trim().isEmpty()) {
                            sendMessage();
                        } else {
                            FontUtils.highlightInvalid(fragNewMessageEtMessage);
                        }
                    } else {
                        FontUtils.highlightInvalid(fragNewMessageEtPhoneNumber);
                    }
                    break;
                // Hides the keyboard of the focused view before handing control to the activity's
                // back handling.
                case R.id.fragTruthIvBack:
                    KeyboardUtils2.hideKeyboard(getActivity(), requireActivity().getCurrentFocus());
                    getActivity().onBackPressed();
                    break;
            }

        } catch (IllegalStateException illegalStateException) {
        }
    }

    private void sendMessage() {
        // Phone and message are trimmed again here, so the request carries the same text that
        // passed the blank check. The user id comes from the presenter held by the base class.
        String jsonString = buildRequestJson(String.valueOf(presenter.getUserId()), fragNewMessageCcp.getSelectedCountryCode(),
                fragNewMessageEtPhoneNumber.getText().toString().trim(),
                fragNewMessageEtMessage.getText().toString().trim()).toString();
        String mTranslate = translate(jsonString);
        // The sender receives the translated string, not the raw JSON.
        messagePresenter.send(mTranslate, 8);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again after being hidden. It clears both inputs and
        // the counter, so an earlier draft does not reappear.
        if (!hidden) {
            KeyboardUtils2.hideKeyboard(getActivity(), requireActivity().getCurrentFocus());
            fragNewMessageEtMessage.setText("");
            fragNewMessageEtPhoneNumber.setText("");
            fragNewMessageTvMsgLength.setText("0/500");
        }
    }

    @Override
    public void onMessageSent(LogEntry logEntry) {
        // Results that arrive while isAdded() is false are ignored and the views are left untouched.
        if (!isAdded())
            return;
        // A non-empty user id in the result replaces the stored one and is saved right away, so
        // later requests built by sendMessage carry it.
        if (!TextUtils.isEmpty(logEntry.getUserId())) {
            presenter.setUserId(logEntry.getUserId());
            preferences.saveUser(presenter);
        }
        fragNewMessageCpbSend.k();
        // Only the message is cleared here; the phone number stays for a follow-up message.
        fragNewMessageEtMessage.setText("");
        fragNewMessageTvMsgLength.setText("0/500");
        showConfirmDialog(logEntry.getMessage());
    }

    @Override
    public void showError(String msg) {
        if (!isAdded())
            return;
        fragNewMessageCpbSend.k();
        showAlertDialog(msg);
    }

    @Override
    public void onRetryStopped() {
        if (!isAdded())
            return;
        fragNewMessageCpbSend.l();
    }

    private JSONObject buildRequestJson(String userId, String countryCode, String phone, String message) {
        // A HashMap does not keep insertion order, so the keys in the resulting JSON may come out
        // in any order.
        Map<String, String> map = new HashMap<>();
        //api_key device_token device_type build country_code user_id phone message
        map.put("api_key", presenter.getApiKey());
        map.put("device_token", DeviceTokenHolder.token);
        map.put("device_type", "a");
        map.put("build", "a-8");
        map.put("country_code", countryCode);
        map.put("user_id", userId);
        map.put("phone", phone);
        map.put("message", message);
        return new JSONObject(map);
    }

    /**
     * Typefaces are reapplied on every start, not only when the view is first created.
     */
    @Override
    public void onStart() {
        super.onStart();

        fragNewMessageEtMessage.setTypeface(getBoldTypeface());
        fragNewMessageEtPhoneNumber.setTypeface(getBoldTypeface());
        fragNewMessageTvMsgLength.setTypeface(getBoldTypeface());
        fragNewMessageCpbSend.setTypeface(getRegularTypeface());
        identity.setTypeface(getBoldTypeface());
        newMessage.setTypeface(getRegularTypeface());
    }
}
