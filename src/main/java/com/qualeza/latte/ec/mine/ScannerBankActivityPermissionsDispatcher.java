/*
 * Gates ScannerBankActivity.startCamera behind the CAMERA permission, in the PermissionsDispatcher
 * pattern. startCameraWithPermissionCheck either starts the camera, hands a rationale request to
 * the activity, or asks the system with request code 1. The activity must forward its result to
 * onRequestPermissionsResult for the camera to start after the prompt. That method maps a grant to
 * startCamera, a permanent refusal to onCameraNever, and any other refusal to onCameraDenied.
 */
package com.qualeza.latte.ec.mine;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ScannerBankActivityPermissionsDispatcher {
	private static final int REQUEST_STARTCAMERA = 1;

	private static final String[] PERMISSION_STARTCAMERA = new String[] {Manifest.permission.CAMERA};

	private ScannerBankActivityPermissionsDispatcher() {
	}

	static void startCameraWithPermissionCheck(ScannerBankActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
			target.startCamera();
		} else {
			// The rationale path does not request anything itself. The activity decides through
			// proceed or cancel on the request object.
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA )) {
				target.onCameraRationale(new ScannerBankActivityStartCameraPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA , REQUEST_STARTCAMERA);
			}
		}
	}

	/**
	 * Only request code 1 is handled. Other codes fall to default and are ignored.
	 */
	static void onRequestPermissionsResult(ScannerBankActivity target, int requestCode,
			int[] grantResults) {
		switch (requestCode) {
			case REQUEST_STARTCAMERA:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.startCamera();
				} else {
					// After a refusal, the rationale flag is false when the user chose not to be
					// asked again, so onCameraNever is called. If the flag is still true, the
					// refusal is reported as an ordinary denial.
					if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
						target.onCameraNever();
				} else {
					target.onCameraDenied();
				}
				}
			break;
			default:
			break;
		}
	}

	/**
	 * Holds the activity weakly so that a retained rationale request does not keep a finished
	 * activity alive. If the activity has been collected, proceed and cancel return without doing
	 * anything.
	 */
	private static final class ScannerBankActivityStartCameraPermissionRequest implements PermissionRequest {
		private final WeakReference<ScannerBankActivity> weakTarget;

		private ScannerBankActivityStartCameraPermissionRequest(ScannerBankActivity target) {
			this.weakTarget = new WeakReference<ScannerBankActivity>(target);
		}

		@Override
		public void proceed() {
			ScannerBankActivity target = weakTarget.get();
			if (target == null) return;
			// Uses the same code 1, so the result is routed back through the REQUEST_STARTCAMERA
			// case.
			ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
		}

		@Override
		public void cancel() {
			ScannerBankActivity target = weakTarget.get();
			if (target == null) return;
			// Cancelling the rationale is reported as a plain denial, not as onCameraNever.
			target.onCameraDenied();
		}
	}
}
