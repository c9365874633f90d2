/*
 * Base activity that subclasses extend by supplying a view binding and a bind callback. onCreate
 * initializes the database manager, injects router arguments, inflates and sets the binding,
 * registers on EventBus and styles the status bar, then hands off to onBindView. Lifecycle hooks
 * pair up registrations: the network-status bus on start and stop, the shared video player on
 * pause and resume. onDestroy cancels tracked Retrofit calls, clears Rx subscriptions, stops the
 * loader and unregisters from EventBus. Every activity launch passes through
 * startActivityForResult, where a repeated launch of the same target within 500 ms is dropped.
 */
package com.qualeza.latte.delegates;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.DatabaseManager;
import com.qualeza.latte.mannger.StatisticManager;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.hjq.toast.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.sunchen.netbus.NetStatusBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

import qiu.niorgai.StatusBarCompat;

import retrofit2.Call;

/**
 * <pre>
 *     desc   : Activity页面基类，可以承载Fragment
 * </pre>
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Set to this in onCreate and nulled as the last step of onDestroy, so it is null before
     * creation and after destruction; getStatusBarTitle passes it to the pt conversion.
     */
    public Activity mContext = null;
    /**
     * Retrofit calls added here by subclasses are cancelled in onDestroy unless already cancelled;
     * this class never removes entries.
     */
    public List<Call> mCalls = new ArrayList<>();
    /**
     * Records appended by addCollection; the list is emptied on every onResume.
     */
    protected List<CollectionBean> mCollections = new ArrayList<>();
    /**
     * Assigned once in onCreate from onCreateViewBinding.
     */
    private VB binding;
    /**
     * 频繁跳转activity  加以控制
     */
    private String mActivityJumpTag;
    /**
     * Last launch target and its uptime, read and overwritten by startActivitySelfCheck to
     * throttle repeated launches.
     */
    private long mActivityJumpTime;
    private StatisticManager statisticManager;
    private boolean isLoadedStatistic = false;
    /**
     * Created in onCreate, or earlier by addDisposable if that runs first; clearDisposable only
     * clears it, so it keeps accepting new disposables afterwards.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * 创建视图绑定（由子类实现）
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater);

    /**
     * 视图创建完成后的回调（由子类实现）
     *
     * @param savedInstanceState 视图恢复状态
     */
    protected abstract void onBindView(Bundle savedInstanceState);



    /**
     * Returns null until onCreate has called onCreateViewBinding.
     */
    public VB getBinding() {
        return binding;
    }


    /**
     * onBindView runs last, so by then the content view is set, EventBus registration is done and
     * mCompositeDisposable exists; the database manager is initialized before anything else.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DatabaseManager.getInstance().init(Latte.getApplicationContext());
        ARouter.getInstance().inject(this);
        binding = onCreateViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        StatusBarCompat.translucentStatusBar(this, true);
        // Subclasses return false from isLightStatusBar to keep the default status bar icon
        // colors.
        if (isLightStatusBar()) {
            setLightStatusBar();
        }
        isLoadedStatistic = StatisticManager.getInstance().isLoading();
        mCompositeDisposable = new CompositeDisposable();
        onBindView(savedInstanceState);
    }

    public boolean useRxBus() {
        return true;
    }

    /**
     * 将订阅关系统一添加到管理容器中
     *
     * @param disposable Disposable
     */
    public void addDisposable(Disposable disposable) {

        // Covers a call made before onCreate has created the container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A registration failure is printed and swallowed so onStart still completes.
        try {
            NetStatusBus.getInstance().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Unregistration runs before super.onStop, mirroring onStart, where registration runs
        // after super.onStart.
        try {
            NetStatusBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    /**
     * 将订阅关系统一从管理容器中释放
     */
    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void hideSoftKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    public boolean isLightStatusBar() {
        return true;
    }

    /**
     * ORs the light-status-bar flag into the current visibility flags so the other flags are kept;
     * below API 23 nothing changes.
     */
    public void setLightStatusBar() {
        // M 23   O 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
    }


    /**
     * 获取View 的StatusBarTitle
     */
    public int getStatusBarTitle() {
        // The result is the system status_bar_height dimension plus 10 pt in pixels, or 30 dp when
        // that resource is missing; for example, a 72 px status bar with 10 pt converting to 30 px
        // gives 102.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId) + AutoSizeUtils.pt2px(mContext, 10f);
        } else {
            statusBarHeight = ConvertUtils.dp2px(30);
        }
        return statusBarHeight;
    }

    /**
     * 获取webview StatusBarHeight
     */
    public int getStatusBarHeightWithWebview() {
        // Falls back to 40 px when the resource is missing; otherwise it returns half the status
        // bar height, so 72 px gives 36.
        int statusBarHeight = 40;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            statusBarHeight /= 2;
        }
        return statusBarHeight;
    }

    /**
     * Sets a top margin of getStatusBarTitle only for these four layout param types; any other
     * type is left unchanged.
     */
    public void setStatusBarHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof Toolbar.LayoutParams) {
            Toolbar.LayoutParams layoutParams1 = (Toolbar.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, getStatusBarTitle(), 0, 0);
        } else if (layoutParams instanceof LinearLayoutCompat.LayoutParams) {
            LinearLayoutCompat.LayoutParams layoutParams1 = (LinearLayoutCompat.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, getStatusBarTitle(), 0, 0);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, getStatusBarTitle(), 0, 0);
        } else if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, getStatusBarTitle(), 0, 0);
        }
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * For "sign_in_status_msg" the event data is cast to String and passed as the "msg" extra of
     * the violation route. For "logout" a color-matrix filter with saturation 1 is applied to the
     * whole window through a hardware layer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("sign_in_status_msg".equals(event.getAction())) {
            String msg = (String) event.getData();
            ARouter.getInstance().build("/appmodule/account/violation")
                    .withString("msg", msg).navigation();
        } else if ("logout".equals(event.getAction())) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(1);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Empty by default; an override receives sticky MessageEvents on the main thread, including
     * one already posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventSticky(MessageEvent event) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player whenever any activity derived from this one pauses;
        // onResume resumes it.
        GSYVideoManager.instance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Collected records are discarded on each resume, so an entry only survives until the next
        // onResume.
        if (mCollections.size() != 0) {
            mCollections.clear();
        }
        GSYVideoManager.instance().onResume();
    }

    @Override
    public void onDestroy() {
        // Every tracked call not yet cancelled is cancelled before cleanup. EventBus is
        // unregistered before super.onDestroy, and mContext is nulled last so it stays usable
        // during these steps.
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        clearDisposable();
        LatteLoader.newInstace().stopLoading();
        hideSoftKeyboard();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // A launch rejected by the check is dropped without notice, and no result ever arrives for
        // its requestCode.
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    protected boolean startActivitySelfCheck(Intent intent) {
        // 查看源码得知 startActivity 最终也会走到 startActivityForResult
        // 所以我们只需要在 startActivityForResult 中做检查即可
        String tag;
        if (intent.getComponent() != null) {
            // 显式跳转
            tag = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            // 隐式跳转
            tag = intent.getAction();
        } else {
            // 既没有 action 也没有 ComponentName 的 Intent 不做判断
            return true;
        }
        //两次跳转间隔不能少于500ms
        boolean flag = true;
        // Example: a launch of the same target at uptime 1000 is recorded. A second at 1300 is
        // blocked because 1000 >= 800. A third at 1700 is also blocked because the time was reset
        // to 1300, and 1300 >= 1200. A launch at 1900 proceeds.
        if (tag.equals(mActivityJumpTag) && mActivityJumpTime >= (SystemClock.uptimeMillis() - 500)) {
            flag = false;
        }
        // Tag and time are updated even for a blocked launch, so rapid repeated taps keep
        // extending the block.
        mActivityJumpTag = tag;
        mActivityJumpTime = SystemClock.uptimeMillis();
        return flag;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. The positive button proceeds with
     * the permission request and the negative button cancels it.
     */
    public void showRationaleDialog(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("同意使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //在这里等同意后继续弹窗
                        request.proceed();
                    }
                })
                .setNegativeButton("拒绝使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拒绝后走的代码
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage("权限管理")
                .show();
    }

    @Override
    public Resources getResources() {
        // The AutoSize global density conversion is reapplied on every call, before the resources
        // are returned.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    public void addCollection(String event, String params, Object value, long millis) {
        try {
            // The user id is narrowed to int for the bean, so values above Integer.MAX_VALUE wrap.
            // Any exception is printed and the record is skipped.
            long userId = DataBaseUtil.getUserId();
            CollectionBean bean = new CollectionBean(event, params, value, millis, (int) userId);
            mCollections.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public View getContentView() {
        return null;
    }

}
