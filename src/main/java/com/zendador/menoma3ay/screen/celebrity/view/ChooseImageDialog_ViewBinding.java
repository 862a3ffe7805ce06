/*
 * Connects ChooseImageDialog's annotated fields to views in its layout and forwards taps on the
 * four cards to its onClickView. The constructor fills the nine view fields and attaches the click
 * listeners. It keeps each clickable view so that unbind can later detach its listener. unbind
 * undoes all of this and may run only once per binding.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.c.b_2;
import butterknife.c.c_2;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class ChooseImageDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * The bound dialog. unbind sets it to null, which is how a second unbind is detected.
     */
    private ChooseImageDialog target10;

    /**
     * Each clickable card is kept in one of these four fields so that unbind can remove its click
     * listener without looking the view up again.
     */
    private View choosePhotoView;

    private View takePhotoView;

    private View cancelView;

    private View deleteView;

    public ChooseImageDialog_ViewBinding(final ChooseImageDialog target, View source) {
        super(target, source);
        target10 = target;
        View view;
        // Each card is looked up once and stored both in the dialog field and in this binding. It
        // then gets a listener that passes the tapped view to onClickView, where a switch on the
        // view's id picks the action.
        view = c_2.c(source, R.id.dlgChooseImage_choosePhotoCv, "field 'choosePhotoCv' and method 'onClickView'");
        target.choosePhotoCv = c_2.a(view, R.id.dlgChooseImage_choosePhotoCv, "field 'choosePhotoCv'", CardView.class);
        choosePhotoView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        view = c_2.c(source, R.id.dlgChooseImage_takePhotoCv, "field 'takePhotoCv' and method 'onClickView'");
        target.takePhotoCv = c_2.a(view, R.id.dlgChooseImage_takePhotoCv, "field 'takePhotoCv'", CardView.class);
        takePhotoView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        view = c_2.c(source, R.id.dlgChooseImage_cancelCv, "field 'cancelCv' and method 'onClickView'");
        target.cancelCv = c_2.a(view, R.id.dlgChooseImage_cancelCv, "field 'cancelCv'", CardView.class);
        cancelView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        view = c_2.c(source, R.id.dlgChooseImage_deleteImageCv, "field 'deleteImageCv' and method 'onClickView'");
        target.deleteImageCv = c_2.a(view, R.id.dlgChooseImage_deleteImageCv, "field 'deleteImageCv'", CardView.class);
        deleteView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        // The five text views only get fields, not listeners; ChooseImageDialog.onStart sets their
        // typefaces.
        target.dlgShareMessageTvMessage = c_2.d(source, R.id.dlgShareMessageTvMessage, "field 'dlgShareMessageTvMessage'", AppCompatTextView.class);
        target.deleteTv = c_2.d(source, R.id.deleteTv, "field 'deleteTv'", AppCompatTextView.class);
        target.dlgRedeemTvYes = c_2.d(source, R.id.dlgRedeemTvYes, "field 'dlgRedeemTvYes'", AppCompatTextView.class);
        target.choosePhotoTV = c_2.d(source, R.id.choosePhotoTV, "field 'choosePhotoTV'", AppCompatTextView.class);
        target.cancelTV = c_2.d(source, R.id.cancelTV, "field 'cancelTV'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Clears the target reference first, so a repeated call throws. It then nulls every dialog
        // field and detaches the four listeners before letting the base binding clear its own
        // part.
        ChooseImageDialog target = target10;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target10 = null;

        target.choosePhotoCv = null;
        target.takePhotoCv = null;
        target.cancelCv = null;
        target.deleteImageCv = null;
        target.dlgShareMessageTvMessage = null;
        target.deleteTv = null;
        target.dlgRedeemTvYes = null;
        target.choosePhotoTV = null;
        target.cancelTV = null;

        choosePhotoView.setOnClickListener(null);
        choosePhotoView = null;
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        super.unbind();
    }
}
