/*
 * Watches a quantity field for one cart item and turns valid entries into a single delayed
 * callback. The constructor reads the item's per-order, total, per-day and minimum limits and its
 * group size, then derives one cap and a toast text for each limit. Each edit is parsed and
 * checked in coverPopMethod, and is then either rejected or posted as message 3 to run one second
 * later; a newer edit replaces the pending message. When the message runs, the handler hands
 * fixStock to onActionDoing.
 */
package com.qualeza.latte.ec.cloud.bean;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTextEdChange implements TextWatcher {
    private MultipleItemEntity item;
    private String goods_id, sku_id;
    private int good_type, stock;
    private int fixStock;
    /**
     * The count last handed to actionDoing, which writes it back into the field.
     */
    private int lastSent = -1;
    /**
     * Maps each cap to its toast text. Keys can collide (all are 0 when stock is 0), and because
     * stock is put last, its message wins on a tie.
     */
    Map<Integer, String> tipsMap;
    private int single_min,single_max, limit_max, day_max, resultMax, zuNumber;
    /**
     * The no-argument Handler binds to the looper of the thread that builds it, so the watcher
     * must be created on a thread that has a looper, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = 3;
            // 3代表最终的请求
            if (msg.what == what) {
                // Set before the callback runs, so when the callback's write-back fires
                // afterTextChanged, that value already matches and is dropped.
                lastSent = fixStock;
                if (actionDoing != null) {
                    actionDoing.onDoingNext(item,fixStock);
                }
            }
        }
    };
    private onActionDoing actionDoing;

    public MyTextEdChange(String goods_id, String sku_id, int good_type, int stock, MultipleItemEntity item) {
        this.goods_id = goods_id;
        this.sku_id = sku_id;
        this.good_type = good_type;
        this.stock = stock;
        this.item = item;
        stockTips();
    }

    /**
     * 根据限单/限购/限天/库存计算可购买的最大数量，并准备对应的提示文案
     */
    private void stockTips() {
        if (EmptyUtils.isEmpty(item)) {
            return;
        }
        single_max = item.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);
        limit_max = item.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);
        day_max = item.getField(CommonOb.ShopCartItemFields.DAY_MAX);
        single_min = item.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);
        //组订数量
        zuNumber = item.getField(CommonOb.ShopCartItemFields.ZU_NUM);
        // -1 marks an absent limit. If all three are -1, they become Integer.MAX_VALUE so that
        // only stock caps the count. Example: single 5, limit -1, day 10, stock 3 gives nums
        // [5,10,3], resultMax 3, and the stock tip.
        if (stock != 0) {
            if (single_max == -1 && limit_max == -1 && day_max == -1) {
                single_max = day_max = limit_max = Integer.MAX_VALUE;
            }
            try {
                List<Integer> nums = new ArrayList<>();
                if (single_max != -1) {
                    nums.add(single_max);
                }
                if (limit_max != -1) {
                    nums.add(limit_max);
                }
                if (day_max != -1) {
                    nums.add(day_max);
                }
                if (stock != -1) {
                    nums.add(stock);
                }
                resultMax = Collections.min(nums);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else{//库存没有那么限制都为0
            // With stock 0, resultMax keeps its default of 0, so any positive entry exceeds it and
            // shows the stock tip.
            single_max = limit_max = day_max =0;
        }


        tipsMap = new HashMap<>();
        tipsMap.put(single_max, "已到达限购数量了～");
        tipsMap.put(limit_max, "已到达限购数量了～");
        tipsMap.put(day_max, "已到达限购数量了～");
        tipsMap.put(stock, "数量超出库存范围了～");
    }


    /**
     * 校验输入的数量，超出限制时提示并返回-1
     *
     * @param buyNumber               输入多少数量
     *
     * @return 修正后的数量，校验不通过返回-1
     */
    private int coverPopMethod(int buyNumber) {
        if (buyNumber > resultMax) {
            //取最大值的限制 不能超过最大限购
            String tips = tipsMap.get(resultMax);//弹窗:达到最大值了
            if (EmptyUtils.isNotEmpty(tips)) {
                ToastUtils.show(tips);
                return -1;
            } else {
                //按照组订的整数倍取不超过最大值的数量
                buyNumber = fixNumberWithMax(buyNumber, zuNumber, resultMax);

            }
        }
        // Example with group 1 and single_min 3: an entry of 1 becomes 3, and if stock is 2 the
        // edit is rejected because 3 > 2.
        int min = getMinNumber();
        //最小值控制
        if (buyNumber < min) {
            buyNumber = min;
        }
        //已经到达最小值 输入的值超过库存 也要返回拦截
        if (buyNumber == min) {
            if (buyNumber > stock) {
                ToastUtils.show("数量超出库存范围了～");
                return -1;
            }
        }
        return buyNumber;
    }

    /**
     * 起订量情况
     * 1.起订量 <= 组订量  (返回组订量作为最小范围值)
     * 2.起订量 > 组订量  (取不小于起订量的组订量最小整数倍)
     *
     * @return 最小购买数量
     */
    private int getMinNumber() {
        // Example: single_min 7 with group 3 gives ceil(7/3)=3, so the minimum is 9. single_min 2
        // with group 3 gives 3.
        int result = zuNumber;
        if (single_min > zuNumber) {
            int multiply = (int) Math.ceil((double) single_min / zuNumber);
            result = zuNumber * multiply;
        }
        return result;
    }

    /**
     * 获取一个组订整数倍的数（超出最大限制取最大限制整数倍,否者取正常的整数倍）
     * @param nowAddStock 输入的数量
     * @param zuNumber 组订量
     * @param max 最大限制
     * @return 组订整数倍的数量
     */
    private int fixNumberWithMax(int nowAddStock, int zuNumber, int max) {
        // Rounds down to a group multiple. With group 3: input 12 over max 10 gives 9, input 5
        // gives 3, and input 2 rounds to 0 and is raised to 3.
        int result = 1;
        if (nowAddStock > max) {
             result = max - (max % zuNumber);
            if (result <= 0) {
                result = 1;
            }
        } else {
            result = nowAddStock - (nowAddStock % zuNumber);
            if (result <= 0) {
                if (this.zuNumber>1){
                    result = zuNumber;
                } else {
                    result = 1;
                }
            }
        }
        return result;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //文本变化 需要处理下数据 先要过滤
        String value = s.toString();
        // Returns before touching the handler, so a request already pending for the previous
        // number still fires.
        if (EmptyUtils.isEmpty(value)){
            return;
        }
        // Text that is not an int, including too many digits, drops any pending request.
        int buyNumber;
        try {
            buyNumber = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            mHandler.removeMessages(3);
            return;
        }
        // The count written back after a send, or the count already sent, is not scheduled again.
        if (buyNumber == lastSent) {
            mHandler.removeMessages(3);
            return;
        }
        // stock keeps the inventory; the entered number is checked against it and the limits.
        fixStock = coverPopMethod(buyNumber);

        if (fixStock==-1){//校验不通过
            mHandler.removeMessages(3);
            return;
        }
        // Reposting restarts the one-second wait, so typing 1, 12, 123 sends only 123 once typing
        // pauses.
        if (mHandler.hasMessages(3)) {
            mHandler.removeMessages(3);
        }
        mHandler.sendEmptyMessageDelayed(3, 1000);

    }

    public void setActionDoing(onActionDoing actionDoing) {
        this.actionDoing = actionDoing;
    }

    public interface onActionDoing {
        void onDoingNext(MultipleItemEntity item,int fixStock);
    }
}
