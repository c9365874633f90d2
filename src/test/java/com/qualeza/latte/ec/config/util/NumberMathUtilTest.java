package com.qualeza.latte.ec.config.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The purchase-list steppers: a goods row as the cloud list builds it (ViewConfig), then + and −. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberMathUtilTest {

    private static MultipleItemEntity row(int stock, int singleMin, int limitMax, int inCart) {
        JSONObject goods = JSONObject.parseObject("{\"id\":\"7\",\"title\":\"t\",\"skus\":[{\"id\":\"70\","
                + "\"goods_id\":\"7\",\"stock\":" + stock + ",\"sku_price\":2.5}],\"single_min\":" + singleMin
                + ",\"single_max\":-1,\"limit_max\":" + limitMax + ",\"day_max\":-1,\"sku_num\":" + inCart + "}");
        return ViewConfig.insertGoodsItem(goods);
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    @Test
    public void stepsWithinStockAndPurchaseLimits() {
        ToastUtils.init(ApplicationProvider.getApplicationContext());
        // a plain step, and the first step of a goods sold from 3 up
        assertEquals(2, NumberMathUtil.addPopMethod(row(10, 1, -1, 1)));
        assertEquals(3, NumberMathUtil.addPopMethod(row(10, 3, -1, 0)));
        assertEquals(null, toast());
        // one over the purchase limit, one over the stock, and nothing in stock: refused with a tip
        assertEquals(-1, NumberMathUtil.addPopMethod(row(10, 1, 3, 3)));
        assertEquals("已到达限购数量了～", toast());
        assertEquals(-1, NumberMathUtil.addPopMethod(row(4, 1, -1, 4)));
        assertEquals("数量超出库存范围了～", toast());
        assertEquals(-1, NumberMathUtil.addPopMethod(row(0, 1, -1, 0)));
        assertEquals("数量超出库存范围了～", toast());
        // minus: one down, and below the least a goods is sold in it leaves the cart (0)
        assertEquals(4, NumberMathUtil.plusPopMethod(row(10, 1, -1, 5)));
        assertEquals(0, NumberMathUtil.plusPopMethod(row(10, 3, -1, 3)));
        assertEquals(null, toast());
        // minus with more in the cart than the stock left: down to the stock, with the tip
        assertEquals(3, NumberMathUtil.plusPopMethod(row(3, 1, -1, 6)));
        assertEquals("数量超出库存范围了～", toast());
    }
}
