/*
 * Runs the cloud search screen, an activity reached through its ARouter route that holds a search
 * box, a two-tab pager and a tab strip. onBindView builds nothing in the pager. Instead, each time
 * the search box listener reports keywords, the activity stores them and initView rebuilds the
 * fixed tab list, installs a new adapter and sets up the navigator. Each page is a
 * CloudSearchItemFragment made from its tab's LINKPARAMS and TYPE plus the keywords current when
 * the page is created.
 */
package com.qualeza.latte.ec.cloud;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.DelegateCloudSearchLayoutBinding;
import com.qualeza.latte.ec.widget.CloudNavigatorAdapter;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.SearchWithClearView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/activity/main/cloud/search")
public class CloudSearchDelegate extends BaseActivity<DelegateCloudSearchLayoutBinding> {
    /**
     * Filled from the intent by ARouter injection, replaced on every search, and read whenever
     * createFragment builds a page.
     */
    @Autowired
    String keywords;

    private SearchWithClearView mSearch;
    private MagicIndicator magicIndicator;
    private List<MultipleItemEntity> mSortData;
    private ViewPager2 mViewPage;

    @Override
    protected DelegateCloudSearchLayoutBinding onCreateViewBinding(LayoutInflater inflater) {
        return DelegateCloudSearchLayoutBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(getBinding().searchCl);
        getBinding().searchReturn.setOnClickListener(view -> onBackPressed());
        mSearch = getBinding().etSearchView;
        // Only the keywords are used; each reported search rebuilds the whole pager.
        mSearch.setListener((mKeywords, isRefresh) -> {
            // Stored before initView so the pages created by the new adapter read the new
            // keywords.
            this.keywords = mKeywords;
            initView();
        });
    }

    private void initNavigationData() {
        // A new list on each search, so every rebuild starts with exactly two entries instead of
        // adding more to the previous list.
        mSortData = new ArrayList<>();
        MultipleItemEntity itemEntity = MultipleItemEntity.builder().build();
        itemEntity.setField(CommonOb.CommonFields.LINKPARAMS, "0");
        itemEntity.setField(CommonOb.CommonFields.TITLE, "普通商品");
        itemEntity.setField(CommonOb.CommonFields.TYPE, 0);

        MultipleItemEntity itemEntity2 = MultipleItemEntity.builder().build();
        itemEntity2.setField(CommonOb.CommonFields.LINKPARAMS, "1");
        itemEntity2.setField(CommonOb.CommonFields.TITLE, "积分商品");
        itemEntity2.setField(CommonOb.CommonFields.TYPE, 1);
        mSortData.add(itemEntity);
        mSortData.add(itemEntity2);
    }

    private void initViewPager() {
        // A new adapter per search replaces the previous one, so ViewPager2 creates its pages
        // again with the latest keywords.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        mViewPage.setAdapter(adapter);
        // Swiping is off; pages change only through the tab strip.
        mViewPage.setUserInputEnabled(false);
        initMagicIndicator();
    }

    private void initView() {
        // Assigned first, because initViewPager and initMagicIndicator both use mViewPage.
        mViewPage = getBinding().searchViewpage;
        initNavigationData();
        initViewPager();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Looked up here because this method is the first code to use the indicator.
        magicIndicator = getBinding().searchNavigation;
        magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_f4f5f7));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two tabs across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CloudNavigatorAdapter(mContext, mViewPage, mSortData));
        magicIndicator.setNavigator(commonNavigator);
        // Ties the selected tab to the pager's current page.
        ViewPager2Helper.bind(magicIndicator, mViewPage);

    }

    private class MyViewPagerAdapter extends FragmentStateAdapter {
        public MyViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            MultipleItemEntity entity = mSortData.get(position);
            String linkparams = entity.getField(CommonOb.CommonFields.LINKPARAMS);
            int type = entity.getField(CommonOb.CommonFields.TYPE);
            // Example: at position 0, after the user searches for "tea", the page gets ("0", 0,
            // "tea").
            return CloudSearchItemFragment.newInstance(linkparams, type, keywords);
        }

        @Override
        public int getItemCount() {
            return mSortData.size();
        }

    }


}
