/*
 * Holds typed references to the views of the pop_cloud_activity_layout tree so callers never look
 * views up by ID themselves. An inflate overload builds the tree and passes its root to bind; bind
 * can also be called directly on a root that already exists. bind looks up every required child by
 * ID in a fixed order and stops at the first one it cannot find. Only when all are found does it
 * cast the root to ConstraintLayout and build the holder. Every field is final and set once by the
 * private constructor, so a binding never switches to other views.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class PopCloudActivityLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind passes the same cast root here and to the public rootView field,
     * so both fields always refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final RelativeLayout itemCloudAddRly;

    @NonNull
    public final AppCompatEditText itemCloudEditNumber;

    @NonNull
    public final ConstraintLayout itemCloudOperate;

    @NonNull
    public final AppCompatTextView itemCloudPlus;

    @NonNull
    public final LinearLayoutCompat itemCloudPlusLly;

    @NonNull
    public final IconTextView popAcClose;

    @NonNull
    public final AppCompatTextView popAcCommit;

    @NonNull
    public final AppCompatTextView popAcDesc;

    @NonNull
    public final SingleLineFlowLayout popAcFlow;

    @NonNull
    public final AppCompatImageView popAcImg;

    @NonNull
    public final View popAcLine;

    @NonNull
    public final AppCompatTextView popAcMoney;

    @NonNull
    public final AppCompatTextView popAcMoneyO;

    @NonNull
    public final AppCompatTextView popAcNumber;

    @NonNull
    public final AppCompatTextView popAcNumberDesc;

    @NonNull
    public final TextBoldView popAcTitle;

    /**
     * Public alias of the root, set from the local cast in bind. It is the same object that
     * getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which supplies only non-null views found under a
     * single root.
     */
    private PopCloudActivityLayoutBinding(@NonNull ConstraintLayout rootView_, @NonNull RelativeLayout itemCloudAddRly,
            @NonNull AppCompatEditText itemCloudEditNumber, @NonNull ConstraintLayout itemCloudOperate,
            @NonNull AppCompatTextView itemCloudPlus, @NonNull LinearLayoutCompat itemCloudPlusLly,
            @NonNull IconTextView popAcClose, @NonNull AppCompatTextView popAcCommit,
            @NonNull AppCompatTextView popAcDesc, @NonNull SingleLineFlowLayout popAcFlow,
            @NonNull AppCompatImageView popAcImg, @NonNull View popAcLine, @NonNull AppCompatTextView popAcMoney,
            @NonNull AppCompatTextView popAcMoneyO, @NonNull AppCompatTextView popAcNumber,
            @NonNull AppCompatTextView popAcNumberDesc, @NonNull TextBoldView popAcTitle,
            @NonNull ConstraintLayout rootView) {
        this.rootView_ = rootView_;
        this.itemCloudAddRly = itemCloudAddRly;
        this.itemCloudEditNumber = itemCloudEditNumber;
        this.itemCloudOperate = itemCloudOperate;
        this.itemCloudPlus = itemCloudPlus;
        this.itemCloudPlusLly = itemCloudPlusLly;
        this.popAcClose = popAcClose;
        this.popAcCommit = popAcCommit;
        this.popAcDesc = popAcDesc;
        this.popAcFlow = popAcFlow;
        this.popAcImg = popAcImg;
        this.popAcLine = popAcLine;
        this.popAcMoney = popAcMoney;
        this.popAcMoneyO = popAcMoneyO;
        this.popAcNumber = popAcNumber;
        this.popAcNumberDesc = popAcNumberDesc;
        this.popAcTitle = popAcTitle;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so root layout attributes that need a parent are not applied and
     * the view stays detached; the caller must add getRoot() to a container.
     */
    @NonNull
    public static PopCloudActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that layout params are generated for the root.
     * Attaching is left to the explicit addView below, so the result is always the inflated root
     * and never the parent.
     */
    @NonNull
    public static PopCloudActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_cloud_activity_layout, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException because
        // addView is called on the parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child by ID under rootView. Throws NullPointerException naming the
     * first ID that is absent. If every ID is found but rootView is not a ConstraintLayout, the
     * cast below throws ClassCastException.
     */
    @NonNull
    public static PopCloudActivityLayoutBinding bind(@NonNull View rootView) {
        // Set before each findViewById, so after a break it still holds the ID of the view that
        // was missing.
        int id;
        // Labeled block: a failed lookup breaks out to the error path after the block, skipping
        // construction; a full run returns from inside the block.
        missingId: {
            // Lookups run in this order, so when several views are absent only the first one in
            // this list is reported.
            id = R.id.item_cloud_add_rly;
            RelativeLayout itemCloudAddRly = rootView.findViewById(id);
            if (itemCloudAddRly == null) {
                break missingId;
            }

            id = R.id.item_cloud_edit_number;
            AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
            if (itemCloudEditNumber == null) {
                break missingId;
            }

            id = R.id.item_cloud_operate;
            ConstraintLayout itemCloudOperate = rootView.findViewById(id);
            if (itemCloudOperate == null) {
                break missingId;
            }

            id = R.id.item_cloud_plus;
            AppCompatTextView itemCloudPlus = rootView.findViewById(id);
            if (itemCloudPlus == null) {
                break missingId;
            }

            id = R.id.item_cloud_plus_lly;
            LinearLayoutCompat itemCloudPlusLly = rootView.findViewById(id);
            if (itemCloudPlusLly == null) {
                break missingId;
            }

            id = R.id.pop_ac_close;
            IconTextView popAcClose = rootView.findViewById(id);
            if (popAcClose == null) {
                break missingId;
            }

            id = R.id.pop_ac_commit;
            AppCompatTextView popAcCommit = rootView.findViewById(id);
            if (popAcCommit == null) {
                break missingId;
            }

            id = R.id.pop_ac_desc;
            AppCompatTextView popAcDesc = rootView.findViewById(id);
            if (popAcDesc == null) {
                break missingId;
            }

            id = R.id.pop_ac_flow;
            SingleLineFlowLayout popAcFlow = rootView.findViewById(id);
            if (popAcFlow == null) {
                break missingId;
            }

            id = R.id.pop_ac_img;
            AppCompatImageView popAcImg = rootView.findViewById(id);
            if (popAcImg == null) {
                break missingId;
            }

            id = R.id.pop_ac_line;
            View popAcLine = rootView.findViewById(id);
            if (popAcLine == null) {
                break missingId;
            }

            id = R.id.pop_ac_money;
            AppCompatTextView popAcMoney = rootView.findViewById(id);
            if (popAcMoney == null) {
                break missingId;
            }

            id = R.id.pop_ac_money_o;
            AppCompatTextView popAcMoneyO = rootView.findViewById(id);
            if (popAcMoneyO == null) {
                break missingId;
            }

            id = R.id.pop_ac_number;
            AppCompatTextView popAcNumber = rootView.findViewById(id);
            if (popAcNumber == null) {
                break missingId;
            }

            id = R.id.pop_ac_number_desc;
            AppCompatTextView popAcNumberDesc = rootView.findViewById(id);
            if (popAcNumberDesc == null) {
                break missingId;
            }

            id = R.id.pop_ac_title;
            TextBoldView popAcTitle = rootView.findViewById(id);
            if (popAcTitle == null) {
                break missingId;
            }

            // The cast comes after every lookup has succeeded, so a missing child is reported
            // ahead of a wrong root type.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // The root is cast again for the first argument, so the private and public root fields
            // end up holding the same object.
            return new PopCloudActivityLayoutBinding((ConstraintLayout) rootView, itemCloudAddRly, itemCloudEditNumber,
                    itemCloudOperate, itemCloudPlus, itemCloudPlusLly, popAcClose, popAcCommit, popAcDesc, popAcFlow,
                    popAcImg, popAcLine, popAcMoney, popAcMoneyO, popAcNumber, popAcNumberDesc, popAcTitle,
                    rootView_);
        }
        // getResourceName turns the numeric ID into a readable name. For example, a missing
        // R.id.pop_ac_img yields a name of the form package:id/pop_ac_img, which is added to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
