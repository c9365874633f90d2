/*
 * Runs ShopAuthActivity.saveLocation only while the write-storage permission is held. If the
 * permission is already granted, saveLocation runs at once. Otherwise the permission is requested
 * with code 2, and the result callback runs saveLocation only when every requested permission was
 * granted. Other request codes and denials do nothing.
 */
package com.qualeza.latte.ec.sign;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class ShopAuthActivityPermissionsDispatcher {

    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from others.
     */
    private static final int REQUEST_SAVELOCATION = 2;

    private static final String[] PERMISSION_SAVELOCATION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ShopAuthActivityPermissionsDispatcher() {
    }

    static void saveLocationWithPermissionCheck(ShopAuthActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVELOCATION)) {
            target.saveLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SAVELOCATION, REQUEST_SAVELOCATION);
        }
    }

    static void onRequestPermissionsResult(ShopAuthActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SAVELOCATION:
                // Proceeds only when every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.saveLocation();
                }
                break;
            default:
                break;
        }
    }

}
