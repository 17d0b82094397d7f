/*
 * Builds the screen that lists the top-level content categories. After the view is inflated and
 * bound, setupScreen logs the screen and sets the toolbar title of the host InformationActivity.
 * It also hides the activity's search item, then reads the categories from the local database and
 * adds one coloured, tappable row per category to a vertical container. A tap on a row opens
 * ContentLoanProductsFragment for the category named "Loan Products", and
 * ContentSubCategoryFragment for any other category. The category's details reach the new fragment
 * through its argument Bundle. The preferences and dbDao fields used here are inherited, and they
 * are read only after the injection call in onCreateView.
 */
package com.valteto.mobile.hfc.fragments;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.InformationActivity;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.widgets.TypefacedTextView;
import com.valteto.webservice.contentCategoryAndSubCategory.InformationCategoryParser;

import java.util.List;

public class ContentCategoryFragment extends BaseFragment {

    /**
     * Vertical container that receives one row per category; addCategoryViews writes into it, so
     * it must be bound before setupScreen runs.
     */
    @BindView(R.id.layout_content_category_list)
    LinearLayout layout_content_category_list;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_category, container, false);
        // Binding happens here, before onViewCreated calls setupScreen, because the rows are added
        // to layout_content_category_list.
        ButterKnife.bind(this, rootView);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupScreen();
    }

    protected void setupScreen() {
        // Requires the host to be an InformationActivity, because the toolbar and search item are
        // reached through a cast.
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.resource_content_category));
        ((InformationActivity) getActivity()).toolbar.setTitle(getString(R.string.title_market_highlights));
        ((InformationActivity) getActivity()).hideSearchItem();
        // Rows are added before setListeners, which does nothing here; each row's click handling
        // is wired inside addCategoryViews instead.
        loadCategories();
        setListeners();
    }

    @Override
    protected void setListeners() {

    }

    // Categories are only shown once they are stored locally.
    private void loadCategories() {
        // Both checks must pass, the saved flag in preferences and a non-empty list from dbDao;
        // otherwise the container stays empty and nothing is requested here.
        if (preferences.isCategoryListSaved()) {
            List<InformationCategoryParser> categories = dbDao.getInformationCategories();
            if (categories.size() > 0) {
                addCategoryViews(categories);
            }
        }
    }

    /**
     * Rows are built in list order, and each row takes its background colour from the
     * content_category_color array at the same index, so row 0 gets the first colour and row 1 the
     * second.
     */
    private void addCategoryViews(final List<InformationCategoryParser> categories) {
        for (int i = 0; i < categories.size(); i++) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(getResources().getIntArray(R.array.content_category_color)[i]);
            layout.setGravity(Gravity.CENTER);

            // The view id is the category index, read back in the click listener.
            layout.setId(i);
            layout.setPadding(100, 100, 100, 100);
            layout.setLayoutParams(p);

            ViewGroup.LayoutParams textParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView text = new TypefacedTextView(getActivity(), null);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(0);
            text.setText(categories.get(i).getCategoryName().toString());

            text.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/Roboto-Light.ttf"));
            layout.setPadding(100, 100, 100, 100);
            text.setLayoutParams(textParam);

            // setTextAppearance(int) exists only from API 23, so older devices use the Context
            // overload with the same style.
            if (Build.VERSION.SDK_INT < 23) {
                text.setTextAppearance(getContext(), R.style.headingTextViewStyle);
            } else {
                text.setTextAppearance(R.style.headingTextViewStyle);
            }

            layout.addView(text);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the index stored by setId; for the third row this is 2, so
                    // categories.get(2) supplies the title and creation id.
                    int index = v.getId();

                    // The match ignores case, so "loan products" also goes to
                    // ContentLoanProductsFragment, which receives only the title.
                    if (categories.get(index).getCategoryName().equalsIgnoreCase("Loan Products")) {
                        Fragment contentList = new ContentLoanProductsFragment();
                        Bundle b = new Bundle();
                        b.putString("title", categories.get(index).getCategoryName());
                        contentList.setArguments(b);
                        ((InformationActivity) getActivity()).showFragment(contentList);
                    } else {
                        Fragment contentList = new ContentSubCategoryFragment();
                        Bundle b = new Bundle();
                        // The index is passed as a String such as "2", not as an int.
                        b.putString("index", "" + index);
                        b.putString("title", categories.get(index).getCategoryName());
                        // ContentSubCategoryFragment uses this creation id to load the
                        // subcategories from dbDao.
                        b.putString("creationId", categories.get(index).getCategoryCreationId());
                        contentList.setArguments(b);
                        ((InformationActivity) getActivity()).showFragment(contentList);
                    }
                }
            });
            layout_content_category_list.addView(layout);
        }
    }
}
