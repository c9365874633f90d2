/*
 * Same flow as PermissionInterceptor, with different message text: an AlertDialog explains album
 * access for uploading identity-document photos before the system prompt. Only the positive button
 * launches PermissionFragment with this interceptor and the caller's callback. Any other dismissal
 * starts no request here.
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

public class PermissionInterceptor2 implements IPermissionInterceptor
{
    Context context;

    public PermissionInterceptor2(Context context)
    {
        this.context = context;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                        OnPermissionCallback callback)
    {
        // The dialog uses the constructor's context for display, while the permission request
        // later runs against the activity argument.
        new AlertDialog.Builder(context).setTitle("权限说明")
                       .setMessage("我们通过获取浏览相册图片的权限，帮助您上传已经拍好的身份证图片，进行实名认证，您可以通过设置-权限-权限管理，打开或者关闭该权限。")
                       .setPositiveButton("继续", new DialogInterface.OnClickListener()
                       {
                           @Override
                           public void onClick(DialogInterface dialog, int which)
                           {
                               // A copy of allPermissions is passed along with this instance, so
                               // the library keeps using this interceptor for the rest of the
                               // request.
                               PermissionFragment.launch(activity, new ArrayList<>(allPermissions),
                                                         PermissionInterceptor2.this, callback);
                           }
                       }).show();

    }
}
