/*
 * Confirmation popup that an outside tap cannot dismiss and that reports the choice through two
 * buttons: disabling posts a disable_tip MessageEvent on the default EventBus, and agreeing calls
 * the registered onShowTopInterface.
 */
package com.tormevel.yrg;

import android.content.Context;

import com.qualeza.latte.app.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class TipPopSurePopWindow extends BasePopupWindow {
    private Context mContext;



    public TipPopSurePopWindow(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.tip_double_sure_dialog_layout));
        this.mContext = context;
        setOutSideDismiss(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.tip_disable).setOnClickListener(view -> {
            if (isShowing()) {
                dismiss();
            }
            // The event is posted even when the popup was no longer showing.
            EventBus.getDefault().post(new MessageEvent<> ("disable_tip", ""));
        });
        findViewById(R.id.tip_agree).setOnClickListener(view -> {
            if (isShowing()) {
                // The callback fires only if the popup was showing, so a repeated tap after
                // dismissal does not call showTop again.
                dismiss();
                if (onShowTopInterface != null) {
                    onShowTopInterface.showTop();
                }
            }
        });
    }

    private onShowTopInterface onShowTopInterface;

    public interface onShowTopInterface {
        void showTop();
    }

    public void setOnShowTopInterface(TipPopSurePopWindow.onShowTopInterface onShowTopInterface) {
        this.onShowTopInterface = onShowTopInterface;
    }


}
