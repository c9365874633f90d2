/*
 * Builds a SkuSelectScrollView2 in a bare activity from two attribute groups and three SKUs, then
 * taps value buttons. After each tap it checks which buttons are enabled, which group is still
 * unchosen, the selected text and the SKU passed to onSkuSelected. The button helper finds buttons
 * by their position in the layout.
 */
package com.qualeza.latte.ui.sku2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.qualeza.latte.ui.sku.OnSkuListener;
import com.qualeza.latte.ui.sku.Sku;
import com.qualeza.latte.ui.sku.SkuAttribute;
import com.tormevel.yrg.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The spec picker of the goods popup: only combinations in stock can be chosen, and a complete
 * choice yields its SKU.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuSelectScrollView2Test {

    @Test
    public void valuesWithoutStockInTheChosenCombinationAreDisabled() {
        // Colour 1 (red 11, blue 12) x size 2 (S 21, L 22); red+L is sold out.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        // LinkedHashMap keeps colour before size, and that order is the row order that button()
        // indexes.
        groups.put("1", Arrays.asList("11", "12"));
        groups.put("2", Arrays.asList("21", "22"));
        // Maps both group ids and value ids to the text shown.
        Map<String, String> names = new HashMap<>();
        names.put("1", "颜色");
        names.put("2", "尺码");
        names.put("11", "红");
        names.put("12", "蓝");
        names.put("21", "S");
        names.put("22", "L");
        List<Sku> skus = new ArrayList<>();
        // Blue with S has no SKU at all, while red with L exists but has stock 0.
        skus.add(sku("a", "11", "21", 5));
        skus.add(sku("b", "11", "22", 0));
        skus.add(sku("c", "12", "22", 3));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SkuSelectScrollView2 picker = new SkuSelectScrollView2(activity);
        picker.setSkuList(false, skus, groups, names);
        activity.setContentView(picker);
        // Used here only to tap buttons.
        AppHost host = new AppHost();
        // One-element holder so the anonymous listener can store the SKU.
        Sku[] chosen = new Sku[1];
        picker.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(int key, SkuAttribute unselectAttribute) {
            }

            @Override
            public void onSelect(int key, SkuAttribute selectAttribute) {
            }

            @Override
            public void onSkuSelected(Sku sku) {
                chosen[0] = sku;
            }
        });

        host.tap(button(picker, 0, 0));
        // After red, S stays choosable through SKU a (stock 5), while L is off because SKU b has
        // no stock.
        assertTrue(button(picker, 1, 0).isEnabled());
        assertFalse(button(picker, 1, 1).isEnabled());
        assertEquals("尺码", picker.getFirstUnelectedAttributeName());

        host.tap(button(picker, 1, 1));
        // Tapping the disabled L chooses nothing, so no SKU is reported.
        assertEquals(null, chosen[0]);
        host.tap(button(picker, 1, 0));
        // Red with S completes the choice, and the exact SKU a object comes back.
        assertSame(skus.get(0), chosen[0]);
        // Each chosen group is shown as "name:value", separated by spaces.
        assertEquals("颜色:红 尺码:S", picker.getSelectedKeyValue());

        // Clearing the colour makes L choosable again through blue; blue has no S.
        host.tap(button(picker, 0, 0));
        assertTrue(button(picker, 1, 1).isEnabled());
        // Blue is disabled because S is still chosen and no SKU combines blue with S.
        assertFalse(button(picker, 0, 1).isEnabled());
    }

    private static Sku sku(String id, String colour, String size, int stock) {
        Sku sku = new Sku();
        sku.setId(id);
        sku.setStockQuantity(stock);
        // The attribute keys "1" and "2" match the group ids in groups.
        sku.setAttributes(Arrays.asList(new SkuAttribute("1", colour), new SkuAttribute("2", size)));
        return sku;
    }

    /**
     * The value button at index of group: groups are a title and a row of buttons each.
     */
    private static View button(SkuSelectScrollView2 picker, int group, int index) {
        ViewGroup groups = (ViewGroup) picker.getChildAt(0);
        // Each group is a title followed by a row, so group g's row is child 2g+1; for example,
        // size is child 3.
        return ((ViewGroup) groups.getChildAt(group * 2 + 1)).getChildAt(index);
    }
}
