/*
 * Shows a full-screen dialog listing the categories passed in through its arguments, and opens a
 * sub-category dialog for the one tapped. newInstance stores the list in the argument bundle under
 * the CATEGORY key, and initViews reads it back before building the recycler. Because initViews
 * calls requireArguments, the dialog has to be created through newInstance. Row taps reach
 * onItemClick because the dialog registers itself as the adapter's click listener, and each tap
 * adds at most one SubCategoryDialog as a child fragment.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.celebrity.adapter.CategoryAdapter;
import com.zendador.menoma3ay.screen.celebrity.model.Category;

import com.zendador.menoma3ay.utils.ItemClickListener;

import java.io.Serializable;
import java.util.List;

public class CategoryDialog extends BaseDialogFragment implements ItemClickListener {
    private static final String TAG = CategoryDialog.class.getSimpleName();
    @BindView(R.id.dlgCategory_catListRv)
    RecyclerView catListRv;
    @BindView(R.id.dlgCategory_catTv)
    AppCompatTextView dlgCategory_catTv;

    private CategoryAdapter adapter;

    private List<Category> categories;

    /**
     * The unchecked cast relies on newInstance having stored a List of Category under the CATEGORY
     * key.
     */
    private void loadCategories() {
        categories = (List<Category>) requireArguments().getSerializable("CATEGORY");
    }

    /**
     * Must run after loadCategories, because the adapter is given the categories field as it
     * stands at this point.
     */
    private void setupRecycler() {
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        catListRv.setHasFixedSize(true);
        catListRv.setLayoutManager(llm);

        adapter = new CategoryAdapter(getContext(), categories, R.layout.row_item_category);
        adapter.setItemClickListener(this);
        catListRv.setAdapter(adapter);
        // With splitting off, touches go to a single row at a time, so two fingers cannot start
        // two row taps at once.
        catListRv.setMotionEventSplittingEnabled(false);
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList; any other list throws ClassCastException here, before the bundle is
     * built.
     */
    public static CategoryDialog newInstance(List<Category> categories) {
        CategoryDialog categoryDialog = new CategoryDialog();
        categoryDialog.setStyle(0, R.style.MyAlertDialogStyle);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CATEGORY", (Serializable) categories);
        categoryDialog.setArguments(bundle);
        return categoryDialog;
    }

    /**
     * The fixed tag prevents stacking: while a sub-category dialog with this tag is attached to
     * the child manager, a repeated tap builds a new instance but does not add it.
     */
    private void openSubCategory(String categoryName, int id) {
        SubCategoryDialog dialogFragment = SubCategoryDialog.newInstance(categoryName, id);
        if (getChildFragmentManager().findFragmentByTag("sub cat dialog") == null) {
            getChildFragmentManager().beginTransaction().add(dialogFragment, "sub cat dialog").commit();
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The divider is looked up by its framework resource name, so a null view here ends in the
        // catch below.
        final int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        final View divider = dialog.findViewById(dividerId);
        try {
            divider.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        }catch (NullPointerException e){
            // the dialog may have no title divider
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }

    @Override
    protected void initViews(View v) {
        loadCategories();
        setupRecycler();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_category;
    }

    /**
     * The tapped category's name and id become the arguments of the SubCategoryDialog.
     */
    @Override
    public void onItemClick(View view, int position, boolean isLongClick) {
        Category category = adapter.getItem(position);
        openSubCategory(category.getName(),category.getId());
    }

    /**
     * Only the back image is routed here. An IllegalStateException raised by dismiss is dropped,
     * so the tap does not crash the app.
     */
    @OnClick(R.id.dlgCategory_backIv)
    void onClickView(View view) {
        try {
            switch (view.getId()) {
                case R.id.dlgCategory_backIv:
                    dismiss();
                    break;
            }
        }catch (IllegalStateException e){
        }
    }

    @Override
    public void onResume() {
        // The full-screen centred layout is applied again on every resume, once the window exists.
        @SuppressWarnings("ConstantConditions")
        Window window = getDialog().getWindow();
        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        dlgCategory_catTv.setTypeface(getRegularTypeface());
    }
}
