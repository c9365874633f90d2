/*
 * Guards AddressAddDelegate.readContact behind the READ_CONTACTS runtime permission.
 * readContactWithPermissionCheck runs readContact at once if the permission is held. If a
 * rationale should be shown, it hands a PermissionRequest to onSaveShowRationale2; otherwise it
 * asks the system with request code 0. The target must forward its permission result to
 * onRequestPermissionsResult, which maps that code to readContact, the never-ask-again callback or
 * the denied callback.
 */
package com.qualeza.latte.ec.address;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddressAddDelegatePermissionsDispatcher {

    private static final int REQUEST_READCONTACT = 0;
    private static final String[] PERMISSION_READCONTACT=new String[]{"android.permission.READ_CONTACTS"};
    private AddressAddDelegatePermissionsDispatcher(){}
    static void readContactWithPermissionCheck(AddressAddDelegate target){
        if(PermissionUtils.hasSelfPermissions(target,PERMISSION_READCONTACT)){
            target.readContact();
        }else if(PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_READCONTACT)){
            target.onSaveShowRationale2(new AddressAddDelegateReadContactPermissionRequest(target));
        }else {
            // Passing target to ActivityCompat.requestPermissions requires AddressAddDelegate to
            // be an Activity.
            ActivityCompat.requestPermissions(target,PERMISSION_READCONTACT,REQUEST_READCONTACT);
        }
    }

    static void onRequestPermissionsResult(AddressAddDelegate target,int requestCode,int[] grantResults){
        switch (requestCode){
            case REQUEST_READCONTACT:
                if(PermissionUtils.verifyPermissions(grantResults)){
                    target.readContact();
                }else if(!PermissionUtils.shouldShowRequestPermissionRationale(target,PERMISSION_READCONTACT)){
                    target.onReadContacteverAskAgain();
                }else {
                    target.onReadContactPernissionDenied();
                }
                break;
                // Results for any other request code are ignored.
                default:
                break;
        }
    }
    private static final class AddressAddDelegateReadContactPermissionRequest implements PermissionRequest{


        /**
         * Held weakly so that a pending rationale dialog does not keep the target alive.
         */
        private final WeakReference<AddressAddDelegate> weakTarget;

        private AddressAddDelegateReadContactPermissionRequest(AddressAddDelegate target) {
            this.weakTarget=new WeakReference<AddressAddDelegate>(target);
        }

        @Override
        public void proceed() {
            AddressAddDelegate target=weakTarget.get();
            // Null once the target has been collected, in which case proceed does nothing.
            if(target == null) return;
            ActivityCompat.requestPermissions(target,PERMISSION_READCONTACT,REQUEST_READCONTACT);
        }

        @Override
        public void cancel() {

            AddressAddDelegate target=weakTarget.get();
            if(target == null) return;
            target.onReadContactPernissionDenied();

        }
    }
}
