/*
 * Connects TopViewDetailsDialog's annotated fields and its click handler to the views of its
 * layout, and undoes that on unbind. The constructor runs the base binding first. It then looks up
 * each id in source, failing if the id is missing or the view has the wrong type, and stores the
 * view in the dialog's field. Each clickable view also gets a debouncing listener that forwards to
 * onClickSocialLink. The View references kept here exist so that unbind can remove those same
 * listeners. unbind clears the dialog's fields and listeners, then calls the base unbind, and it
 * may run only once.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment_ViewBinding;

public class TopViewDetailsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Refers to the dialog until unbind and is null afterwards, which is how a second unbind is
     * detected.
     */
    private TopViewDetailsDialog target;

    /**
     * One reference for each view that received a click listener, kept only so unbind can detach
     * it. Sixteen of them also fill a dialog field; rootClView has no matching field on the
     * dialog.
     */
    private View facebookIvView;
    private View facebookTvView;
    private View twitterIvView;
    private View twitterTvView;
    private View linkedinIvView;
    private View linkedinTvView;
    private View instagramIvView;
    private View instagramTvView;
    private View googleIvView;
    private View googleTvView;
    private View snapchatIvView;
    private View snapchatTvView;
    private View youtubeIvView;
    private View youtubeTvView;
    private View closeIVView;
    private View bottomRootView;
    private View rootClView;

    /**
     * super must run first so the base dialog's bindings exist before these ones. The three views
     * that take no clicks need only a typed lookup. Each of the rest goes through findRequiredView
     * and then castView, so one View both fills the field and receives the listener.
     */
    public TopViewDetailsDialog_ViewBinding(TopViewDetailsDialog target, View source) {
        super(target, source);

        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.dlgTopViewDetails_nameTv, "field 'nameTv'", AppCompatTextView.class);
        target.detailsTv = Utils.findRequiredViewAsType(source, R.id.dlgTopViewDetails_detailsTv, "field 'detailsTv'", AppCompatTextView.class);
        target.userIv = Utils.findRequiredViewAsType(source, R.id.rowTopView_userIv, "field 'userIv'", AppCompatImageView.class);

        // Reused for each clickable lookup. The description string passed with each id is the text
        // reported in the exception when that id is missing from the layout.
        View view;
        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_facebookIv, "field 'facebookIv' and method 'onClickSocialLink'");
        target.facebookIv = Utils.castView(view, R.id.dlgTopViewDetails_facebookIv, "field 'facebookIv'", AppCompatImageView.class);
        facebookIvView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the post that re-enables them. A quick double tap therefore forwards
        // only one call, so it cannot open a link twice or dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        // The label gets its own listener as well as the icon, so tapping either half of a row
        // reaches onClickSocialLink with that view's id. The handler treats the two ids of a row
        // the same.
        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_facebookTv, "field 'facebookTv' and method 'onClickSocialLink'");
        target.facebookTv = Utils.castView(view, R.id.dlgTopViewDetails_facebookTv, "field 'facebookTv'", AppCompatTextView.class);
        facebookTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_twitterIv, "field 'twitterIv' and method 'onClickSocialLink'");
        target.twitterIv = Utils.castView(view, R.id.dlgTopViewDetails_twitterIv, "field 'twitterIv'", AppCompatImageView.class);
        twitterIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_twitterTv, "field 'twitterTv' and method 'onClickSocialLink'");
        target.twitterTv = Utils.castView(view, R.id.dlgTopViewDetails_twitterTv, "field 'twitterTv'", AppCompatTextView.class);
        twitterTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_linkedinIv, "field 'linkedinIv' and method 'onClickSocialLink'");
        target.linkedinIv = Utils.castView(view, R.id.dlgTopViewDetails_linkedinIv, "field 'linkedinIv'", AppCompatImageView.class);
        linkedinIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_linkedinTv, "field 'linkedinTv' and method 'onClickSocialLink'");
        target.linkedinTv = Utils.castView(view, R.id.dlgTopViewDetails_linkedinTv, "field 'linkedinTv'", AppCompatTextView.class);
        linkedinTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_instagramIv, "field 'instagramIv' and method 'onClickSocialLink'");
        target.instagramIv = Utils.castView(view, R.id.dlgTopViewDetails_instagramIv, "field 'instagramIv'", AppCompatImageView.class);
        instagramIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_instagramTv, "field 'instagramTv' and method 'onClickSocialLink'");
        target.instagramTv = Utils.castView(view, R.id.dlgTopViewDetails_instagramTv, "field 'instagramTv'", AppCompatTextView.class);
        instagramTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_googleIv, "field 'googleIv' and method 'onClickSocialLink'");
        target.googleIv = Utils.castView(view, R.id.dlgTopViewDetails_googleIv, "field 'googleIv'", AppCompatImageView.class);
        googleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_googleTv, "field 'googleTv' and method 'onClickSocialLink'");
        target.googleTv = Utils.castView(view, R.id.dlgTopViewDetails_googleTv, "field 'googleTv'", AppCompatTextView.class);
        googleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_snapchatIv, "field 'snapchatIv' and method 'onClickSocialLink'");
        target.snapchatIv = Utils.castView(view, R.id.dlgTopViewDetails_snapchatIv, "field 'snapchatIv'", AppCompatImageView.class);
        snapchatIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_snapchatTv, "field 'snapchatTv' and method 'onClickSocialLink'");
        target.snapchatTv = Utils.castView(view, R.id.dlgTopViewDetails_snapchatTv, "field 'snapchatTv'", AppCompatTextView.class);
        snapchatTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_youtubeIv, "field 'youtubeIv' and method 'onClickSocialLink'");
        target.youtubeIv = Utils.castView(view, R.id.dlgTopViewDetails_youtubeIv, "field 'youtubeIv'", AppCompatImageView.class);
        youtubeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_youtubeTv, "field 'youtubeTv' and method 'onClickSocialLink'");
        target.youtubeTv = Utils.castView(view, R.id.dlgTopViewDetails_youtubeTv, "field 'youtubeTv'", AppCompatTextView.class);
        youtubeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        // The close icon, the bottom container and the root all forward to the same handler. For
        // these ids the handler dismisses the dialog instead of opening a link.
        view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onClickSocialLink'");
        target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", AppCompatImageView.class);
        closeIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        // Cast as LinearLayoutCompat to match the field's type; a different widget class at this
        // id makes castView throw.
        view = Utils.findRequiredView(source, R.id.bottom_root, "field 'bottom_root' and method 'onClickSocialLink'");
        target.bottom_root = Utils.castView(view, R.id.bottom_root, "field 'bottom_root'", LinearLayoutCompat.class);
        bottomRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });

        // The root is bound only for its click and has no field on the dialog, so its description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.dlgTopViewDetails_rootCl, "method 'onClickSocialLink'");
        rootClView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSocialLink(v);
            }
        });
    }

    /**
     * target is cleared below, so a second call finds null and throws instead of touching views
     * that were already released.
     */
    @Override
    public void unbind() {
        TopViewDetailsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulls every view field this binding filled, so the dialog keeps no views after
        // unbinding. The contact field and any fields bound by the base class are left alone here.
        target.nameTv = null;
        target.detailsTv = null;
        target.userIv = null;
        target.facebookIv = null;
        target.facebookTv = null;
        target.twitterIv = null;
        target.twitterTv = null;
        target.linkedinIv = null;
        target.linkedinTv = null;
        target.instagramIv = null;
        target.instagramTv = null;
        target.googleIv = null;
        target.googleTv = null;
        target.snapchatIv = null;
        target.snapchatTv = null;
        target.youtubeIv = null;
        target.youtubeTv = null;
        target.closeIV = null;
        target.bottom_root = null;

        // Each listener is removed from the view it was set on before the reference is dropped.
        // After that the views no longer call back into the dialog.
        facebookIvView.setOnClickListener(null);
        facebookIvView = null;
        facebookTvView.setOnClickListener(null);
        facebookTvView = null;
        twitterIvView.setOnClickListener(null);
        twitterIvView = null;
        twitterTvView.setOnClickListener(null);
        twitterTvView = null;
        linkedinIvView.setOnClickListener(null);
        linkedinIvView = null;
        linkedinTvView.setOnClickListener(null);
        linkedinTvView = null;
        instagramIvView.setOnClickListener(null);
        instagramIvView = null;
        instagramTvView.setOnClickListener(null);
        instagramTvView = null;
        googleIvView.setOnClickListener(null);
        googleIvView = null;
        googleTvView.setOnClickListener(null);
        googleTvView = null;
        snapchatIvView.setOnClickListener(null);
        snapchatIvView = null;
        snapchatTvView.setOnClickListener(null);
        snapchatTvView = null;
        youtubeIvView.setOnClickListener(null);
        youtubeIvView = null;
        youtubeTvView.setOnClickListener(null);
        youtubeTvView = null;
        closeIVView.setOnClickListener(null);
        closeIVView = null;
        bottomRootView.setOnClickListener(null);
        bottomRootView = null;
        rootClView.setOnClickListener(null);
        rootClView = null;

        // The base unbind runs last, after this class's own fields are released, which reverses
        // the order of the constructor.
        super.unbind();
    }
}
