/*
 * Computes an item's next quantity when it is stepped up or down, reading STOCK, SINGLE_MAX,
 * SINGLE_MIN, LIMIT_MAX, DAY_MAX, ZU_NUM and NUMBER from a MultipleItemEntity. The tips pair steps
 * by one, and only the increase checks stock. addPopMethod and plusPopMethod step by one or by a
 * whole group. They compare the result with the smallest active limit, round it to groups with
 * fixNumberWithMax and check it against the minimum from getMinNumber. A limit field of -1 means
 * that limit is absent, and rejections show a toast and return -1.
 */
package com.qualeza.latte.ec.config.util;

import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NumberMathUtil {
    /**
     * 加
     */
    public static int addPopTipsMethod(MultipleItemEntity data) {
        if (EmptyUtils.isEmpty(data)) return -1;
        int stock = data.getField(CommonOb.GoodFields.STOCK);//商品库存
        int number = data.getField(CommonOb.MultipleFields.NUMBER);
        int realNumber = number + 1;
        // Only STOCK is consulted; a null or empty entity returns -1 without a toast. Example:
        // STOCK 5 and NUMBER 5 give 6, so the toast shows and -1 is returned; NUMBER 4 returns 5.
        if (realNumber > stock) {
            ToastUtils.show("\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");
            return -1;
        }
        return realNumber;
    }

    /**
     * 减
     */
    public static int plusPopTipsMethod(MultipleItemEntity data) {
        if (EmptyUtils.isEmpty(data)) return -1;
        int stock = data.getField(CommonOb.GoodFields.STOCK);//商品库存
        int number = data.getField(CommonOb.MultipleFields.NUMBER);
        // No lower bound is applied, so NUMBER 1 gives 0 and NUMBER 0 gives -1.
        int realNumber = number - 1;
        return realNumber;
    }

    /**
     * 数量 *，
     * 加
     */
    public static int addPopMethod(MultipleItemEntity item) {
        // Only NumberFormatException is caught; other runtime exceptions reach the caller.
        try {
            if (EmptyUtils.isEmpty(item)) {
                return -1;
            }
            int stock = item.getField(CommonOb.GoodFields.STOCK);// 商品库存
            int max = item.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);// 最大购买量
            int singleMin = item.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);// 最小购买量
            int limitMax = item.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);// 限购量
            int dailyQuota = item.getField(CommonOb.ShopCartItemFields.DAY_MAX);// 每日限量

            int maxLimit = 0;
            // With STOCK 0, maxLimit stays 0, and the stock check below rejects the item before
            // maxLimit is used.
            if (stock != 0) {
                if (max == -1 && limitMax == -1 && dailyQuota == -1) {
                    //如果没有最大购买量、没有限购量、没有每日限购量则都按照无限处理
                    max = Integer.MAX_VALUE;
                    limitMax = Integer.MAX_VALUE;
                    dailyQuota = Integer.MAX_VALUE;
                }
                // The list is never empty: STOCK joins unless it is -1, and if every limit is -1
                // they were set to Integer.MAX_VALUE above. Example: SINGLE_MAX -1, LIMIT_MAX 10,
                // DAY_MAX -1 and STOCK 20 give [10, 20], so maxLimit is 10.
                try {
                    List<Integer> list = new ArrayList<>();
                    if (max != -1) {
                        list.add(max);
                    }
                    if (limitMax != -1) {
                        list.add(limitMax);
                    }
                    if (dailyQuota != -1) {
                        list.add(dailyQuota);
                    }
                    if(stock != -1){
                        list.add(stock);
                    }
                    maxLimit = Collections.min(list);

                } catch (Exception e) {
                    e.printStackTrace();
                    maxLimit = 0;
                }

            }
            // Keys are the raw limit values, so equal limits share one entry and the later put
            // wins; when STOCK equals LIMIT_MAX, the stock message is used. Since maxLimit is one
            // of these keys, the lookup below gets the smallest limit's message.
            Map<Integer, String> tipMap = new LinkedHashMap<>();
            tipMap.put(max, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
            tipMap.put(limitMax, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
            tipMap.put(dailyQuota, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
            tipMap.put(stock, "\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");

            int fixNumberWithMax = maxLimit;
            int number = item.getField(CommonOb.MultipleFields.NUMBER);
            //是否组数商品
            int zuNum = item.getField(CommonOb.ShopCartItemFields.ZU_NUM);
            if (stock == 0) {
                ToastUtils.show("\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");
                return -1;
            }

            // 先+
            if (zuNum > 1) {
                number = number + zuNum;
            } else {
                number = number + 1;
            }

            // Example: with maxLimit 10, NUMBER 10 steps to 11, and the entry for 10 holds a
            // message, so it is shown and -1 is returned without clamping.
            if (number > fixNumberWithMax) {
                // 先的限购判读
                String content = tipMap.get(fixNumberWithMax);
                if (EmptyUtils.isNotEmpty(content)) {
                    // 如果限购类型的提示有
                    ToastUtils.show(content);
                    return -1;
                } else {
                    number = fixNumberWithMax(number, zuNum, fixNumberWithMax);
                }
            }
            int minLimit = getMinNumber(singleMin, zuNum);
            // 最小数量确定过之后判断是不是小于最少限购量 如果小于 最小数量可以提高到单件限购量
            if (number < minLimit) {
                number = minLimit;
            }
            // 注意 只有最小数量等于最小限购（切这个最小限购本来就大于库存）的时候
            // 不能超过库存数量 否则不论 库存是不是0 都会有问题

            if (number == minLimit && number > stock) {
                ToastUtils.show("\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");
                return -1;
            }
            return number;
        } catch (NumberFormatException e) {
            //异常处理
            ToastUtils.show("\u586b\u5199\u7684\u6570\u91cf\u4e0d\u7b26\u5408\u89c4\u8303\u6216\u8005\u6570\u91cf\u8fc7\u5927");
            return -1;
        }
    }

    /**
     * Rounds down to a multiple of zu, starting from the cap when current exceeds it. Example:
     * current 10, zu 3, cap 8 gives 8 - 2 = 6, and cap 2 gives 0, so 1 is returned. Current 7
     * under the cap gives 6. zu must be non-zero, because int % 0 throws ArithmeticException.
     */
    private static int fixNumberWithMax(int current, int zu, int fixNumberWithMax) {
        if (current > fixNumberWithMax) {
            int minLimit = fixNumberWithMax - fixNumberWithMax % zu;

            if (minLimit <= 0) {
                return 1;
            }
            return minLimit;
        } else {

            int minLimit = current - current % zu;
            if (minLimit <= 0) {
                if (zu > 1) {
                    return zu;
                } else {
                    return 1;
                }
            }
            return minLimit;
        }
    }

    /**
     * Smallest multiple of zu that is at least singleMin, and never less than one group. Example:
     * singleMin 10 and zu 6 give ceil(1.67) = 2, so 12; singleMin 3 and zu 6 give 6.
     */
    private static int getMinNumber(int singleMin, int zu) {
        if (singleMin > zu) {
            double floor = (double) singleMin / (double) zu;
            return (int) Math.ceil(floor) * zu;
        }
        return zu;
    }

    /**
     * 数量 *，
     * 减
     */
    public static int plusPopMethod(MultipleItemEntity item) {
//弹框减

        if (EmptyUtils.isEmpty(item)) {
            return -1;
        }
        // The limit list, tip map and zero-stock rejection repeat addPopMethod's; only the
        // stepping and the minimum handling differ.
        int stock = item.getField(CommonOb.GoodFields.STOCK);// 商品库存
        int max = item.getField(CommonOb.ShopCartItemFields.SINGLE_MAX);// 最大购买量
        int singleMin = item.getField(CommonOb.ShopCartItemFields.SINGLE_MIN);// 最小购买量
        int limitMax = item.getField(CommonOb.ShopCartItemFields.LIMIT_MAX);// 限购量
        int dailyQuota = item.getField(CommonOb.ShopCartItemFields.DAY_MAX);// 每日限量

        int maxLimit = 0;
        if (stock != 0) {
            if (max == -1 && limitMax == -1 && dailyQuota == -1) {
                //如果没有最大购买量、没有限购量、没有每日限购量则都按照无限处理

                max = Integer.MAX_VALUE;
                limitMax = Integer.MAX_VALUE;
                dailyQuota = Integer.MAX_VALUE;
            }


            try {
                List<Integer> list = new ArrayList<>();
                if (max != -1) {
                    list.add(max);
                }
                if (limitMax != -1) {
                    list.add(limitMax);
                }
                if (dailyQuota != -1) {
                    list.add(dailyQuota);
                }
                if(stock != -1){
                    list.add(stock);
                }
                maxLimit = Collections.min(list);

            } catch (Exception e) {
                e.printStackTrace();
                maxLimit = 0;
            }

        }
        Map<Integer, String> tipMap = new LinkedHashMap<>();
        tipMap.put(max, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
        tipMap.put(limitMax, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
        tipMap.put(dailyQuota, "\u5df2\u5230\u8fbe\u9650\u8d2d\u6570\u91cf\u4e86\uff5e");
        tipMap.put(stock, "\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");

        int fixNumberWithMax = maxLimit;
        int number = item.getField(CommonOb.MultipleFields.NUMBER);
        //是否组数商品
        int zuNum = item.getField(CommonOb.ShopCartItemFields.ZU_NUM);

        if (stock == 0) {
            ToastUtils.show("\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");
            return -1;
        }

        // A grouped count drops one group but not below one group: NUMBER 6 with ZU_NUM 6 gives 0,
        // which is reset to 6, and NUMBER 8 gives 2, also reset to 6.
        if (zuNum > 1) {
            number = number - zuNum;
            if (number <= 0) {
                number = zuNum;
            } else if (number < zuNum) {
                number = zuNum;
            }

        } else {
            number = number - 1;
        }
        // Unlike addPopMethod, a count still above the smallest limit is clamped and returned
        // after the message. Example: limit 10, ZU_NUM 1, NUMBER 15 steps to 14, and the result is
        // 10.
        if (number > fixNumberWithMax) {
            // 先的限购判读
            String content = tipMap.get(fixNumberWithMax);
            if (EmptyUtils.isNotEmpty(content)) {
                // 如果限购类型的提示有
                ToastUtils.show(content);
                number = fixNumberWithMax(number, zuNum, fixNumberWithMax);
            } else {
                number = fixNumberWithMax(number, zuNum, fixNumberWithMax);
            }
        }
        int minLimit = getMinNumber(singleMin, zuNum);
        // 小于最少限购量时数量置为0
        if (number < minLimit) {
            number = 0;
        }
        // 注意 只有最小数量等于最小限购（切这个最小限购本来就大于库存）的时候
        // 不能超过库存数量 否则不论 库存是不是0 都会有问题
        if (number == minLimit && number > stock) {
            ToastUtils.show("\u6570\u91cf\u8d85\u51fa\u5e93\u5b58\u8303\u56f4\u4e86\uff5e");
            return -1;
        }
        return number;
    }
}
