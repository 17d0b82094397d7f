/*
 * Shows one titled card whose body is HTML rendered in a WebView. newInstance puts the article
 * number, title and content into the arguments bundle. onCreate copies the title and content into
 * fields, and onViewCreated puts them into the bound views. The card attaches no listeners.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;

public class ContentCardFragment
  extends BaseFragment
{
  String content;
  @BindView(2131363155)
  WebView msgContent;
  @BindView(2131363156)
  TextView msgTitle;
  String title;
  
  public ContentCardFragment() {}
  
  /**
   * Create the card with this method rather than the empty constructor, because onCreate expects
   * the arguments bundle set here.
   */
  public static ContentCardFragment newInstance(int articleNumber, String title, String content)
  {
    ContentCardFragment fragment = new ContentCardFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("artical_number", articleNumber);
    bundle.putString("title", title);
    bundle.putString("content", content);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Fragment arguments survive re-creation, so the fields are restored from them every time
    // onCreate runs.
    Bundle arguments = getArguments();
    this.title = arguments.getString("title");
    this.content = arguments.getString("content");
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_inner_content, container, false);
    ButterKnife.bind(this, view);
    return view;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    populateViews();
    setListeners();
  }
  
  protected void populateViews()
  {
    this.msgTitle.setText(this.title);
    // The content is treated as an HTML document encoded in UTF-8.
    this.msgContent.loadData(this.content, "text/html", "UTF-8");
  }
  
  @Override
  protected void setListeners() {}
}
