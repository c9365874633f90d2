/*
 * Wraps the frag_cloud_home layout so its logo container, indicator, pager and search view can be
 * reached as typed fields. Both inflate overloads end in bind. bind looks up each required view by
 * id under the given root, then either builds the holder or throws an exception naming the first
 * id it could not find.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.SearchWithClearView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are made only through bind, so every public field is set once and is never null.
 */
public final class FragCloudHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cloudLogoCl;

    @NonNull
    public final MagicIndicator cloudNavigation;

    @NonNull
    public final ViewPager2 cloudViewpage;

    @NonNull
    public final SearchWithClearView etSearchView;

    private FragCloudHomeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout cloudLogoCl, @NonNull MagicIndicator cloudNavigation,
                                 @NonNull ViewPager2 cloudViewpage, @NonNull SearchWithClearView etSearchView) {
        this.rootView = rootView;
        this.cloudLogoCl = cloudLogoCl;
        this.cloudNavigation = cloudNavigation;
        this.cloudViewpage = cloudViewpage;
        this.etSearchView = etSearchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCloudHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCloudHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters for that parent,
        // while false keeps the view detached; with a null parent those layout attributes are not
        // applied.
        View root = inflater.inflate(R.layout.frag_cloud_home, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCloudHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.cloud_logo_cl;
            ConstraintLayout cloudLogoCl = rootView.findViewById(id);
            if (cloudLogoCl == null) {
                break missingId;
            }

            id = R.id.cloud_navigation;
            MagicIndicator cloudNavigation = rootView.findViewById(id);
            if (cloudNavigation == null) {
                break missingId;
            }

            id = R.id.cloud_viewpage;
            ViewPager2 cloudViewpage = rootView.findViewById(id);
            if (cloudViewpage == null) {
                break missingId;
            }

            id = R.id.et_search_view;
            SearchWithClearView etSearchView = rootView.findViewById(id);
            if (etSearchView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragCloudHomeBinding((ConstraintLayout) rootView, cloudLogoCl, cloudNavigation,
                    cloudViewpage, etSearchView);
        }
        // Example: if cloud_logo_cl is found but cloud_navigation is not, id still holds
        // R.id.cloud_navigation, and getResourceName turns it into the package:id/cloud_navigation
        // form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
