/*
 * Builds the picker's views from a SKU list and two id-to-value maps, then keeps the chosen value
 * ids in an array indexed by group. Each tap goes through onValueClick, which updates that array,
 * calls refresh to recolour and enable or disable every button, and then tells the listener.
 * Availability is always computed anew by scanning every SKU with matches. setSkuList must run
 * first: before it, the picker has no groups, and every query returns empty.
 */
package com.qualeza.latte.ui.sku2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.qualeza.latte.ui.sku.OnSkuListener;
import com.qualeza.latte.ui.sku.Sku;
import com.qualeza.latte.ui.sku.SkuAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The spec picker: one titled group per attribute, its values as buttons. A value can be chosen
 * only when some SKU in stock has it together with the values chosen in the other groups; the
 * others are greyed out. Tapping a chosen value clears it. Choosing the last missing group gives
 * the matching SKU to OnSkuListener.onSkuSelected, other changes go to onSelect / onUnselected
 * with the group's position as key.
 * <p>
 * skuGroup maps each attribute id to its value ids in display order; attributeMap maps attribute
 * ids and value ids to their names. A SKU's attributes hold (attribute id, value id) pairs.
 */
public class SkuSelectScrollView2 extends NestedScrollView {

    private static final int COLOR_CHOSEN = 0xFFFF4A31;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFC8C8C8;

    /**
     * The single child of the scroll view. It holds, for each group, a title followed by a FlowRow
     * of buttons.
     */
    private final LinearLayout mGroupsView;
    /**
     * Attribute ids in the iteration order of skuGroup's key set. A group's position in this list
     * is the key passed to the listener.
     */
    private final List<String> mKeys = new ArrayList<>();
    /**
     * For each group, its value ids. They are kept in the same order as that group's buttons in
     * mButtons, so index i of one list pairs with index i of the other.
     */
    private final List<List<String>> mValueIds = new ArrayList<>();
    private final List<List<TextView>> mButtons = new ArrayList<>();
    /**
     * One slot per group, holding the chosen value id, or null while that group has none. It is
     * rebuilt empty by each setSkuList.
     */
    private String[] mSelected = new String[0];
    private List<Sku> mSkuList = new ArrayList<>();
    private Map<String, String> mNames;
    private boolean mIgnoreStock;
    private OnSkuListener mListener;

