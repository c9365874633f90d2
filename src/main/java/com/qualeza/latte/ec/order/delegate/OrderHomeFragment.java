/*
 * Runs the order home screen: a ViewPager2 of four child fragments switched by a MagicIndicator
 * tab bar, plus filter controls whose changes go out on the default EventBus as MessageEvents. The
 * status buttons, the search box and a year-month-day picker each post their own action string.
 * The data is the new status, the keyword, or a start/end Date pair, so this fragment keeps the
 * filter state and leaves the filtering to subscribers. Per-page today and total counts come back
 * through onMessageEvent, are cached by page type, and are drawn only while that page is showing.
 */
package com.qualeza.latte.ec.order.delegate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.delegates.ViewPager2Helper;
import com.qualeza.latte.ec.OrderStatus;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.FragOrderHomeBinding;
import com.qualeza.latte.ui.indicator.GrenditLinePagerIndicator;
import com.qualeza.latte.ui.indicator.ScaleTransitionPagerTitleView;
import com.qualeza.latte.ui.widget.SearchWithClearView;
import com.qualeza.latte.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * The date fields hold the confirmed filter range, the temp fields hold picker edits that are not
 * yet confirmed, and currentType says which of the two sides the picker is editing.
 */
public class OrderHomeFragment extends BaseFragment<FragOrderHomeBinding> {

