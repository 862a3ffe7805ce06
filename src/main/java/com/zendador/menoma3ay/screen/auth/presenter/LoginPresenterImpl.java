/*
 * Runs the sign-in and registration calls for a LoginView. Guest and phone sign-in share one
 * callback path that ends with onLoginFinished, while registration opens with onRegisterStart and
 * has no finishing call. The latest enqueued call is kept so that onDestroy can cancel it, and
 * every callback returns early once onDestroy has cleared the view.
 */
package com.zendador.menoma3ay.screen.auth.presenter;

import com.zendador.menoma3ay.application.network.ApiClient;
import com.zendador.menoma3ay.application.network.ApiService;
import com.zendador.menoma3ay.screen.login.model.LoginResponse;
import com.zendador.menoma3ay.screen.login.view.LoginView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;
    /**
     * Holds only the most recently enqueued call. Starting a second request before the first ends
     * replaces it here, so onDestroy cancels only the newer one.
     */
    private Call<LoginResponse> pending;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    /**
     * Builds a fresh ApiService from ApiClient.getClient() on every request instead of keeping
     * one.
     */
    private ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    @Override
    public void login(String payload, int timeoutSeconds) {
        signIn(api().login(payload, timeoutSeconds));
    }

    @Override
    public void loginWithProvider(String payload, int timeoutSeconds) {
        signIn(api().loginWithPhone(payload, timeoutSeconds));
    }

    /**
     * Both sign-in kinds end here, so the view sees the same order either way: onLoginSuccess or
     * onLoginError, then onLoginFinished.
     */
    private void signIn(Call<LoginResponse> call) {
        pending = call;
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // view is null once onDestroy has run, so a result that arrives late is dropped.
                if (view == null) return;
                if (response.isSuccessful() && response.body() != null) view.onLoginSuccess(response.body());
                else view.onLoginError(ApiClient.errorMessage(response));
                // Checked again because onLoginSuccess or onLoginError may lead to onDestroy,
                // which clears view before this line runs.
                if (view != null) view.onLoginFinished();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (view == null) return;
                view.onLoginError(t.getMessage());
                view.onLoginFinished();
            }
        });
    }

    @Override
    public void register(String payload, int timeoutSeconds) {
        view.onRegisterStart();
        pending = api().register(payload, timeoutSeconds);
        pending.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (view == null) return;
                if (response.isSuccessful() && response.body() != null) view.onRegisterSuccess(response.body());
                else view.onRegisterError(ApiClient.errorMessage(response));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (view != null) view.onRegisterError(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (pending != null) pending.cancel();
        view = null;
    }
}
