/*
 * Collects distinct permissions and then either reports all of them granted at once or hands them
 * to the interceptor through the context's activity. Unlike the library, it does not check the
 * manifest and opens no settings pages for special permissions.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (library not served here): with(context).permission(...).request(cb)
 * answers at once when every permission is already granted, and otherwise hands the request to
 * the interceptor, which asks the system through the context's activity.
 */
public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : mPermissions) {
            allGranted &= mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("XXPermissions needs an Activity context to ask for " + mPermissions);
        }
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        interceptor.launchPermissionRequest((Activity) context, new ArrayList<>(mPermissions), callback);
    }
}
