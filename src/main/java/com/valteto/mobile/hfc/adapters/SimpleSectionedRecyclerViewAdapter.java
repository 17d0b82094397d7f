package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Puts section headers (e.g. one per financial year) between the rows of another adapter. A
 * section titled "progress" is a loading row. When the list is scrolled to its end while it shows
 * this adapter, the load-more listener is told once, until resetLoadMoreFlag.
 */
public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SECTION_TYPE = 10000;
    private static final String PROGRESS = "progress";

    private final Context context;
    private final int sectionLayout;
    private final int sectionTextId;
    private RecyclerView.Adapter baseAdapter;
    private Section[] sections = new Section[0];
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreAsked;

    public SimpleSectionedRecyclerViewAdapter(Context context, int sectionLayout, int sectionTextId, RecyclerView recyclerView) {
        this.context = context;
        this.sectionLayout = sectionLayout;
        this.sectionTextId = sectionTextId;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (view.getAdapter() == SimpleSectionedRecyclerViewAdapter.this && !view.canScrollVertically(1) && !loadMoreAsked && loadMoreListener != null) {
                    loadMoreAsked = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void resetLoadMoreFlag() {
        loadMoreAsked = false;
    }

    public void setBaseAdapter(RecyclerView.Adapter adapter) {
        this.baseAdapter = adapter;
        notifyDataSetChanged();
    }

    public void setSections(Section[] newSections) {
        Section[] sorted = newSections.clone();
        Arrays.sort(sorted, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return Integer.compare(a.firstPosition, b.firstPosition);
            }
        });
        for (int i = 0; i < sorted.length; i++) sorted[i].sectionedPosition = sorted[i].firstPosition + i;
        sections = sorted;
        notifyDataSetChanged();
    }

    private Section sectionAt(int position) {
        for (Section s : sections) if (s.sectionedPosition == position) return s;
        return null;
    }

    private int basePosition(int position) {
        int offset = 0;
        for (Section s : sections) {
            if (s.sectionedPosition > position) break;
            offset++;
        }
        return position - offset;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionAt(position) != null ? SECTION_TYPE : baseAdapter.getItemViewType(basePosition(position)) + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            return new SectionHolder(LayoutInflater.from(context).inflate(sectionLayout, parent, false), sectionTextId);
        }
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        if (section != null) {
            SectionHolder sectionHolder = (SectionHolder) holder;
            boolean progress = PROGRESS.contentEquals(section.title);
            sectionHolder.title.setText(progress ? "" : section.title);
            sectionHolder.progress.setVisibility(progress ? View.VISIBLE : View.GONE);
        } else {
            baseAdapter.onBindViewHolder(holder, basePosition(position));
        }
    }

    @Override
    public int getItemCount() {
        return baseAdapter == null ? 0 : baseAdapter.getItemCount() + sections.length;
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progress;

        SectionHolder(View view, int textId) {
            super(view);
            title = view.findViewById(textId);
            progress = new ProgressBar(view.getContext());
            progress.setVisibility(View.GONE);
            if (view instanceof ViewGroup) ((ViewGroup) view).addView(progress);
        }
    }
}
