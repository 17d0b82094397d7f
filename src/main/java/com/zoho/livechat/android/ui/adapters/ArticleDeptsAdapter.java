/*
 * Supplies a RecyclerView with one row per article department. Each row is inflated from the
 * department item layout and its data is handed to ArticleDeptsViewHolder for display. The list
 * and the click listener come in through the constructor, and every holder created gets that same
 * listener object. updateDepartments swaps in another list and refreshes every row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.ui.adapters.viewholder.ArticleDeptsViewHolder;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;

import java.util.ArrayList;

public class ArticleDeptsAdapter extends RecyclerView.Adapter<ArticleDeptsViewHolder> {

    ArrayList<SalesIQArticleDepartments> departments;
    ArticleDeptsClickListener clickListener;


    public ArticleDeptsAdapter(ArrayList<SalesIQArticleDepartments> departments, ArticleDeptsClickListener clickListener) {
        this.departments = departments;
        this.clickListener = clickListener;

    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and no department is read until a list
        // is supplied.
        return departments == null ? 0 : departments.size();
    }

    public void updateDepartments(ArrayList<SalesIQArticleDepartments> departments){
        // Keeps the caller's list itself rather than a copy, then redraws every row because no
        // per-item change is worked out.
        this.departments = departments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ArticleDeptsViewHolder holder, final int position) {
        holder.render(departments.get(position));
    }

    @Override
    public ArticleDeptsViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ArticleDeptsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_article_dept,parent,false), clickListener);
    }

}
