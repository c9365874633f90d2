/*
 * Bank card scan screen guarded by a camera permission check. onBindView hides the scan frame and
 * asks ScannerBankActivityPermissionsDispatcher to check the camera. startCamera reveals the frame
 * and sets the hint. The denied and never-ask handlers show a message and close the screen.
 */
package com.qualeza.latte.ec.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.databinding.ActivityScannerBankBinding;

import permissions.dispatcher.PermissionRequest;

/**
 * The bank card scanner that the Flutter wallet opens for a result (request code 888). It asks
 * for the camera first; without it the screen closes with a hint.
 */
@Route(path = "/mine/bank/scanner")
public class ScannerBankActivity extends BaseActivity<ActivityScannerBankBinding> {

    @Override
    protected ActivityScannerBankBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityScannerBankBinding.inflate(inflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getBinding().ivBack.setOnClickListener(v -> finish());
        // The frame stays hidden until startCamera makes it visible, so it is never shown without
        // the camera.
        getBinding().bank.setVisibility(View.INVISIBLE);
        ScannerBankActivityPermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the dispatcher so it can resolve the request started in
        // onBindView.
        ScannerBankActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void startCamera() {
        getBinding().bank.setVisibility(View.VISIBLE);
        getBinding().tvNotice.setText("请将银行卡正面放入框内");
    }

    void onCameraRationale(PermissionRequest request) {
        // The PermissionRequest goes to the base class's rationale dialog, which can proceed with
        // it or cancel it.
        showRationaleDialog(request);
    }

    void onCameraDenied() {
        showMessage("不允许使用相机，无法扫描银行卡");
        finish();
    }

    void onCameraNever() {
        showMessage("相机权限已被禁止，请前往应用权限管理打开");
        finish();
    }
}
