// Stands for OtpView's completion callback (com.mukesh:otpview, not on Maven Central).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
