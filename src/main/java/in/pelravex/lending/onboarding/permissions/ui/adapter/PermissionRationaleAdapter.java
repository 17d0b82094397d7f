/*
 * Shows a list of permission rationales in a RecyclerView: each row inflates the permission item
 * layout into a PermissionViewHolder, and binding copies the entry's image, name and description
 * into it. The list handed to the constructor is kept by reference, so the caller must call the
 * adapter's notify methods after changing it.
 */
package in.pelravex.lending.onboarding.permissions.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.pelravex.lending.core.models.PermissionRationale;
import in.pelravex.lending.onboarding.LayoutIds;
import permission.viewholder.PermissionViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRationaleAdapter extends RecyclerView.Adapter<PermissionViewHolder> {
    private final ArrayList<PermissionRationale> permissions;

    public PermissionRationaleAdapter(ArrayList<PermissionRationale> permissionsArray) {
        Intrinsics.checkNotNullParameter(permissionsArray, "permissionsArray");
        this.permissions = permissionsArray;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; every
     * viewType gets the same layout.
     */
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View item = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.permissionItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        return new PermissionViewHolder(item);
    }

    public int getItemCount() {
        return permissions.size();
    }

    /**
     * position indexes the list directly, so it must be below getItemCount; the name serves both
     * as the holder's permission value and as the visible title.
     */
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setPermission(permissions.get(position).getName());
        holder.getPermissionImageView().setImageDrawable(permissions.get(position).getImage());
        holder.getPermissionTitle().setText(permissions.get(position).getName());
        holder.getPermissionDesc().setText(permissions.get(position).getDescription());
    }
}
