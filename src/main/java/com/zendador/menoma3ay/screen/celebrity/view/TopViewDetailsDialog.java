/*
 * Shows one celebrity's name, details, photo and a row for each social network in a full-window
 * dialog, and opens a network's link in another app when its row is tapped. newInstance stores the
 * CelebrityItem as a serializable argument. initViews, the base-class hook for the bound layout
 * from getLayoutResId, reads the item back into contact, fills the texts and photo, and hides rows
 * that have no links through bindSocialLinks. onClickSocialLink later reads that same contact
 * field, and onStart chooses typefaces from the name text that initViews set, so both expect
 * initViews to have run first.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.celebrity.model.CelebrityItem;
import com.zendador.menoma3ay.utils.FontUtils;
import com.zendador.menoma3ay.utils.NetworkUtils;

public class TopViewDetailsDialog extends BaseDialogFragment {
    private static final String TAG = TopViewDetailsDialog.class.getSimpleName();
    @BindView(R.id.bottom_root)
    LinearLayoutCompat bottom_root;
    @BindView(R.id.dlgTopViewDetails_nameTv)
    AppCompatTextView nameTv;
    @BindView(R.id.dlgTopViewDetails_detailsTv)
    AppCompatTextView detailsTv;
    @BindView(R.id.rowTopView_userIv)
    AppCompatImageView userIv;
    @BindView(R.id.dlgTopViewDetails_facebookIv)
    AppCompatImageView facebookIv;
    @BindView(R.id.dlgTopViewDetails_facebookTv)
    AppCompatTextView facebookTv;
    @BindView(R.id.dlgTopViewDetails_twitterIv)
    AppCompatImageView twitterIv;
    @BindView(R.id.dlgTopViewDetails_twitterTv)
    AppCompatTextView twitterTv;
    @BindView(R.id.dlgTopViewDetails_linkedinIv)
    AppCompatImageView linkedinIv;
    @BindView(R.id.dlgTopViewDetails_linkedinTv)
    AppCompatTextView linkedinTv;
    @BindView(R.id.dlgTopViewDetails_instagramIv)
    AppCompatImageView instagramIv;
    @BindView(R.id.dlgTopViewDetails_instagramTv)
    AppCompatTextView instagramTv;
    @BindView(R.id.dlgTopViewDetails_googleIv)
    AppCompatImageView googleIv;
    @BindView(R.id.dlgTopViewDetails_googleTv)
    AppCompatTextView googleTv;
    @BindView(R.id.dlgTopViewDetails_snapchatIv)
    AppCompatImageView snapchatIv;
    @BindView(R.id.dlgTopViewDetails_snapchatTv)
    AppCompatTextView snapchatTv;
    @BindView(R.id.dlgTopViewDetails_youtubeIv)
    AppCompatImageView youtubeIv;
    @BindView(R.id.dlgTopViewDetails_youtubeTv)
    AppCompatTextView youtubeTv;
    @BindView(R.id.closeIV)
    AppCompatImageView closeIV;
    /**
     * Assigned only in initViews from the "CONTACT" argument. bindSocialLinks and
     * onClickSocialLink dereference it directly, so it must be set before either of them runs.
     */
    private CelebrityItem contact;

    /**
     * Applies the normal style with the app's alert dialog theme and puts the item under the
     * "CONTACT" key that initViews reads. The item must be Serializable to go into the Bundle.
     * Because it travels as a fragment argument, it is still there when the fragment is recreated.
     */
    public static TopViewDetailsDialog newInstance(CelebrityItem contact) {

        TopViewDetailsDialog dialog = new TopViewDetailsDialog();
        dialog.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle args = new Bundle();
        args.putSerializable("CONTACT", contact);
        dialog.setArguments(args);

        return dialog;
    }


    /**
     * Sends an ACTION_VIEW intent for the parsed URI so that whichever installed app handles it
     * opens the link. If no app can handle it, startActivity throws ActivityNotFoundException and
     * a message from resources is shown instead.
     */
    private void openSocialUrl(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Log.d(TAG, url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(getResources().getString(R.string.error_socail_url));
        }
    }

    /**
     * For each of the seven networks, labels the row with the title of the first link in its list,
     * or hides both icon and label when the list is empty. Only index 0 is read: a list holding
     * two links shows the first title, and a tap opens that same first link's URL. A null list
     * would throw here, because size() is called directly.
     */
    private void bindSocialLinks() {
        if (contact.getFacebookLinks().size() != 0) {

            facebookTv.setText(contact.getFacebookLinks().get(0).getTitle());
        } else {
            // GONE takes the row out of the layout entirely, not just out of sight, and a view
            // that is gone receives no clicks. Its empty-list branch in onClickSocialLink is
            // therefore a second guard.
            facebookIv.setVisibility(View.GONE);
            facebookTv.setVisibility(View.GONE);
        }
        if (contact.getTwitterLinks().size() != 0) {
            twitterTv.setText(contact.getTwitterLinks().get(0).getTitle());
        } else {
            twitterIv.setVisibility(View.GONE);
            twitterTv.setVisibility(View.GONE);
        }
        if (contact.getGoogleLinks().size() != 0) {
            googleTv.setText(contact.getGoogleLinks().get(0).getTitle());
        } else {
            googleIv.setVisibility(View.GONE);
            googleTv.setVisibility(View.GONE);
        }
        if (contact.getLinkedinLinks().size() != 0) {
            linkedinTv.setText(contact.getLinkedinLinks().get(0).getTitle());
        } else {
            linkedinIv.setVisibility(View.GONE);
            linkedinTv.setVisibility(View.GONE);
        }
        if (contact.getSnapchatLinks().size() != 0) {
            snapchatTv.setText(contact.getSnapchatLinks().get(0).getTitle());
        } else {
            snapchatIv.setVisibility(View.GONE);
            snapchatTv.setVisibility(View.GONE);
        }
        if (contact.getYoutubeLinks().size() != 0) {
            youtubeTv.setText(contact.getYoutubeLinks().get(0).getTitle());
        } else {
            youtubeIv.setVisibility(View.GONE);
            youtubeTv.setVisibility(View.GONE);
        }
        if (contact.getInstagramLinks().size() != 0) {
            instagramTv.setText(contact.getInstagramLinks().get(0).getTitle());
        } else {
            instagramIv.setVisibility(View.GONE);
            instagramTv.setVisibility(View.GONE);
        }
    }


    /**
     * Makes the dialog fill the window with a transparent background, lets it be cancelled by a
     * touch outside or by back, tints the platform title divider when there is one, and sets the
     * enter and exit animation style.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Lets vector drawables be inflated from resources on older platform versions. It is set
        // before super creates the dialog and its content.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // the platform title divider may be absent, hence the null guard below
        final int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);

        final View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException ignored) {
        }


        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    /**
     * requireArguments throws if the dialog was created without newInstance and has no Bundle. The
     * photo is requested only when NetworkUtils reports a connection; otherwise userIv keeps what
     * the layout gives it. When the photo is loaded, Glide crops it to a circle and shows the
     * placeholder until it arrives.
     */
    @Override
    protected void initViews(View view) {
        contact = (CelebrityItem) requireArguments().getSerializable("CONTACT");
        nameTv.setText(contact.getName());
        detailsTv.setText(contact.getDetails());
        if (NetworkUtils.isNetworkAvailable(getContext()))
            Glide.with(requireActivity())
                    .load(contact.getImageUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_placeholder))
                    .into(userIv);
        // Must come after contact is assigned above, since it reads the same field.
        bindSocialLinks();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.top_view_details_dialog;
    }

    /**
     * A single handler serves all seventeen bound views. A network's icon and its label both open
     * the first URL in that network's list, while the root, the close icon and the bottom
     * container dismiss the dialog. An IllegalStateException, for example from requireActivity
     * when the fragment is no longer attached, is caught and ignored, so such a tap does nothing.
     */
    @OnClick({R.id.dlgTopViewDetails_facebookIv, R.id.dlgTopViewDetails_facebookTv,
            R.id.dlgTopViewDetails_twitterIv, R.id.dlgTopViewDetails_twitterTv,
            R.id.dlgTopViewDetails_linkedinIv, R.id.dlgTopViewDetails_linkedinTv,
            R.id.dlgTopViewDetails_instagramIv, R.id.dlgTopViewDetails_instagramTv,
            R.id.dlgTopViewDetails_googleIv, R.id.dlgTopViewDetails_googleTv,
            R.id.dlgTopViewDetails_snapchatIv, R.id.dlgTopViewDetails_snapchatTv,
            R.id.dlgTopViewDetails_youtubeIv, R.id.dlgTopViewDetails_youtubeTv,
            R.id.dlgTopViewDetails_rootCl, R.id.closeIV, R.id.bottom_root})
    public void onClickSocialLink(View view) {
        try {
            // Every case that breaks out of the switch assigns url, and every other path returns.
            // Java's definite-assignment rule needs this before url can be passed to
            // openSocialUrl.
            String url;
            switch (view.getId()) {
                case R.id.dlgTopViewDetails_facebookIv:
                case R.id.dlgTopViewDetails_facebookTv:
                    // An empty list returns without opening anything. This matches the row
                    // bindSocialLinks hid for the same list.
                    if (contact.getFacebookLinks().size() > 0) {
                        url = contact.getFacebookLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_twitterIv:
                case R.id.dlgTopViewDetails_twitterTv:
                    if (contact.getTwitterLinks().size() > 0) {
                        url = contact.getTwitterLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_linkedinIv:
                case R.id.dlgTopViewDetails_linkedinTv:
                    if (contact.getLinkedinLinks().size() > 0) {
                        url = contact.getLinkedinLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_instagramIv:
                case R.id.dlgTopViewDetails_instagramTv:
                    if (contact.getInstagramLinks().size() > 0) {
                        url = contact.getInstagramLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_googleIv:
                case R.id.dlgTopViewDetails_googleTv:
                    if (contact.getGoogleLinks().size() > 0) {
                        url = contact.getGoogleLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_snapchatIv:
                case R.id.dlgTopViewDetails_snapchatTv:
                    if (contact.getSnapchatLinks().size() > 0) {
                        url = contact.getSnapchatLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_youtubeIv:
                case R.id.dlgTopViewDetails_youtubeTv:
                    if (contact.getYoutubeLinks().size() > 0) {
                        url = contact.getYoutubeLinks().get(0).getUrl();
                    } else {
                        return;
                    }
                    break;
                case R.id.dlgTopViewDetails_rootCl:
                case R.id.closeIV:
                case R.id.bottom_root:
                    dismiss();
                    return;
                // Any other view id ends here and does nothing.
                default:
                    return;
            }

            openSocialUrl(url);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Applies the match-parent layout from onCreateDialog again and centres the window each time
     * the dialog resumes. This happens before super.onResume runs.
     */
    @Override
    public void onResume() {
        // Store access variables for window and blank point
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Call super after sizing
        super.onResume();
    }

    /**
     * Expects nameTv to already hold the name from initViews. If FontUtils.isArabic accepts the
     * name, the name, details and four labels get typeface index 2 and three labels get index 0;
     * otherwise every text view gets index 1. The details and link texts follow the language of
     * the name alone, not their own text.
     */
    @Override
    public void onStart() {
        super.onStart();
        // init runs on a fresh instance before the static getTypeface lookups below, and the
        // instance is not kept afterwards.
        FontUtils fontUtils = new FontUtils();
        fontUtils.init(getActivity());
        if (FontUtils.isArabic(nameTv.getText().toString())) {
            nameTv.setTypeface(FontUtils.getTypeface(2));
            detailsTv.setTypeface(FontUtils.getTypeface(2));
            facebookTv.setTypeface(FontUtils.getTypeface(0));
            twitterTv.setTypeface(FontUtils.getTypeface(2));
            linkedinTv.setTypeface(FontUtils.getTypeface(2));
            instagramTv.setTypeface(FontUtils.getTypeface(0));
            googleTv.setTypeface(FontUtils.getTypeface(2));
            snapchatTv.setTypeface(FontUtils.getTypeface(2));
            youtubeTv.setTypeface(FontUtils.getTypeface(0));
        } else {
            nameTv.setTypeface(FontUtils.getTypeface(1));
            detailsTv.setTypeface(FontUtils.getTypeface(1));
            facebookTv.setTypeface(FontUtils.getTypeface(1));
            twitterTv.setTypeface(FontUtils.getTypeface(1));
            linkedinTv.setTypeface(FontUtils.getTypeface(1));
            instagramTv.setTypeface(FontUtils.getTypeface(1));
            googleTv.setTypeface(FontUtils.getTypeface(1));
            snapchatTv.setTypeface(FontUtils.getTypeface(1));
            youtubeTv.setTypeface(FontUtils.getTypeface(1));
        }
    }
}
