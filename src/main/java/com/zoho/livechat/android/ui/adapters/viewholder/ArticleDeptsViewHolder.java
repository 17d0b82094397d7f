/*
 * Binds one article department to a list row. The constructor looks up the name, count and icon
 * views once, gives both texts the regular font and puts a filled oval behind the icon. render
 * later fills in the texts and wires the row click. A recycled holder is rendered again for other
 * departments, so render replaces the click listener on each bind and a click always reports the
 * department currently shown.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQArticleDepartments;
import com.zoho.livechat.android.ui.listener.ArticleDeptsClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;

import androidx.core.view.ViewCompat;

public class ArticleDeptsViewHolder extends RecyclerView.ViewHolder{

    private TextView deptNameView;

    private TextView articlesCountView;

    private ImageView deptIcon;


    /**
     * Comes from the adapter and is shared by every row, which is why the clicked department is
     * passed to it as an argument.
     */
    private ArticleDeptsClickListener clickListener;



    public ArticleDeptsViewHolder(View view, ArticleDeptsClickListener clickListener){
        super(view);
        this.deptNameView = (TextView) view.findViewById(R.id.siq_dept_name);
        this.deptNameView.setTypeface(DeviceConfig.getRegularFont());
        this.articlesCountView = (TextView) view.findViewById(R.id.siq_articles_count);
        this.articlesCountView.setTypeface(DeviceConfig.getRegularFont());
        this.deptIcon = (ImageView) view.findViewById(R.id.siq_dept_icon);
        // Each holder builds its own oval drawable in a fixed fill color and sets it as the icon
        // view's background, so the icon is drawn over a filled oval.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#f1f2f3"));
        ViewCompat.setBackground(deptIcon, background);

        this.clickListener = clickListener;
    }

    public void render(final SalesIQArticleDepartments articleDepartments) {

        // The name passes through LiveChatUtil.unescapeHtml before display, and the count fills
        // the format argument of the articles_count string resource.
        deptNameView.setText(LiveChatUtil.unescapeHtml(articleDepartments.getDeptName()));
        articlesCountView.setText(articlesCountView.getContext().getString(R.string.articles_count,articleDepartments.getCount()));


        // The listener is set again on every bind so that the captured department is the one this
        // row now shows, not one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onDeptClicked(articleDepartments);
            }
        });

    }
}
