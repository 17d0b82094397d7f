/*
 * Hosts a three-page horizontal ViewPager2 with the pages steps, prizes and form, a row of dot
 * indicators, and one button that either jumps to the form or submits it. onCreateView inflates
 * and binds the views. onViewCreated then builds the pages and dots before registering listeners,
 * because the page callback indexes the dots array. The page-change callback keeps the button
 * label and the highlighted dot matched to the current page. The form page instance is kept so the
 * button can call its submitForm.
 */
package com.valteto.mobile.hfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valteto.mobile.hfc.R;
import com.valteto.mobile.hfc.activities.ReferalActivity;
import com.valteto.mobile.hfc.adapters.ReferalPagerAdapter;
import com.valteto.mobile.hfc.app.HFCApplication;

import java.util.ArrayList;

public class ReferalParentFragment extends BaseFragment
{

    @BindView(R.id.viewpager_referal)
    ViewPager2 viewpagerReferal;
    @BindView(R.id.viewPager_count_dots)
    LinearLayout viewPagerCountDots;
    @BindView(R.id.btn_refer)
    Button btn_Refer;

    /**
     * One dot per page in page order; addPageDots fills it, and onPageSelected indexes it by page
     * position.
     */
    private ImageView[] dots;
    private int pageCount;

    private ReferalPagerAdapter pagerAdapter;
    private ReferralStepsFragment stepsFragment = null;
    private ReferralPrizesFragment prizesFragment = null;
    /**
     * Set in initViewPager so the button can reach the form page; it stays null until then, which
     * the click handler checks before submitting.
     */
    private ReferralFormFragment formFragment = null;

    public ReferalParentFragment()
    {
    }

    private void addPageDots()
    {

        // Reads the count from the adapter, so pagerAdapter must already be assigned or this
        // throws a NullPointerException.
        pageCount = pagerAdapter.getItemCount();

        dots = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++)
        {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselectedpage1));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so each dot gets 14 px on both sides, leaving 28 px between
            // neighbouring dots.
            params.setMargins(14, 0, 14, 0);
            viewPagerCountDots.addView(dots[i], params);
        }

        // Page 0 is shown first, so its dot starts highlighted.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selectedpage_referal));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_referal_parent, container,false);
        ButterKnife.bind(this,view);
        ((HFCApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initViewPager();
        setListeners();
    }

    @Override
    protected void setListeners()
    {
        btn_Refer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // On page 0 or 1 a tap animates to page 2, the form, and relabels the button
                // Submit; only a tap while already on page 2 submits.
                if (viewpagerReferal.getCurrentItem() < 2)
                {
                    viewpagerReferal.setCurrentItem(2, true);
                    btn_Refer.setText(getResources().getString(R.string.lbl_submit));

                }
                else if (formFragment != null)
                {
                    // The host activity is passed along as the context for submitting.
                    formFragment.submitForm(getActivity());
                }
            }
        });
        viewpagerReferal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }
            @Override
            public void onPageSelected(int i)
            {
                // Index 2 is the form page, matching the order in which initViewPager adds the
                // fragments; reordering pages means changing this literal and the one in the click
                // handler.
                if (i == 2)
                {
                    btn_Refer.setText(getResources().getString(R.string.lbl_submit));
                }
                else
                {
                    btn_Refer.setText(getResources().getString(R.string.lbl_refer));
                }

                // Every dot is reset before the selected one is filled, so exactly one dot is
                // highlighted. For example, moving from page 0 to 1 greys dot 0 and fills dot 1.
                for (int ii = 0; ii < pageCount; ii++)
                {
                    dots[ii].setImageDrawable(getResources().getDrawable(R.drawable.nonselectedpage1));
                }
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selectedpage_referal));
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {

            }

        });
    }

    /**
     * Casts the host activity to ReferalActivity to set its toolbar title and show a menu item, so
     * this fragment works only inside that activity. It then builds the pages in the order steps,
     * prizes, form and attaches them to the pager.
     */
    protected void initViewPager()
    {
        ((ReferalActivity) getActivity()).toolbar.setTitle(getResources().getString(R.string.How_to_Use));
        ((ReferalActivity) getActivity()).showMenuItem();
        stepsFragment = new ReferralStepsFragment();
        prizesFragment = new ReferralPrizesFragment();
        formFragment = new ReferralFormFragment();


        ArrayList<Fragment> listFrgmnt = new ArrayList<Fragment>();
        listFrgmnt.add(stepsFragment);
        listFrgmnt.add(prizesFragment);
        listFrgmnt.add(formFragment);

        pagerAdapter = new ReferalPagerAdapter(getActivity(), listFrgmnt);
        viewpagerReferal.setAdapter(pagerAdapter);
        viewpagerReferal.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Runs after setAdapter because the dot count is read from the adapter.
        addPageDots();
    }
}
