/*
 * Builds the cloud home screen from three parts: a two-page pager, a MagicIndicator tab strip
 * bound to that pager, and a search box that opens the cloud search route. onBindView calls
 * initView, which fills mSortData before it creates the pager and the indicator. Both the pager
 * adapter and CloudNavigatorAdapter read that list, so the list must exist first. Each page is a
 * CloudItemFragment built from its entry's LINKPARAMS and TYPE.
 */
package com.qualeza.latte.ec.cloud;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.FragCloudHomeBinding;
import com.qualeza.latte.ec.widget.CloudNavigatorAdapter;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CloudHomeFragment extends BaseFragment<FragCloudHomeBinding> {
    /**
     * Tab entries shared by the pager adapter and the navigator adapter, so position i of the tab
     * strip and position i of the pager describe the same entry.
     */
    private List<MultipleItemEntity> mSortData;
    private MagicIndicator magicIndicator;
    private ViewPager2 mViewpage;
    /**
     * Overwritten on every createFragment call, so it refers only to the page most recently
     * created, not to the visible one.
     */
    private CloudItemFragment itemFragment;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        setStatusBarHeight(getBinding().cloudLogoCl);
        initView();
    }


    private void initView() {
        // Must run before initViewPager, because getItemCount and CloudNavigatorAdapter both read
        // mSortData and would fail on a null list.
        initNavigationData();
        mViewpage = getBinding().cloudViewpage;
        magicIndicator = getBinding().cloudNavigation;
        initViewPager();
        // Opens the route declared on CloudSearchDelegate without a "keywords" extra, so that
        // screen's keywords field keeps its default until the user searches.
        getBinding().etSearchView.setOnClickListener(view -> ARouter.getInstance().build("/activity/main/cloud/search").navigation());
        // The second argument is 18 pt converted to pixels for the current screen, so the box
        // scales with the display.
        getBinding().etSearchView.setBackGround(Color.parseColor("#E4E5E7"), AutoSizeUtils.pt2px(mContext, 18));
    }

    /**
     * Order matters: the first entry (LINKPARAMS "0", TYPE 0, regular goods) becomes tab and page
     * 0, and the second (LINKPARAMS "1", TYPE 1, points goods) becomes tab and page 1.
     */
    private void initNavigationData() {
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

    @Override
    protected FragCloudHomeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragCloudHomeBinding.inflate(inflater, container, false);
    }

    private void initViewPager() {
        // Built with the host activity, so the page fragments are handled by the activity's
        // FragmentManager and lifecycle rather than this fragment's.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getActivity());
        mViewpage.setAdapter(adapter);
        // Swiping is off, so pages change only when a tab in the indicator is tapped.
        mViewpage.setUserInputEnabled(false);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_f4f5f7));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two tabs evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CloudNavigatorAdapter(mContext, mViewpage, mSortData));
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's highlighted tab in step with the pager's current page.
        ViewPager2Helper.bind(magicIndicator, mViewpage);
    }

    private class MyViewPagerAdapter extends FragmentStateAdapter {
        public MyViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position runs from 0 to getItemCount() - 1; for example, position 1 yields
            // LINKPARAMS "1" and TYPE 1.
            MultipleItemEntity entity = mSortData.get(position);
            String linkparams = entity.getField(CommonOb.CommonFields.LINKPARAMS);
            int type = entity.getField(CommonOb.CommonFields.TYPE);
            itemFragment = CloudItemFragment.newInstance(linkparams, type);
            return itemFragment;
        }

        @Override
        public int getItemCount() {
            return mSortData.size();
        }

    }
}
