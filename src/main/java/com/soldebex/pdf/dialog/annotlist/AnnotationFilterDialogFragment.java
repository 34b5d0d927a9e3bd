/*
 * Shows the annotation filter options as one scrolling list and sends each pick made in that list
 * to a view model shared with the parent fragment. onCreate resolves a PickerTheme from the
 * activity theme and gets the view model scoped to the parent fragment. onCreateView connects the
 * adapter's callbacks to that view model, observes its filter state and rebuilds the list through
 * buildFilterItems on each change. The toolbar either closes the dialog or resets the filter. The
 * dialog needs a parent fragment, and onViewCreated throws when there is none.
 */
package com.soldebex.pdf.dialog.annotlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.controls.CustomSizeDialogFragment;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.utils.AnnotationFilterAdapter;
import com.soldebex.pdf.utils.AnnotationUtils;
import com.soldebex.pdf.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Set;

import filteritem.AuthorFilterItem;
import filteritem.ColorFilterItem;
import filteritem.FilterTitleItem;
import filteritem.FilterTopItem;
import filteritem.StatusFilterItem;
import filteritem.TypeFilterItem;
import viewmodel.AnnotationFilterViewModel;

public class AnnotationFilterDialogFragment extends CustomSizeDialogFragment {

    public static final String TAG = AnnotationFilterDialogFragment.class.getName();

    /**
     * Immutable set of colors that styles the dialog background and is handed to the adapter to
     * color the list rows.
     */
    public static class PickerTheme {
        public final int backgroundColor;
        public final int secondaryBackgroundColor;
        public final int iconColor;

        public final ColorStateList textColor;
        public final ColorStateList headerTextColor;

        public PickerTheme(@ColorInt int backgroundColor,
                            @ColorInt int secondaryBackgroundColor,
                            @ColorInt int iconColor,

                                    ColorStateList textColor,
                                    ColorStateList headerTextColor) {
            this.backgroundColor = backgroundColor;
            this.secondaryBackgroundColor = secondaryBackgroundColor;
            this.iconColor = iconColor;
            this.textColor = textColor;
            this.headerTextColor = headerTextColor;
        }

        /**
         * Reads the AnnotationFilterDialogTheme attributes through the
         * pt_annotation_filter_dialog_style attribute, falling back to the
         * PTAnnotationFilterDialogTheme style. The three int colors have explicit fallbacks, but
         * the two text color lists do not, so they are null when neither the theme nor the style
         * defines them.
         */
        public static PickerTheme fromContext(@NonNull Context context) {
            TypedArray colors = context.obtainStyledAttributes(
                    null, R.styleable.AnnotationFilterDialogTheme,
                    R.attr.pt_annotation_filter_dialog_style, R.style.PTAnnotationFilterDialogTheme);

            int backgroundColor = colors.getColor(
                    R.styleable.AnnotationFilterDialogTheme_colorBackground,
                    ViewUtils.getThemeBackgroundColor(context));
            int secondaryBackgroundColor = colors.getColor(
                    R.styleable.AnnotationFilterDialogTheme_secondaryBackgroundColor,
                    context.getResources().getColor(R.color.annotation_filter_item_background));
            int iconColor = colors.getColor(
                    R.styleable.AnnotationFilterDialogTheme_iconColor,
                    context.getResources().getColor(R.color.toolbar_icon));

            ColorStateList textColor = colors.getColorStateList(R.styleable.AnnotationFilterDialogTheme_textColor);
            ColorStateList headerTextColor = colors.getColorStateList(R.styleable.AnnotationFilterDialogTheme_headerTextColor);
            // Recycling must come after every read, because values cannot be read from a recycled
            // TypedArray.
            colors.recycle();

            return new PickerTheme(backgroundColor, secondaryBackgroundColor, iconColor, textColor, headerTextColor);
        }
    }

    /**
     * Set only in onCreate and only when an activity is attached; onCreateView and the adapter
     * read it.
     */
    private PickerTheme theme;
    /**
     * Shared with the parent fragment, so filter changes made here are visible to the parent
     * through the same instance.
     */
    private AnnotationFilterViewModel viewModel;

    @NonNull
    public static AnnotationFilterDialogFragment newInstance() {
        return new AnnotationFilterDialogFragment();
    }

