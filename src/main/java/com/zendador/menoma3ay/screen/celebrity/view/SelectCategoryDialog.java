/*
 * Shows a full-screen list of categories in which each row can be switched on or off. onItemClick
 * keeps a running count and a map from adapter position to category name, and shows the count in a
 * badge. The back icon joins the selected names and their ids into two comma-separated strings and
 * hands them to getTargetFragment().onActivityResult. With nothing selected, the back icon does
 * nothing and the dialog stays open. The map is created in onCreateDialog, while the list and
 * count are read from the arguments in initViews.
 */
package com.zendador.menoma3ay.screen.celebrity.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendador.menoma3ay.R;
import com.zendador.menoma3ay.base.BaseDialogFragment;
import com.zendador.menoma3ay.screen.celebrity.adapter.CategoryAdapter2;
import com.zendador.menoma3ay.screen.celebrity.model.Category;

import com.zendador.menoma3ay.utils.ItemClickListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select list of categories. A badge shows the selection count, and the back icon sends the
 * chosen names and ids to getTargetFragment().
 */
public class SelectCategoryDialog extends BaseDialogFragment implements ItemClickListener {
    private static final String TAG = SelectCategoryDialog.class.getSimpleName();
    @BindView(R.id.dlgSelectCategory_catListRv)
    RecyclerView catListRv;
    @BindView(R.id.dlgSelectCategory_countSelectedIv)
    AppCompatTextView countSelectedIv;
    @BindView(R.id.dlgSelectCategory_catTv)
    AppCompatTextView dlgSelectCategory_catTv;
    /**
     * The list comes from the arguments and is shared with the adapter, so a map key, which is a
     * position, is also an index into this list through adapter.getItem.
     */
    private List<Category> categories;
    /**
     * This is the number of rows currently switched on. It goes up or down by one per click and is
     * shown as the badge text.
     */
    private int selectedCount=0;
    /**
     * The map goes from adapter position to category name. HashMap does not keep insertion order,
     * so the joined strings follow the map's key order rather than the order of the clicks.
     */
    private HashMap<Integer, String> selectedCategories;
    private CategoryAdapter2 adapter;

    private void readArguments() {
        // The cast is unchecked: the arguments hold whatever Serializable newInstance stored under
        // "SELECT_CAT", and a different type would fail only when an element is used.
        categories = (List<Category>) getArguments().getSerializable("SELECT_CAT");
        // The count is reset on every initViews, so a re-created view starts with an empty badge
        // count.
        selectedCount = 0;
    }

    public static SelectCategoryDialog newInstance(List<Category> categories) {
        SelectCategoryDialog frag = new SelectCategoryDialog();
        frag.setStyle(STYLE_NORMAL, R.style.MyAlertDialogStyle);
        Bundle args = new Bundle();
        // The list must really be Serializable, for example an ArrayList; otherwise this cast
        // throws ClassCastException.
        args.putSerializable("SELECT_CAT", (Serializable) categories);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View titleDividerId = dialog.findViewById(dialog.getContext().getResources().
                getIdentifier("android:id/titleDivider", null, null));
        try {
            titleDividerId.setBackgroundColor(getResources().getColor(R.color.fallTransparent));
        } catch (NullPointerException e) {
            // ignore
        }
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        // The map is created here, so onItemClick and onClickView depend on onCreateDialog having
        // run before any click arrives.
        selectedCategories = new HashMap<>();

        return dialog;
    }

    @Override
    protected void initViews(View rootView) {
        readArguments();
        setupRecyclerView();
    }


    private void setupRecyclerView() {
        catListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CategoryAdapter2(getContext(), categories, R.layout.row_item_category);
        adapter.setItemClickListener(this);
        catListRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_celebrity_dialog;
    }

    /**
     * For example, switching on positions 2 and 4 gives a count of 2 and the map {2, 4}. Switching
     * off 4 gives 1 and {2}. Switching off 2 gives 0, and the map is cleared and the badge hidden.
     */
    @Override
    public void onItemClick(View v, int position, boolean isEnabled) {
        Category category = adapter.getItem(position);
        countSelectedIv.setVisibility(View.VISIBLE);
        if (isEnabled) {
            countSelectedIv.setText(String.valueOf(++selectedCount));
            selectedCategories.put(position, category.getName());
            Log.d(TAG, "added " +selectedCategories.get(position));
        } else {
            countSelectedIv.setText(String.valueOf(--selectedCount));
            // The name is logged before remove() so the log shows the name being taken out.
            Log.d(TAG, "removed " +selectedCategories.get(position));
            selectedCategories.remove(position);
            if(selectedCount == 0){
                selectedCategories.clear();
                countSelectedIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.dlgSelectCategory_backIv)
    void onClickView(View v) {
        try {
            switch (v.getId()) {
                case R.id.dlgSelectCategory_backIv:
                    // An empty map means no selection, so the click falls through and the dialog
                    // stays open.
                    if (!selectedCategories.isEmpty()) {
                        // Join the selected names and ids into comma separated lists for the target fragment
                        StringBuilder message = new StringBuilder();
                        StringBuilder ids = new StringBuilder();
                        int count = 0;
                        for (int key : selectedCategories.keySet()) {
                            Log.d(TAG, key+" key celebrity");
                            message.append(selectedCategories.get(key));
                            // The id is looked up again through the adapter by position, so names
                            // and ids line up entry by entry within the same loop.
                            ids.append(adapter.getItem(key).getId());
                            // The separator goes only between entries. For example, picks of
                            // categories A (id 5) and B (id 6) give "A, B" and "5,6".
                            if(++count != selectedCategories.size()) {
                                message.append(", ");
                                ids.append( ",");
                            }
                        }
                        Log.d(TAG, message.toString());
                        // A target fragment must have been set on this dialog; only
                        // IllegalStateException is caught around this block.
                        Intent intent = new Intent();
                        intent.putExtra("select_cat", message.toString());
                        intent.putExtra("cats_id", ids.toString());
                        // getTargetRequestCode() is passed as the request code and 1 as the result code, with the
                        // extras "select_cat" and "cats_id".
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
                        dismiss();
                    }
                    break;
            }
        }catch (IllegalStateException e){}
    }

    @Override
    public void onStart() {
        // The size is applied before super.onStart() shows the window, so the dialog opens
        // full-screen and centered every time it starts.
        Window window = getDialog().getWindow();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The font is set again on each resume, using the regular face from the base class.
        dlgSelectCategory_catTv.setTypeface(getRegularTypeface());
    }
}
