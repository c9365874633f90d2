package com.hjq.permissions;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for XXPermissions' PermissionFragment (library not served here): a headless fragment
 * added to the activity that asks the system for the permissions, passes the answer to the
 * callback and removes itself. The interceptor has already launched it; answers go straight to
 * the callback.
 */
public final class PermissionFragment extends Fragment {

    private ArrayList<String> mPermissions;
    private OnPermissionCallback mCallback;
    private boolean mRequested;
    private final ActivityResultLauncher<String[]> mLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("PermissionFragment needs a FragmentActivity, not " + activity);
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPermissions == null) {
            // Re-created by the system after the request it belonged to: nothing to ask.
            detach();
        } else if (!mRequested) {
            mRequested = true;
            mLauncher.launch(mPermissions.toArray(new String[0]));
        }
    }

    /**
     * A permission missing from the answer (an interrupted request) counts as denied.
     */
    private void onResult(Map<String, Boolean> result) {
        if (mCallback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : mPermissions) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !shouldShowRequestPermissionRationale(permission);
            }
        }
        if (!granted.isEmpty()) {
            mCallback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            mCallback.onDenied(denied, never);
        }
        detach();
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