    /******************************************************************************
     ********************************* Dialog Fragment Life Cycle *****************
     ******************************************************************************/

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            theme = PickerTheme.fromContext(activity);
            if (getParentFragment() != null) {
                // The factory and its OFF initial state are used only when the parent has no
                // AnnotationFilterViewModel yet; otherwise the provider returns the existing
                // instance and its current state.
                AnnotationFilterViewModel.Factory factory = new AnnotationFilterViewModel.Factory(activity.getApplication(), new AnnotationFilterState(AnnotationFilterState.Mode.OFF));
                viewModel = ViewModelProviders.of(getParentFragment(), factory).get(AnnotationFilterViewModel.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable  ViewGroup container,
                             @Nullable  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_annotation_filter, container);
        RecyclerView recyclerView = view.findViewById(R.id.annotation_filter_dialog_container);
        final AnnotationFilterAdapter adapter = new AnnotationFilterAdapter(view.getContext(), theme);
        // The callbacks only forward to the view model and never touch the adapter directly; the
        // resulting state comes back through the observer below, which refreshes the rows.
        adapter.setAnnotationFilterListener(new AnnotationFilterAdapter.AnnotationFilterListener() {
            @Override
            public void onStatusSelected(String status) {
                viewModel.selectStatus(status);
            }

            @Override
            public void onStatusDeselected(String status) {
                viewModel.deselectStatus(status);
            }

            @Override
            public void onAllStatusSelected() {
                viewModel.selectAllStatus();
            }

            @Override
            public void onAllStatusDeselected() {
                viewModel.deselectAllStatus();
            }

            @Override
            public void onColorSelected(@ColorInt int color) {
                viewModel.selectColor(color);
            }

            @Override
            public void onAuthorSelected(String author) {
                viewModel.selectAuthor(author);
            }

            @Override
            public void onAllAuthorsSelected() {
                viewModel.selectAllAuthors();
            }

            @Override
            public void onAllAuthorsDeselected() {
                viewModel.deselectAllAuthors();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Using the fragment as lifecycle owner stops updates once it is destroyed. Each non-null
        // state replaces the adapter's whole item list instead of patching single rows.
        viewModel.getFilterState().observe(this, new Observer<AnnotationFilterState>() {
            @Override
            public void onChanged(@Nullable AnnotationFilterState filterState) {
                if (filterState != null) {
                    adapter.setItems(filterState, buildFilterItems(filterState));
                }
            }
        });
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.annotation_filter_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The reset menu must be inflated before the click listener can receive action_reset.
        toolbar.inflateMenu(R.menu.annotation_filter_reset);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_reset) {
                    // reset changes the view model state, and notifyDataSetChanged redraws the
                    // current rows right away rather than waiting for the observer.
                    viewModel.reset();
                    adapter.notifyDataSetChanged();
                    return true;
                }
                // Returning false leaves any other menu item unhandled, so it falls through to
                // default handling.
                return false;
            }
        });
        view.setBackgroundColor(theme.secondaryBackgroundColor);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model lookup in onCreate is scoped to the parent fragment, so the dialog
        // refuses to run without one.
        if (getParentFragment() == null ) {
            throw new RuntimeException("This fragment should run as a child fragment of a containing parent fragment.");
        }
    }

    // Builds the list items: statuses, authors (guest last), types and colors
    private ArrayList buildFilterItems(@NonNull AnnotationFilterState state) {
        // Order of the result: top item, then status, author, type and color sections, each
        // section headed by a FilterTitleItem.
        ArrayList items = new ArrayList<>();
        items.add(new FilterTopItem());

        // The status section is left out entirely when the state has no statuses.
        if (!state.getStatuses().isEmpty()) {
            items.add(new FilterTitleItem(getResources().getString(R.string.annotation_filter_title_status)));
            for (ShapeDefaults status : state.getStatuses()) {
                items.add(new StatusFilterItem(status.status, status.status, status.selected, state.isStatusEnabled()));
            }
        }
        // The author section is skipped when there are no authors or when the only author has an
        // empty name. For example, authors {""} give no section, while {"", "Ann"} give "Ann"
        // followed by the guest row.
        if (!state.getAuthors().isEmpty() && !(state.getAuthors().size() == 1 && state.hasAuthor(""))) {
            items.add(new FilterTitleItem(getResources().getString(R.string.annotation_filter_title_author)));
            // The empty-name author is kept aside and appended after the loop so it always ends
            // the author list. It shows the localized guest label but keeps the empty name as its
            // value for selection callbacks.
            AuthorFilterItem guestAuthorItem = null;
            for (PlayerConfig author : state.getAuthors()) {
                if (author.name.isEmpty()) {
                    guestAuthorItem = new AuthorFilterItem(getResources().getString(R.string.annotation_filter_author_guest),
                            author.name,
                            author.selected,
                            state.isAuthorEnabled());
                } else {
                    items.add(new AuthorFilterItem(author.name, author.name, author.selected, state.isAuthorEnabled()));
                }
            }
            if (guestAuthorItem != null) {
                items.add(guestAuthorItem);
            }
        }
        // The type and color titles are added even when the state has no types or colors.
        items.add(new FilterTitleItem(getResources().getString(R.string.annotation_filter_title_type)));
        for (AnnotationTypeItem typeItem : state.getTypes()) {
            Context context = getContext();
            // getContext returns null once the fragment is detached; each type is then dropped
            // silently instead of failing on name lookup.
            if (context != null) {
                String typeName = AnnotationUtils.getAnnotationTypeName(context, typeItem.type);
                items.add(new TypeFilterItem(typeName, typeItem.type, typeItem.selected, state.isTypeEnabled()));
            }
        }
        items.add(new FilterTitleItem(getResources().getString(R.string.annotation_filter_title_color)));
        // All colors become one ColorFilterItem instead of one row each. Both lists follow the
        // set's iteration order; for example, red selected and blue not gives selected [red] and
        // colors [red, blue].
        Set<AnnotationColor> annotationColors = state.getColors();
        ArrayList<Integer> selected = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (AnnotationColor annotationColor : annotationColors) {
            if (annotationColor.selected) {
                selected.add(annotationColor.color);
            }
            colors.add(annotationColor.color);
        }
        // isColorEnabled is passed once for the whole color row, whereas statuses, authors and
        // types pass their enabled flag to each item.
        items.add(new ColorFilterItem(selected, colors, state.isColorEnabled()));
        return items;
    }
}
