/*
 * Shows the subcategories of one category as an expandable list and opens the article pager for
 * the entry the user picks. setupView reads the title and creationId arguments and loads the
 * matching subcategories from the local database. populateList then turns their names into group
 * and child strings for SubCategoriesExpendableAdapter. Each entry is encoded as
 * "name|creationId|id", and the click listeners split it on "|" to pass the name and creation id
 * to openSubCategory. openSubCategory pushes ContentSwipableFragment through the host
 * InformationActivity.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.InformationActivity;
import com.valteto.mobile.hfc.adapters.SubCategoriesExpendableAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.webservice.contentCategoryAndSubCategory.SubcategoryParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentSubCategoryFragment extends BaseFragment {
    @BindView(R.id.listview_subcategory )
    ExpandableListView listview_subcategory;
    SubCategoriesExpendableAdapter adapter;
    List<SubcategoryParser> subCategories;
    /**
     * Maps each group key to its encoded child strings; a standalone entry is keyed by its own
     * encoded string and maps to an empty list.
     */
    HashMap<String,ArrayList<String>> childNames;
    /**
     * Group keys in display order: a bare name for "group--child" entries, and the full encoded
     * string for standalone entries.
     */
    ArrayList<String> groupNames;
    /**
     * Last chosen name, set by the group and item click listeners.
     */
    String selectedCategory;
	/**
	 * Position of the currently expanded group, or -1 while no group has been expanded.
	 */
	private int expandedGroup = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_market_highlights, container, false);
        ButterKnife.bind(this, rootView);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    protected void setListeners() {
        listview_subcategory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // For a group such as "Rates|C12|7", the split gives the name "Rates" and the
                // creation id "C12".
                String group = groupNames.get(groupPosition);
                // Groups without children carry "name|creationId|id" and open directly.
                if (group.contains("|")) {
                    String[] groupStrings = group.split("\\|");
                    selectedCategory =  "" + groupStrings[0];
                    openSubCategory (selectedCategory, groupStrings[1]);
                }
                // Returning false lets the list still apply its default expand or collapse
                // handling after the click.
                return false;
            }
        });
        listview_subcategory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String group = groupNames.get(groupPosition);
                ArrayList<String> children = childNames.get(group);
                // Child strings have the form "name|creationId|id", so data[0] is the title and
                // data[1] is the creation id that is passed on.
                String[] data = children.get(childPosition).split("\\|");
                String title = "" + data[0];
                openSubCategory(title, data[1]);
                return false;
            }
        });
        listview_subcategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Takes the name and creation id straight from subCategories at the clicked
                // position.
                selectedCategory = "" + subCategories.get(position).getCategoryName();
                openSubCategory(selectedCategory, subCategories.get(position).getCategoryCreationId());
            }
        });
		// Keep only one group expanded at a time.
		listview_subcategory.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int i) {
				// With group 1 open, expanding group 3 collapses group 1 and records 3; expanding
				// the group already recorded collapses nothing.
				if(expandedGroup != -1 && i != expandedGroup)
					listview_subcategory.collapseGroup(expandedGroup);
				expandedGroup = i;
			}
		});
    }

    protected void setupView() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.resource_content_subcategory));
        // ContentCategoryFragment sets both arguments, and creationId selects which subcategories
        // are loaded.
        String title = getArguments().getString("title");
        String creationId =  getArguments().getString("creationId");
        ((InformationActivity) getActivity()).toolbar.setTitle(title);
        ((InformationActivity) getActivity()).hideSearchItem();
        loadSubCategories(creationId);
        // Listeners are attached after loading, because the group and child handlers read
        // groupNames and childNames, which populateList fills.
        setListeners();
    }

    private void loadSubCategories(String creationId) {
        // Nothing is shown unless the saved flag is set and dbDao returns at least one subcategory
        // for this creation id.
        if (preferences.isSubCategoryListSaved()) {
            subCategories = dbDao.getSubcategories(creationId);
           if (subCategories.size() > 0) {
               populateList(subCategories);
           }
        }
    }

    // Names of the form "group--child" are grouped; "introduction" children go first.
    private void populateList (List<SubcategoryParser> list) {
        childNames = new HashMap<>();
        ArrayList<String> children = new ArrayList<>();

        groupNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String category = list.get(i).getCategoryName();
            if (category.contains("--")) {
                // "Loans--Introduction" gives the group "Loans" and the child "Introduction". A
                // group name is appended to groupNames only the first time it is seen, so groups
                // keep the order of their first appearance.
                String categories[] = category.split("--");
                if (childNames.get(categories[0]) == null) {
                    childNames.put(categories[0], new ArrayList<String> ());
                    groupNames.add(categories[0]);
                }

                // Entries "Loans--Rates" and then "Loans--Introduction" give the child list
                // [Introduction|..., Rates|...].
                if (categories[1].equalsIgnoreCase("introduction")) {
                    childNames.get(categories[0])
                            .add(0, categories[1] + "|" + list.get(i).getCategoryCreationId() + "|" + list.get(i).getCategoryId());
                } else {
                    childNames.get(categories[0])
                            .add(categories[1] + "|" + list.get(i).getCategoryCreationId() + "|" + list.get(i).getCategoryId());
                }
            } else {
                // A standalone name becomes its own childless group, using one encoded string as
                // both map key and group name; the "|" in that string is what the group click
                // listener checks for.
                childNames.put(category + "|" + list.get(i).getCategoryCreationId() + "|" + list.get(i).getCategoryId(), new ArrayList<String>());
                groupNames.add(category + "|" + list.get(i).getCategoryCreationId() + "|" + list.get(i).getCategoryId());
            }
        }
        adapter = new SubCategoriesExpendableAdapter (getActivity().getBaseContext(), groupNames, childNames);
        listview_subcategory.setAdapter(adapter);
    }

    /**
     * Puts the creation id under the key creation_id, which ContentSwipableFragment reads to load
     * its articles.
     */
    private void openSubCategory(String title, String creationId) {
        Fragment contentList = new ContentSwipableFragment ();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("creation_id", creationId);
        contentList.setArguments(b);
        ((InformationActivity) getActivity()).showFragment(contentList);
    }
}
