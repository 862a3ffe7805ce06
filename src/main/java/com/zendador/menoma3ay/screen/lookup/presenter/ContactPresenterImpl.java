/*
 * Sends the record of an opened result through ContactDataSource and hands the server's LogUpdate
 * to the ProgressCallbacks view. Unlike NameSearchPresenterImpl it keeps no handle on the call and
 * never drops its view, so the view gets the answer whenever it arrives.
 */
package com.zendador.menoma3ay.screen.lookup.presenter;

import com.zendador.menoma3ay.screen.lookup.data.ContactDataSource;
import com.zendador.menoma3ay.screen.lookup.model.LogUpdate;
import com.zendador.menoma3ay.screen.search.view.ProgressCallbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactPresenterImpl implements ContactPresenter {
    private final ProgressCallbacks view;
    private final ContactDataSource dataSource;

    public ContactPresenterImpl(ProgressCallbacks view, ContactDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    @Override
    public void requestContact(String payload, int timeoutSeconds) {
        dataSource.requestContact(payload, timeoutSeconds).enqueue(new Callback<LogUpdate>() {
            @Override
            public void onResponse(Call<LogUpdate> call, Response<LogUpdate> response) {
                // Only a 2xx response with a body reaches onLogUpdate; an error status, an empty
                // body or a failure leaves the view untouched.
                if (response.isSuccessful() && response.body() != null) view.onLogUpdate(response.body());
            }

            @Override
            public void onFailure(Call<LogUpdate> call, Throwable t) {
            }
        });
    }
}
