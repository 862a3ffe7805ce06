/*
 * Lets the user supply an image from the gallery or the camera, or remove the current one, and
 * reports the outcome to the fragment that opened the dialog. Taps on the cards arrive in
 * onClickView. Gallery and camera start external activities whose results come back to
 * onActivityResult. A camera tap without permission first goes through onRequestPermissionsResult.
 * The delete card is shown only when newInstance stored a true flag_delete argument.
 * onCreateDialog styles the window, and onResume later resizes it to a fixed share of the screen.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;

import com.zendador.menoma3ay.utils.ConnectivityChecker;

import java.io.IOException;

/**
 * Offers three actions: pick from the gallery, take a photo, or delete the current image. A chosen
 * bitmap goes back through getTargetFragment().onActivityResult with result code 2 and extra "BitmapImage". A
 * delete goes back with result code 3 and extra "delete_image".
 */
public class ChooseImageDialog extends BaseDialogFragment {

    private static final String TAG = ChooseImageDialog.class.getSimpleName();
    /**
     * Request code for both the camera capture and the camera permission request, so
     * onActivityResult and onRequestPermissionsResult each match on it. It must differ from
     * SELECT_PHOTO (100) so that onActivityResult can tell the two sources apart.
     */
    private static final int CAMERA_CODE = 101;
    @BindView(R.id.dlgChooseImage_choosePhotoCv)
    CardView choosePhotoCv;
    @BindView(R.id.dlgChooseImage_takePhotoCv)
    CardView takePhotoCv;
    @BindView(R.id.dlgChooseImage_cancelCv)
    CardView cancelCv;
    @BindView(R.id.dlgChooseImage_deleteImageCv)
    CardView deleteImageCv;
    @BindView(R.id.dlgShareMessageTvMessage)
    AppCompatTextView dlgShareMessageTvMessage;
    @BindView(R.id.deleteTv)
    AppCompatTextView deleteTv;
    @BindView(R.id.dlgRedeemTvYes)
    AppCompatTextView dlgRedeemTvYes;
    @BindView(R.id.choosePhotoTV)
    AppCompatTextView choosePhotoTV;
    @BindView(R.id.cancelTV)
    AppCompatTextView cancelTV;
    private static final int SELECT_PHOTO = 100;
    /**
     * Holds the decoded image between the decode branch and the reply intent in onActivityResult.
     */
    private Bitmap selectedBitmap;


    /**
     * Does nothing when no activity can handle image capture. With the camera permission it
     * launches the capture at once. Without it, it only asks for permission, and the capture
     * starts later from onRequestPermissionsResult if the user grants it.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            if (ConnectivityChecker.hasPermission(getContext(), Manifest.permission.CAMERA))
                startActivityForResult(takePictureIntent, CAMERA_CODE);
            else {
                String[] permissions = {Manifest.permission.CAMERA
                };
                requestPermissions(permissions, CAMERA_CODE);
            }
        }


    }

    /**
     * Asks for any image type through a system chooser; the picked content URI comes back to
     * onActivityResult under SELECT_PHOTO.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        this.startActivityForResult(
                Intent.createChooser(photoPickerIntent, "Select Picture"), SELECT_PHOTO);
    }

    public ChooseImageDialog() {

    }

    /**
     * The delete flag can only be set here: initViews reads flag_delete through requireArguments,
     * which throws when no arguments were set.
     */
    public static ChooseImageDialog newInstance(boolean enableDelete) {
        ChooseImageDialog fragment = new ChooseImageDialog();
        fragment.setStyle(0, R.style.MyAlertDialogStyle);
        Bundle b = new Bundle();
        b.putBoolean("flag_delete", enableDelete);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Looks up the platform title divider by name. When no divider view comes back, the
        // NullPointerException from the next line is swallowed and the dialog stays as it is.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        }catch (NullPointerException ex){}

        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }



    @Override
    protected void initViews(View view) {
        boolean isVisible = requireArguments().getBoolean("flag_delete");
        deleteImageCv.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.choose_image_dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, reports nothing and does not reach dismiss().
        if (resultCode == Activity.RESULT_OK && data != null) {
            Intent returnIntent = new Intent();
            // Gallery result: decodes the full image behind the returned URI. A decode failure
            // returns early, so no reply is sent and the dialog stays open.
            if (requestCode == SELECT_PHOTO) {
                Uri selectedImage = data.getData();
                try {
                    selectedBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Camera result: a capture started without an output URI returns a small bitmap in the
            // "data" extra.
            if (requestCode == CAMERA_CODE) {
                Bundle bundle = data.getExtras();
                selectedBitmap = (Bitmap) bundle.get("data");
            }
            returnIntent.putExtra("BitmapImage", selectedBitmap);
            // Result code 2 marks an image reply, and the caller's request code is passed back
            // unchanged. A target fragment must have been set before the dialog was shown, or this
            // call fails.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 2, returnIntent);
            dismiss();

        }
    }

    @OnClick
    public void onClickView(View view) {
        // Gallery and camera return before dismiss() so this fragment is still there to get
        // onActivityResult. Cancel and delete break out to dismiss(). An IllegalStateException from any
        // branch is ignored.
        try {
            switch (view.getId()) {
                case R.id.dlgChooseImage_choosePhotoCv:
                    openGallery();
                    return;

                case R.id.dlgChooseImage_takePhotoCv:
                    openCamera();
                    return;

                case R.id.dlgChooseImage_cancelCv:

                    break;
                case R.id.dlgChooseImage_deleteImageCv:
                    // Result code 3 with delete_image tells the target to drop its image. The
                    // image path on the stored login response is then blanked as well, before the
                    // dialog is dismissed.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 3, new Intent().putExtra("delete_image", true));
                    preferences.getLoginResponse().setImagePath("");

                    break;
                default:
                    return;
            }
            dismiss();
        } catch (IllegalStateException ex) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PackageManager.PERMISSION_GRANTED is 0, so a grant resumes the capture that openCamera
        // could not start; a denial is only logged.
        if (requestCode == CAMERA_CODE) {
            // an interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Log.d(TAG, "camera permission ");

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, CAMERA_CODE);

            } else {
                Log.d(TAG, "camera permission denied");

            }
        }
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);


        // Sizes the window to three quarters of the screen width and half its height; for example,
        // 1080x1920 gives 810x960. This runs on every resume and replaces the MATCH_PARENT layout
        // set in onCreateDialog.
        window.setLayout((int) (size.x * 0.75), (int) (size.y * 0.5));

        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The regular typeface from the base class is applied to all five text views each time the
        // dialog starts.
        dlgShareMessageTvMessage.setTypeface(getRegularTypeface());
        deleteTv.setTypeface(getRegularTypeface());
        dlgRedeemTvYes.setTypeface(getRegularTypeface());
        choosePhotoTV.setTypeface(getRegularTypeface());
        cancelTV.setTypeface(getRegularTypeface());
    }
}
