/*
 * Displays the articles of one subcategory in a vertical pager that works together with a seek
 * bar. setupView reads the creation_id and title arguments, and loadArticles then uses the stored
 * articles, or calls fetchArticles to request them through ServiceCall when none are stored. The
 * service replies through the SubCategoryContentResponseSvc callbacks. On success the title and
 * content lists are rebuilt, the pager is set up, and the articles are saved under the pending
 * creation id. On failure a reload layout replaces the content, and its button retries the fetch.
 * transformPage animates the pages as they move.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.InformationActivity;
import com.valteto.mobile.hfc.adapters.ContentPagerAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;
import com.valteto.mobile.hfc.repository.ServiceCall;
import com.valteto.mobile.hfc.utils.AnalyticsTracker;
import com.valteto.mobile.hfc.utils.DeviceFunctions;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.widgets.VerticalViewPager;
import com.valteto.webservice.getSubCategoryContent.NewsArticleParser;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentResponseParser;
import com.valteto.webservice.getSubCategoryContent.SubCategoryContentResponseSvc;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ContentSwipableFragment extends BaseFragment implements ViewPager.PageTransformer,
        SubCategoryContentResponseSvc {
    ContentPagerAdapter pagerAdapter;
    @BindView(R.id.progressbar)
    LinearLayout progressbar;

    @BindView(R.id.news_pager)
    VerticalViewPager newsPager;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.btn_reload_content)
    TextView btnReloadContent;

    @BindView(R.id.layout_reload_content)
    RelativeLayout layoutReloadContent;

    @BindView(R.id.layout_display_content)
    RelativeLayout layoutDisplayContent;

    /**
     * Index i of titles and index i of contents belong to the same article, and an "introduction"
     * article sits at index 0.
     */
    ArrayList<String> titles;
    ArrayList<String> contents;
    String creationId;
    /**
     * Creation id of the last network request, under which the returned articles are stored.
     */
    String pendingCreationId = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_research_home_swipeable, container, false);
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
        // Requests reverse drawing order (true) and makes this fragment's transformPage animate
        // each page.
        newsPager.setPageTransformer(true, this);
        btnReloadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload layout is hidden only when a network is reachable; in the other case
                // fetchArticles shows a toast and sends no request.
                if (DeviceFunctions.isNetworkAvailable(getContext())) {
                    layoutReloadContent.setVisibility(View.GONE);
                    layoutDisplayContent.setVisibility(View.VISIBLE);
                }
                fetchArticles(creationId);
            }
        });
    }

    private void loadArticles(String creationId) {
        List<NewsArticleParser> articles = dbDao.getNewsArticles(creationId);
        // Stored articles are used whenever any exist; the progress bar shown here is hidden again
        // by setupPager.
        if (articles.size() > 0) {
            Utils.makeVisible(progressbar);
            for (int i = 0; i < articles.size(); i++) {
                // Articles titled "introduction" in any letter case are inserted at index 0 of
                // both lists, so titles A, Introduction, B end up as Introduction, A, B.
                if (articles.get(i).getTitle().equalsIgnoreCase("introduction")) {
                    titles.add(0, articles.get(i).getTitle());
                    contents.add(0, articles.get(i).getContent());
                } else {
                    titles.add(articles.get(i).getTitle());
                    contents.add(articles.get(i).getContent());
                }
            }
            setupPager();
        } else {
            // fetch from network.
            fetchArticles(creationId);
        }
    }

    @Override
    public void transformPage(View page, float position) {
        int pageHeight = page.getHeight();
        // Below -1 the page is off screen and is hidden.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 0) {
            page.setAlpha(1);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else if (position <= 1) {
            // At position 0.5 the page gets alpha 0.5, a translationY of minus half its height and
            // scale 0.875; at position 1 it is fully transparent at scale 0.75.
            page.setAlpha(1 - position);
            page.setTranslationY(pageHeight * -position);
            // Runs linearly from 1 at position 0 down to 0.75 at position 1.
            final float scaleFactor = 0.75f + (1 - Math.abs(position)) * (1 - 0.75f);
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0);
        }

    }


    protected void setupView() {
        AnalyticsTracker.getInstance().trackScreen(getString(R.string.resource_content_research_detail));
        titles = new ArrayList<>();
        contents = new ArrayList<>();
        // Read under the key creation_id, as set by ContentSubCategoryFragment.openSubCategory;
        // the reload button reuses this field.
        creationId =  getArguments().getString("creation_id");
        ((InformationActivity) getActivity()).toolbar.setTitle(getArguments().getString("title"));
        ((InformationActivity) getActivity()).showSearchItem();

        seekbar.setProgress(1);
        // The seek bar is disabled here and starts at 1 before any content is loaded.
        seekbar.setEnabled(false);
        loadArticles(creationId);
        setListeners();
    }
    private void showReloadLayout() {
        layoutReloadContent.setVisibility(View.VISIBLE);
        layoutDisplayContent.setVisibility(View.GONE);
    }

    private void fetchArticles(String creationId) {
        // Without a network no request is made, and the progress bar and layouts stay as they are;
        // the user gets only a toast.
        if (!DeviceFunctions.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.makeVisible(progressbar);
        // Kept so that the success callback saves the articles under the id that was requested.
        pendingCreationId = creationId;
        ServiceCall.getInstance().getSubCategoryContent(this, creationId);
    }

    public void setupPager() {
        // The maximum equals the article count, so three articles give a range of 0 to 3, with
        // progress reset to 1.
        seekbar.setMax(contents.size());
        seekbar.setProgress(1);
        // The adapter gets the child fragment manager, so its pages are managed inside this
        // fragment.
        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), contents, titles);
        newsPager.setAdapterWithSeekBar(pagerAdapter, seekbar);
        Utils.makeInvisible(progressbar);
    }

    @Override
    public void subCategoryContentSuccess(SubCategoryContentResponseParser.NewsDataParser parser) {
        try {
            List<NewsArticleParser> articles = parser.getNewsArticle();
            // Clearing first keeps a retry from appending to the articles already shown.
            titles.clear();
            contents.clear();
            for (int i = 0; i < articles.size(); i++) {
                if (articles.get(i).getTitle().equalsIgnoreCase("introduction")) {
                    titles.add(0, articles.get(i).getTitle());
                    contents.add(0, articles.get(i).getContent());
                } else {
                    titles.add(articles.get(i).getTitle());
                    contents.add(articles.get(i).getContent());
                }
            }
            setupPager();
            // Saving comes after setupPager, so an exception thrown while building the lists or
            // the pager skips the save.
            dbDao.saveNewsArticles(articles, pendingCreationId);
        } catch (NumberFormatException e) {
            Utils.makeInvisible(progressbar);
            Timber.e("Research NumberFormatException " + e.getMessage());
            showReloadLayout();
        } catch (NullPointerException e) {
            Utils.makeInvisible(progressbar);
            Timber.e("Research NPE " + e.getMessage());
            showReloadLayout();
        } catch (IllegalStateException e) {
            Utils.makeInvisible(progressbar);
            Timber.e("Research ISE" + e.getMessage());
            showReloadLayout();
        }
    }

    @Override
    public void subCategoryContentFailure(String message) {
        // Views are touched only while the fragment has an activity and is added, because the
        // callback can arrive after it has left the screen.
        if(!(getActivity() == null)) {
            if(isAdded()) {
                Utils.makeInvisible(progressbar);
                showReloadLayout();
            }
        }
    }

    @Override
    public void apiFailed(String message) {
        if(!(getActivity() == null)) {
            if(isAdded()) {
                Utils.makeInvisible(progressbar);
                showReloadLayout();
                // Unlike subCategoryContentFailure, this also shows the server error message.
                showMessage(R.string.server_error_title);
            }
        }
    }
}