    /**
     * Created in initMagicIndicator but attached only to the indicator inside the picker's custom
     * layout, so handlePageSelected moves the start/end tab highlight, not the main pager's tabs.
     */
    FragmentContainerHelper helper;
    /**
     * Static so the static adapter can read it, which makes it shared by every instance; its size
     * decides both the tab count and the page count.
     */
    private static List<String> mDataList = new ArrayList<>();
    /**
     * Confirmed range, starting as the current moment; only the picker's finish button or the
     * reset button replaces it.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();
    /**
     * Dates scrolled to in the picker but not confirmed; null means that side was not touched, and
     * finish and cancel both set them back to null.
     */
    private Date tempStartDate;
    private Date tempEndDate;
    /**
     * Last status chosen in the button group; it starts as the all status.
     */
    private int status = OrderStatus.STATUS_ALL;
    private String kewords = "";

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        setStatusBarHeight(getBinding().layoutTop);
        // Clearing first stops a second bind from appending the four titles again to the shared
        // static list.
        mDataList.clear();
        mDataList.add("提货");
        mDataList.add("进货");
        mDataList.add("下级进货");
        mDataList.add("推广");
        // Order matters: initMagicIndicator creates helper, which the picker's custom layout
        // attaches to, and initClick's listeners use both helper and pvTime.
        initMagicIndicator();
        initTimePicker();
        initClick();
    }

    private void initClick() {
        // Maps the checked button id to a status constant; any id not listed falls back to
        // STATUS_ALL, and every change is posted with the status as data.
        getBinding().btnGroup.setOnCheckedChangeListener((buttonView, checkId) -> {
            if (checkId == R.id.btnClose) {
                status = OrderStatus.STATUS_CLOSE;
            } else if (checkId == R.id.btnUnSend) {
                status = OrderStatus.STATUS_UN_SEND;
            } else if (checkId == R.id.btnUnGet) {
                status = OrderStatus.STATUS_UN_GET;
            } else if (checkId == R.id.btnComplete) {
                status = OrderStatus.STATUS_COMPLETE;
            } else {
                //全部
                status = OrderStatus.STATUS_ALL;
            }
            EventBus.getDefault().post(new MessageEvent<>("order_list_status_change", status));
        });
        // The isClear flag is not read; the keyword is stored and posted as received on every
        // search click.
        getBinding().searchView.setListener(new SearchWithClearView.OnSearchViewListener() {
            @Override
            public void onSearchClick(String keywords, boolean isClear) {
                kewords = keywords;
                EventBus.getDefault().post(new MessageEvent<>("order_list_keyword_change", kewords));
            }
        });
        // Always opens the picker on the start tab: currentType 0 makes getCurrentDate return the
        // pending or confirmed start date, and that date is loaded into the wheels before showing.
        getBinding().tvTimeChoose.setOnClickListener(view -> {
            helper.handlePageSelected(0);
            currentType = 0;
            pvTime.setDate(getCurrentDate());
            pvTime.show(getBinding().tvTimeChoose, true);
        });
        // The icon forwards to the text view through performClick, so both share one handler.
        getBinding().iconRight.setOnClickListener(view -> getBinding().tvTimeChoose.performClick());
        // Puts the confirmed range back to now and hides the range label, then posts a two-element
        // array of nulls instead of the dates.
        getBinding().tvReset.setOnClickListener(view -> {
            startDate = new Date();
            endDate = new Date();
            getBinding().groupTime.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent<>("order_list_time_change", new Date[]{null, null}));
        });
        getBinding().ivReset.setOnClickListener(view -> getBinding().tvReset.performClick());
    }

    /**
     * Per-page counts keyed by page type; get returns 0 for a type never stored, so a page with no
     * report shows 0.
     */
    private SparseIntArray totalNumbers = new SparseIntArray();
    private SparseIntArray todayNumbers = new SparseIntArray();


    /**
     * Caches the counts for a type and redraws them if that page is showing; type 1 is dropped
     * because the first page shows the status buttons instead of the counts panel.
     */
    public void setTotalInfo(int type, int today, int total) {
        if (type != 1) {
            todayNumbers.put(type, today);
            totalNumbers.put(type, total);
            showTotalInfo(type);
        }
    }

    private void showTotalInfo(int type) {
        // Page index p holds type p + 1, matching the adapter, so counts for a hidden page are
        // only cached until onPageSelected redraws them. Example: viewing page index 2 accepts
        // only type 3.
        if (getBinding().viewPager.getCurrentItem() + 1 != type) {
            return;
        }
        // Stays 0 for any type outside 2 to 4, and setBackgroundResource(0) then clears the icon
        // background.
        int resId = 0;
        switch (type) {
            case 2:
                getBinding().tv1.setText("今日进货：");
                getBinding().tv2.setText("累计进货：");
                resId = R.drawable.ec_icon_order_home_jinhuo;
                break;
            case 3:
                getBinding().tv1.setText("今日下级进货：");
                getBinding().tv2.setText("累计下级进货：");
                resId = R.drawable.ec_icon_order_home_sub_jinhuo;
                break;
            case 4:
                getBinding().tv1.setText("今日推广：");
                getBinding().tv2.setText("累计推广：");
                resId = R.drawable.ec_icon_order_home_recommend;
                break;

        }
        // Each count is joined with a unit suffix; a type with no stored counts shows 0 on both
        // lines.
        getBinding().tvNUmber1.setText(todayNumbers.get(type) + "件");
        getBinding().tvNUmber2.setText(totalNumbers.get(type) + "件");
        getBinding().ivIcon.setBackgroundResource(resId);

    }


    /**
     * The total-number action must carry an int array of type, today and total in that order.
     * Example: {3, 5, 120} stores 5 today and 120 total for type 3.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        if ("order_list_total_number".equals(action)) {
            int[] ints = (int[]) event.getData();
            setTotalInfo(ints[0], ints[1], ints[2]);
        } else if ("sign_in".equals(action)) {
        }
    }

    /**
     * Picker side being edited: 0 means start, and any other value means end. The opening click
     * and the start/end titles set it.
     */
    private int currentType;

    /**
     * Builds the picker once with only year, month and day wheels. Its range runs from
     * selectedDate to the moment of building, it is not shown as a dialog, it covers the decor
     * view with a dimmed outside that does not cancel, and it uses a custom layout with start/end
     * tabs plus finish and cancel.
     */
    private void initTimePicker() {
        Calendar currentDate = getCurrentDate();
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is the first month of the year.
        selectedDate.set(2013, 0, 1);

        // The select callback does nothing; values reach the fragment through the change listener
        // below and are confirmed by the finish button.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Each wheel change goes into the temp field for the active side, so the confirmed
                // range is untouched until finish.
                if (currentType == 0) {
                    tempStartDate = date;
                } else {
                    tempEndDate = date;
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                MagicIndicator magicIndicator = v.findViewById(R.id.magicIndicator);
                List<String> times = new ArrayList<>();
                times.add("开始时间");
                times.add("结束时间");
                // A second, local navigator for the two start/end tabs, separate from the main
                // pager's indicator.
                CommonNavigator commonNavigator = new CommonNavigator(mContext);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return times == null ? 0 : times.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(times.get(index));
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 16);
                        simplePagerTitleView.getPaint().setFakeBoldText(false);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#415880"));
                        simplePagerTitleView.setPadding(AutoSizeUtils.pt2px(mContext, 20), 0
                                , AutoSizeUtils.pt2px(mContext, 20), 0);
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // currentType is set first so getCurrentDate loads that side's
                                // pending or confirmed date into the wheels; then helper moves the
                                // tab highlight.
                                currentType = index;
                                pvTime.setDate(getCurrentDate());
                                helper.handlePageSelected(index);
                                simplePagerTitleView.getPaint().setFakeBoldText(true);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        GrenditLinePagerIndicator indicator = new GrenditLinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                        indicator.setYOffset(AutoSizeUtils.pt2px(context, 5));
                        indicator.setLineHeight(AutoSizeUtils.pt2px(context, 3));
                        indicator.setLineWidth(AutoSizeUtils.pt2px(context, 22));
                        indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 2));
                        indicator.setGradualChangeColors(Color.parseColor("#4B6897")
                                , Color.parseColor("#2B3855"));
                        return indicator;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                // Lets helper drive this indicator's selection, which the opening click and the
                // title clicks rely on.
                helper.attachMagicIndicator(magicIndicator);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only sides the user scrolled are confirmed; an untouched side keeps its
                        // earlier value. Example: scrolling only the end tab replaces endDate and
                        // leaves startDate as it was.
                        if (tempStartDate != null) {
                            startDate = tempStartDate;
                            tempStartDate = null;
                        }
                        if (tempEndDate != null) {
                            endDate = tempEndDate;
                            tempEndDate = null;
                        }
                        showTime();
                        // Posts the confirmed pair as an array ordered start, then end.
                        EventBus.getDefault().post(new MessageEvent<>("order_list_time_change", new Date[]{startDate, endDate}));
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel drops both pending edits, so the next opening starts again from
                        // the confirmed range.
                        pvTime.dismiss();
                        tempStartDate = null;
                        tempEndDate = null;
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(ContextCompat.getColor(mContext, R.color.ec_color_bg_e5e5e5))
                .setContentTextSize(20)
                .setDate(currentDate)
                .setRangDate(selectedDate, Calendar.getInstance())
                .isDialog(false)
                .setDecorView(((ViewGroup) getActivity().getWindow().getDecorView()))
                .setOutSideColor(0x99000000)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Built once in initTimePicker and reused for every opening; the listeners created earlier
     * reach it through this field.
     */
    private TimePickerView pvTime;

    /**
     * Shows the range label with both confirmed dates formatted as yyyy-MM-dd and joined by a
     * separator.
     */
    private void showTime() {
        getBinding().groupTime.setVisibility(View.VISIBLE);
        String startTime = TimeUtils.date2String(startDate, "yyyy-MM-dd");
        String endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd");
        getBinding().tvTime.setText(startTime + " 至 " + endTime);
    }


    /**
     * Picks the date to preload, taking the pending edit if one exists and otherwise the confirmed
     * date, on the side chosen by currentType. It falls back to the current moment only when that
     * value is null.
     */
    private Calendar getCurrentDate() {
        Date tempStart = tempStartDate == null ? startDate : tempStartDate;
        Date tempEnd = tempEndDate == null ? endDate : tempEndDate;
        Date temp = currentType == 0 ? tempStart : tempEnd;
        if (temp != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(temp);
            return calendar;
        } else {
            return Calendar.getInstance();
        }

    }


    /**
     * Sets up the main pager with an adapter over the shared title list, a navigator with one
     * scaling bold title per entry, and ViewPager2Helper linking indicator and pager. A page
     * callback swaps the filter panels.
     */
    private void initMagicIndicator() {
        helper = new FragmentContainerHelper();
        OrderHomeViewPagerAdapter homeViewPagerAdapter = new OrderHomeViewPagerAdapter(getActivity());
        getBinding().viewPager.setAdapter(homeViewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 21);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#415880"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the page with the same index.
                        getBinding().viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                GrenditLinePagerIndicator indicator = new GrenditLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setLineHeight(AutoSizeUtils.pt2px(context, 3));
                indicator.setLineWidth(AutoSizeUtils.pt2px(context, 22));
                indicator.setRoundRadius(AutoSizeUtils.pt2px(context, 2));
                indicator.setGradualChangeColors(Color.parseColor("#4B6897")
                        , Color.parseColor("#2B3855"));
                return indicator;
            }
        });
        getBinding().magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(getBinding().magicIndicator, getBinding().viewPager);
        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows the status buttons and hides the counts panel and range label. The
                // other pages show the counts panel, leave the range label as it is and redraw
                // counts for type position + 1.
                getBinding().btnGroup.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                getBinding().group.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                getBinding().groupTime.setVisibility(position == 0 ? View.GONE : getBinding().groupTime.getVisibility());
                if (position > 0) {
                    showTotalInfo(position + 1);
                }
            }
        });
    }

    @NonNull
    @Override
    protected FragOrderHomeBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragOrderHomeBinding.inflate(inflater, container, false);
    }


    /**
     * As a static nested class it holds no reference to the fragment and reads titles through the
     * static field; it is built with the host activity. Pages 0 to 3 become children of types 1 to
     * 4.
     */
    private static class OrderHomeViewPagerAdapter extends FragmentStateAdapter {

        public OrderHomeViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return OrderHomeChildFragment.newInstance(position + 1);
        }

        @Override
        public int getItemCount() {
            // The page count follows the title list, so adding a title adds a page.
            return mDataList.size();
        }
    }


    /**
     * Formats a date as yyyy-MM-dd using a new formatter on each call and the default locale.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
