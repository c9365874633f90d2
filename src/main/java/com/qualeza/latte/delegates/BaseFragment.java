/*
 * Fragment base class that subclasses extend by supplying a view binding and a bind callback.
 * onCreateView creates the binding and calls onBindView with its root. When useRxBus is true it
 * then registers on EventBus, and it also sets a light status bar on the host activity's window.
 * onDestroyView undoes this: it cancels tracked Retrofit calls, unregisters from EventBus under
 * the same flag, stops the loader, hides the keyboard and drops the binding. Network-status
 * registration follows onStart and onStop, and collected records are cleared on each resume.
 */
package com.qualeza.latte.delegates;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.mannger.StatisticManager;
import com.qualeza.latte.ui.loader.LatteLoader;
import com.hjq.toast.ToastUtils;
import com.sunchen.netbus.NetStatusBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

/**
 * <pre>
 *     desc   : Fragment页面基类，需要承载在Activity中
 * </pre>
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Host activity captured in onAttach and never reset here; hideSoftKeyboard and
     * getStatusBarTitle depend on it being set.
     */
    public FragmentActivity mContext = null;
    public List<Call> mCalls = new ArrayList<>();
    /**
     * Records appended by addCollection; emptied on every onResume.
     */
    public List<CollectionBean> mCollections = new ArrayList<>();
    /**
     * hideSoftKeyboard only acts when a subclass has assigned this; this class never sets it.
     */
    protected ViewGroup parentView;
    protected LayoutInflater mInflater;

    /**
     * Non-null only from onCreateView until the end of onDestroyView.
     */
    private VB binding;
    private StatisticManager statisticManager;
    private boolean isLoadedStatistic = false;

    /**
     * 创建视图绑定（由子类实现）
     */
    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 视图创建完成后的回调（由子类实现）
     *
     * @param savedInstanceState 视图恢复状态
     * @param rootView           根视图
     */
    public abstract void onBindView(Bundle savedInstanceState, View rootView);

    /**
     * Consulted both when registering in onCreateView and when unregistering in onDestroyView, so
     * an override must return the same value each time. When false, the annotated handlers receive
     * nothing.
     */
    public boolean useRxBus() {
        return true;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Uses getActivity rather than the passed context, so mContext is the host activity.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);
        // onBindView runs before EventBus registration, so events posted during binding are
        // missed; sticky events arrive only when registration happens afterwards.
        onBindView(savedInstanceState, binding.getRoot());
        if (useRxBus()) {
            EventBus.getDefault().register(this);
        }
        // Changes the host activity's window, so the effect applies to the whole screen, not just
        // this fragment.
        setLightStatusBar();
        isLoadedStatistic = StatisticManager.getInstance().isLoading();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    public void setLightStatusBar() {
        // M 23   O 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActivity must be non-null here; from onCreateView the fragment is attached, so it
            // is.
            View decorView = getActivity().getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls are cancelled after super.onDestroyView. The binding is nulled last, so getBinding
        // returns null once the view is destroyed.
        for (Call call : mCalls) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
        if(useRxBus()){
            EventBus.getDefault().unregister(this);
        }
        LatteLoader.newInstace().stopLoading();
        hideSoftKeyboard();
        binding = null;
    }

    protected void hideSoftKeyboard() {
        // Needs mContext from onAttach; does nothing while parentView is null.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (parentView != null)
            imm.hideSoftInputFromWindow(parentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Same computation as the activity version: the status bar height plus 10 pt, or 30 dp when
     * the resource is missing.
     */
    public int getStatusBarTitle() {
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
     * Only Toolbar, LinearLayoutCompat, ConstraintLayout and RecyclerView params receive the top
     * margin.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void showRationaleDialog(PermissionRequest request) {
        // Uses getContext, so it must be called while the fragment is attached.
        new AlertDialog.Builder(getContext())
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

    public void addCollection(String event, String params, Object value, long millis) {
        try {
            // The user id is narrowed to int, and any exception is printed with the record
            // skipped.
            long userId = DataBaseUtil.getUserId();
            CollectionBean bean = new CollectionBean(event, params, value, millis, (int) userId);
            mCollections.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty default; both handlers are only invoked when useRxBus returned true at registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventSticky(MessageEvent event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Exceptions from the network-status bus are swallowed without logging. Registration lasts
        // only from onStart to onStop.
        try {
            NetStatusBus.getInstance().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            NetStatusBus.getInstance().unregister(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Collected records are dropped on each resume.
        if (mCollections.size() != 0) {
            mCollections.clear();
        }
    }

}
