/*
 * Replaces the permission library's default request step with an AlertDialog explaining the photo
 * and camera access. The actual request starts only when the user presses the positive button,
 * with this object passed back as the interceptor. If the dialog is dismissed any other way, no
 * request is launched here and the callback is not called.
 */
package com.qualeza.latte.ec.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionInterceptor implements IPermissionInterceptor
{
    Context context;

    public PermissionInterceptor(Context context)
    {
        this.context = context;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                        OnPermissionCallback callback)
    {
        // The dialog is built on the context passed at construction, not on the activity argument.
        // The request itself is launched on the activity.
        new AlertDialog.Builder(context).setTitle("权限说明")
                       .setMessage("访问您的照片以及摄像头权限，用于图片上传，设置个性化的头像")
                       .setPositiveButton("继续", new DialogInterface.OnClickListener()
                       {
                           @Override
                           public void onClick(DialogInterface dialog, int which)
                           {
                               // The permission list is copied into a new ArrayList for
                               // PermissionFragment.launch. The original callback is passed
                               // through, so onGranted still reaches the caller.
                               PermissionFragment.launch(activity, new ArrayList<>(allPermissions),
                                                         PermissionInterceptor.this, callback);
                           }
                       }).show();

    }
}
