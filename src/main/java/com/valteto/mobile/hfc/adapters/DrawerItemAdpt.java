/*
 * Feeds a navigation drawer list in which each DrawerItem's type picks one of four row kinds:
 * header, divider, single menu, or an expandable group of menus. onCreateViewHolder inflates the
 * row, and onBindViewHolder casts the item to the matching widget class and fills it. Menu rows
 * and the rows inside groups share bindMenuItem, which marks a row selected when its menu id
 * equals selectedPosition and routes clicks to the listener with that id. selectedGroup records
 * the open group so that opening another one collapses it.
 */
package com.valteto.mobile.hfc.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.models.DrawerItem;
import com.valteto.mobile.hfc.utils.AnimationUtils;
import com.valteto.mobile.hfc.utils.UiUtils;
import com.valteto.mobile.hfc.utils.Utils;
import com.valteto.mobile.hfc.widgets.DrawerGroup;
import com.valteto.mobile.hfc.widgets.DrawerMenu;

import java.util.List;

public class DrawerItemAdpt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<DrawerItem> items;
  private String userName;
  /**
   * Holds a menu id, not an adapter position. It is compared with DrawerMenu.getMenuId() in
   * setSelectedState and GroupViewHolder.bind.
   */
  private int selectedPosition;
  private OnItemClickListener itemClickListener;
  private Context context;
  /**
   * Set by a group's click or by binding a group that contains the selected menu. Cleared whenever
   * the selection changes.
   */
  private GroupViewHolder selectedGroup;
  private View.OnClickListener headerClickListener;


  public DrawerItemAdpt(Context context, List<DrawerItem> items, View.OnClickListener headerClickListener, String userName){
    this.items = items;
    this.userName = userName;
    this.context = context;
    this.headerClickListener = headerClickListener;
  }


  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The enum ordinal serves as the view type, and onCreateViewHolder turns it back with
   * values()[viewType]. Reordering the Type constants therefore changes the numbers but keeps the
   * two sides consistent.
   */
  @Override
  public int getItemViewType(int position) {
    DrawerItem item = getItem(position);
    return item.getType().ordinal();
  }

  public DrawerItem getItem(int position){
    return items.get(position);
  }


  /**
   * Relies on the header being the first item in the list.
   */
  public void refreshHeader(){
    notifyItemChanged(0);
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DrawerItem item = getItem(position);
    switch (item.getType()) {
      case HEADER: {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.bindUserName(userName);
      }

      break;
      case DIVIDER:
        break;
      case MENU: {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        menuViewHolder.bind((DrawerMenu) item);

      }
      break;
      case GROUP: {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        groupViewHolder.bind((DrawerGroup) item);
      }
      break;

    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    DrawerItem.Type itemViewType = DrawerItem.Type.values()[viewType];
    View view;
    switch (itemViewType){

      case HEADER:
        view = LayoutInflater.from(parent.getContext()).inflate(2131558704,parent,false);
        // The status bar height is measured once per header holder and passed in as top padding.
        HeaderViewHolder viewHolder = new HeaderViewHolder(view,getStatusBarHeight());
        viewHolder.setClickListener(headerClickListener);
        return viewHolder;
      case DIVIDER:
        view = LayoutInflater.from(parent.getContext()).inflate(2131558492,parent,false);
        return new DividerViewHolder(view);
      case MENU:
        view = LayoutInflater.from(parent.getContext()).inflate(2131558494,parent,false);
        return new MenuViewHolder(view);
      case GROUP:
        view = LayoutInflater.from(parent.getContext()).inflate(2131558880, parent, false);
        return new GroupViewHolder(view);

    }

    return null;
  }


  /**
   * Clearing selectedGroup and rebinding every row lets GroupViewHolder.bind set it again for
   * whichever group now contains the new menu id.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    selectedGroup = null;
    notifyDataSetChanged();
  }


  public void setOnItemClickListener(OnItemClickListener listener){
    this.itemClickListener = listener;
  }


  static class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(2131364171) TextView userNameText;
    @BindView(2131362646) ImageView profileImage;

    public HeaderViewHolder(View itemView,int statusHeight) {
      super(itemView);

      ButterKnife.bind(this,itemView);
      // On API 21 and above, the status bar height is added to the layout's own top padding. For
      // example, 24px plus 8px gives 32px.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        itemView.setPadding(itemView.getPaddingLeft(), (int) (statusHeight + itemView.getPaddingTop()), itemView.getPaddingRight(), itemView.getPaddingBottom());
      }
    }

    public void bindUserName(String name){
      // A blank or missing name shows the fixed placeholder text instead.
      String userName = Utils.isBlank(name)?"Test User":name;
      userNameText.setText(userName);
      UiUtils.setPreferredImage(profileImage);
    }


    public void setClickListener(View.OnClickListener headerClickListener) {
      itemView.setOnClickListener(headerClickListener);
    }
  }

  class MenuViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131362449) TextView menuText;
    @BindView(2131362448) ImageView menuIcon;

    MenuViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(DrawerMenu menu) {
      bindMenuItem(itemView, menuText, menuIcon, menu);

    }

  }

  class GroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131362442) ViewGroup rootContainer;
    @BindView(2131362444) ImageView groupIcon;
    @BindView(2131362443) TextView headerText;
    @BindView(2131362441) ImageView arrowView;
    @BindView(2131362445) ViewGroup itemsContainer;

    private boolean expanded;

    GroupViewHolder(View view) {
      super(view);
      ButterKnife.bind(this,view);

      // The order matters. toggleExpanded flips this group first, then selectGroup collapses a
      // different group that is still open and records this one.
      rootContainer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          toggleExpanded();
          selectGroup();
        }
      });
    }

    private void toggleExpanded() {

      expanded = !expanded;
      updateExpansion(true);
    }

    private void selectGroup() {

      // Only a different group that is expanded gets toggled. Clicking the open group again just
      // collapses it through toggleExpanded, leaving nothing else to close.
      if (selectedGroup != null && selectedGroup != this && selectedGroup.expanded) {
        selectedGroup.toggleExpanded();
      }

      selectedGroup = this;
    }


    /**
     * With animate false, the arrow and container snap straight to the current state. bind uses
     * this so a reused holder doesn't replay an animation. Clicks use the animated path: the arrow
     * rotates to 180 and the container expands, or the reverse.
     */
    private void updateExpansion(boolean animate) {

      if (!animate) {
        arrowView.setRotation(expanded ? 180 : 0);
        itemsContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        return;
      }

      arrowView.animate().rotation(expanded ? 180 : 0);

      if (expanded) {
        AnimationUtils.expand(itemsContainer);
      } else {
        AnimationUtils.collapse(itemsContainer);
      }
    }

    public void bind(DrawerGroup group) {
      // Resetting to collapsed and clearing the child rows is required because holders are reused
      // for other groups.
      expanded = false;
      headerText.setText(group.getTitle());
      groupIcon.setImageResource(group.getIcon());
      itemsContainer.removeAllViews();
      LayoutInflater layoutInflater = LayoutInflater.from(headerText.getContext());
      for (DrawerMenu menu : group.getMenus()) {
        // Each child row is inflated as a bare TextView. It is passed to bindMenuItem as both
        // container and label, with no icon.
        TextView menuView = (TextView) layoutInflater.inflate(2131558493, null);

        bindMenuItem(menuView, menuView, null, menu);
        itemsContainer.addView(menuView);
        // A group holding the selected menu starts expanded.
        if (menu.getMenuId() == selectedPosition) {
          expanded = true;
          selectedGroup = this;
        }
      }
      // Runs after the loop so that a group containing the selected menu opens without animation.
      updateExpansion(false);
    }
  }

  private static class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * menuIcon may be null, as it is for rows inside groups. The container gets both the selected
   * state and the click handler.
   */
  private void bindMenuItem(View container, TextView menuText, ImageView menuIcon,
                            final DrawerMenu menu) {

    menuText.setText(menu.getLabel());

    if (menuIcon != null) {
      menuIcon.setImageResource(menu.getIconRes());
    }

    setSelectedState(container, menu.getMenuId());
    setRowClickListener(container, menu.getMenuId());
  }

  /**
   * Reads the platform's status bar height dimension. It returns 0 when the resource id lookup
   * gives 0.
   */
  private int getStatusBarHeight() {
    int result = 0;
    int resourceId =
      context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  private void setRowClickListener(View rowView, final int menuId) {

    rowView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives clicks. The
        // second argument is the menu id.
        if (itemClickListener != null) itemClickListener.onItemClick(v, menuId);
      }
    });
  }



  private void setSelectedState(View view, int menuPosition) {

    // Only the row whose menu id equals selectedPosition is selected. Every other row is
    // explicitly deselected, which clears state left on reused views.
    view.setSelected(menuPosition == selectedPosition);
  }


  public interface OnItemClickListener{
    /**
     * Despite its name, position receives the clicked row's menu id.
     */
    public void onItemClick(View v, int position);
  }
}