    public SkuSelectScrollView2(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGroupsView = new LinearLayout(context);
        mGroupsView.setOrientation(LinearLayout.VERTICAL);
        addView(mGroupsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        mListener = listener;
    }

    /**
     * @param ignoreStock true lets values of SKUs without stock be chosen too
     */
    public void setSkuList(boolean ignoreStock, List<Sku> skuList, Map<String, List<String>> skuGroup,
                           Map<String, String> attributeMap) {
        mIgnoreStock = ignoreStock;
        // The caller's list itself is kept, not copied, so later changes to it show up at the next
        // refresh or tap.
        mSkuList = skuList;
        mNames = attributeMap;
        mKeys.clear();
        mValueIds.clear();
        mButtons.clear();
        mGroupsView.removeAllViews();
        mKeys.addAll(skuGroup.keySet());
        // A fresh array of nulls, so any earlier choice is dropped along with the old groups.
        mSelected = new String[mKeys.size()];
        for (int g = 0; g < mKeys.size(); g++) {
            TextView title = new AppCompatTextView(getContext());
            title.setText(name(mKeys.get(g)));
            title.setTextColor(COLOR_NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding(0, dp(12), 0, dp(8));
            mGroupsView.addView(title);
            FlowRow row = new FlowRow(getContext(), dp(10));
            List<TextView> buttons = new ArrayList<>();
            for (String value : skuGroup.get(mKeys.get(g))) {
                TextView button = new AppCompatTextView(getContext());
                button.setText(name(value));
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                button.setGravity(Gravity.CENTER);
                button.setPadding(dp(14), dp(6), dp(14), dp(6));
                final int group = g;
                // Captures the group position and the value id, not the button, so a tap needs no
                // lookup.
                button.setOnClickListener(v -> onValueClick(group, value));
                buttons.add(button);
                row.addView(button);
            }
            // The same list object that supplied the buttons, which keeps the index pairing with
            // mButtons exact.
            mValueIds.add(skuGroup.get(mKeys.get(g)));
            mButtons.add(buttons);
            mGroupsView.addView(row);
        }
        // Greys out values that no SKU in stock has, before anything is chosen.
        refresh();
    }

    /**
     * Shows sku's values as chosen (no listener call).
     */
    public void setSelectedSku(Sku sku) {
        for (int g = 0; g < mKeys.size(); g++) {
            // A SKU without this attribute, or a null sku, leaves the group unchosen.
            mSelected[g] = valueOf(sku, mKeys.get(g));
        }
        refresh();
    }

    public List<SkuAttribute> getSelectedAttributeList() {
        List<SkuAttribute> list = new ArrayList<>();
        for (int g = 0; g < mKeys.size(); g++) {
            if (mSelected[g] != null) list.add(new SkuAttribute(mKeys.get(g), mSelected[g]));
        }
        return list;
    }

    /**
     * The name of the first attribute without a chosen value, "" when all have one.
     */
    public String getFirstUnelectedAttributeName() {
        for (int g = 0; g < mKeys.size(); g++) {
            if (mSelected[g] == null) return name(mKeys.get(g));
        }
        return "";
    }

    /**
     * The chosen values with their attribute names, e.g. "颜色:红色 尺码:XL".
     */
    public String getSelectedKeyValue() {
        List<String> parts = new ArrayList<>();
        for (int g = 0; g < mKeys.size(); g++) {
            if (mSelected[g] != null) parts.add(name(mKeys.get(g)) + ":" + name(mSelected[g]));
        }
        return TextUtils.join(" ", parts);
    }

    /**
     * The chosen values' names, e.g. "红色 XL".
     */
    public String getSelectedValue() {
        List<String> parts = new ArrayList<>();
        for (int g = 0; g < mKeys.size(); g++) {
            if (mSelected[g] != null) parts.add(name(mSelected[g]));
        }
        return TextUtils.join(" ", parts);
    }

    private void onValueClick(int group, String value) {
        SkuAttribute attribute = new SkuAttribute(mKeys.get(group), value);
        // Tapping the chosen value clears it. The listener hears onUnselected even if the other
        // groups were all chosen.
        if (value.equals(mSelected[group])) {
            mSelected[group] = null;
            refresh();
            if (mListener != null) mListener.onUnselected(group, attribute);
            return;
        }
        // A value that no SKU in stock has, combined with the other choices, is ignored and
        // changes nothing.
        if (!isAvailable(group, value)) return;
        mSelected[group] = value;
        refresh();
        // Runs after refresh, so the view already shows the new choice when the listener is
        // called.
        Sku sku = findSelectedSku();
        if (mListener == null) return;
        if (sku != null) mListener.onSkuSelected(sku);
        else mListener.onSelect(group, attribute);
    }

    /**
     * The SKU that has every chosen value, or null while a group has none.
     */
    private Sku findSelectedSku() {
        for (String s : mSelected) {
            if (s == null) return null;
        }
        for (Sku sku : mSkuList) {
            // Group -1 matches no position, so only the chosen values are compared. The first SKU
            // in list order having all of them is returned, whatever its stock.
            if (matches(sku, -1, null)) return sku;
        }
        return null;
    }

    /**
     * Whether some SKU in stock has value in group and the chosen values of the other groups.
     */
    private boolean isAvailable(int group, String value) {
        for (Sku sku : mSkuList) {
            // Example: keys [color, size], chosen [red, null]. isAvailable(1, XL) is true only if
            // some SKU in stock has color red and size XL.
            if ((mIgnoreStock || sku.getStockQuantity() > 0) && matches(sku, group, value)) return true;
        }
        return false;
    }

    private boolean matches(Sku sku, int group, String value) {
        for (int g = 0; g < mKeys.size(); g++) {
            // The candidate value replaces the group's own choice, and a null wish accepts any
            // value. So a group is never restricted by its own current choice.
            String want = g == group ? value : mSelected[g];
            if (want != null && !want.equals(valueOf(sku, mKeys.get(g)))) return false;
        }
        return true;
    }

    private static String valueOf(Sku sku, String key) {
        if (sku == null || sku.getAttributes() == null) return null;
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (key.equals(attribute.getKey())) return attribute.getValue();
        }
        return null;
    }

    private void refresh() {
        for (int g = 0; g < mKeys.size(); g++) {
            for (int i = 0; i < mButtons.get(g).size(); i++) {
                TextView button = mButtons.get(g).get(i);
                String value = mValueIds.get(g).get(i);
                // A chosen value stays enabled even when no SKU in stock has it any more, so it
                // can still be tapped to clear it.
                boolean chosen = value.equals(mSelected[g]);
                boolean enabled = chosen || isAvailable(g, value);
                button.setSelected(chosen);
                button.setEnabled(enabled);
                int color = chosen ? COLOR_CHOSEN : enabled ? COLOR_NORMAL : COLOR_DISABLED;
                button.setTextColor(color);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(4));
                bg.setColor(chosen ? 0xFFFFF1EF : 0xFFF5F5F5);
                // Half a dp, but at least 1 px. At density 3, dp(1) is 3 and 3 / 2 gives 1. At
                // density 1, 1 / 2 gives 0, so 1 is used.
                bg.setStroke(Math.max(1, dp(1) / 2), chosen ? COLOR_CHOSEN : 0xFFF5F5F5);
                button.setBackground(bg);
            }
        }
    }

    private String name(String id) {
        String name = mNames == null ? null : mNames.get(id);
        // An id missing from attributeMap is shown as the id itself. A null id shows as "null".
        return name == null ? String.valueOf(id) : name;
    }

    private int dp(int dp) {
        // The cast truncates, so 0.5 px rounds down to 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Lays its children left to right, wrapping to a new line when one doesn't fit.
     */
    private static class FlowRow extends ViewGroup {
        private final int mGap;

        FlowRow(Context context, int gap) {
            super(context);
            mGap = gap;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With no width limit, every child stays on the first line.
            int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(widthMeasureSpec);
            int x = 0, y = 0, lineHeight = 0, width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured at its natural size, with no limit from the row.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // A line breaks only when it already has a child, so a child wider than max still
                // gets a line of its own rather than an empty line before it. Example: max 100,
                // gap 10, widths 40, 40, 40. The second child ends at 90, and the third would end
                // at 140, so it wraps.
                if (x > 0 && x + child.getMeasuredWidth() > max) {
                    x = 0;
                    y += lineHeight + mGap;
                    lineHeight = 0;
                }
                x += child.getMeasuredWidth() + mGap;
                // Drops the gap after the line's last child. In the example above, the first line
                // is 90 wide.
                width = Math.max(width, x - mGap);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            // With no children, the height is 0.
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), y + lineHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Uses the same wrapping rule as onMeasure, so a child is placed on the line that was
            // measured for it, provided the width given equals the measured one.
            int max = r - l;
            int x = 0, y = 0, lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x > 0 && x + child.getMeasuredWidth() > max) {
                    x = 0;
                    y += lineHeight + mGap;
                    lineHeight = 0;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + mGap;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
    }
}
