/*
 * Shows a support screen whose button opens an email compose screen. onCreateView inflates the
 * layout, and onActivityCreated attaches the click handler once the view exists. Views found by id
 * are memoized in a map, and onDestroyView clears that map so a recreated view is looked up fresh.
 */
package in.pelravex.lending.dashboard.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import in.pelravex.lending.dashboard.DashboardIds;
import in.pelravex.lending.dashboard.DashboardLayouts;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SupportFragment extends Fragment {
  private HashMap viewCache;

  private final void setupContactButton() {
    ((Button) findViewCached(DashboardIds.emailButton)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View 
            it) {
        // SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@lender.example"));
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          // No installed app handles mailto links, so there is nothing to open.
        }
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.setupContactButton();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(DashboardLayouts.fragmentSupport, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the destroyed hierarchy; without this clear, a later lookup would
    // return stale views from the old layout.
    this.clearViewCache();
  }

  /**
   * Returns null while the fragment has no view. A null result from findViewById is stored too,
   * but it reads as a miss and is looked up again on the next call.
   */
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }
}
