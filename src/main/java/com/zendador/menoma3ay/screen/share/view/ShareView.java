package com.zendador.menoma3ay.screen.share.view;

import android.content.Context;

import com.zendador.menoma3ay.screen.points.model.RedeemResponse;
import com.zendador.menoma3ay.screen.points.model.ShareInfoResponse;

/**
 * The share-and-earn card as its presenter tells it; getContext gives the presenter the signed-in
 * user.
 */
public interface ShareView {
    Context getContext();

    void showLoading();

    void showPoints();

    void onShareInfoLoaded(ShareInfoResponse shareInfo);

    void onError(String errorMessage);

    void onRedeemStarted(String message);

    void onRedeemStopped();

    void onRedeemSuccess();

    void onRedeemResult(RedeemResponse redeemResponse);
}
