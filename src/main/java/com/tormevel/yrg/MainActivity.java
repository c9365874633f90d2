/*
 * Hosts the app's main tabbed screen: four fragments sit in a ViewPager2 with swiping turned off,
 * and a hand-built bottom bar switches between them through onClick, which moves the pager and
 * restyles every tab. Bar child i, bean i and fragment i share one index, so the order in initView
 * ties them together. Besides tab handling, the activity turns push payloads from onNewIntent and
 * EventBus messages (payment results, sign-in, tab requests) into screen routes. It also starts
 * network work: audit status on creation, a one-time update check on first resume, and a
 * system-config refresh.
 */
package com.tormevel.yrg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.database.DataBaseUtil;
import com.qualeza.latte.database.UserProfile;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.ViewPager2Adapter;
import com.qualeza.latte.delegates.bottom.BottomTabBean;
import com.qualeza.latte.ec.cloud.CloudHomeFragment;
import com.qualeza.latte.ec.index.IndexCloudHomeFragment;
import com.qualeza.latte.ec.mine.MineHomeFragment;
import com.qualeza.latte.ec.order.delegate.OrderHomeFragment;
import com.qualeza.latte.ec.util.DownHttpManager;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.poupo.Popi;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.log.LatteLogger;
import com.qualeza.latte.util.storage.LattePreference;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.tormevel.yrg.databinding.ActivityMainBinding;
import com.tormevel.yrg.frame.TFrameLayout;
import com.hjq.toast.ToastUtils;
import com.igexin.sdk.PushManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import mall.songzhenzhu.service.wxapi.WXPayEntryActivity;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Builds the screen through the ActivityMainBinding view binding and listens for clicks on the
 * bottom-bar items, each of which carries its tab index as a tag.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    /**
     * Its drawing is switched off in onMessageEvent on every event, but only when the field is
     * non-null.
     */
    private TFrameLayout black_frame;
    /**
     * INDEX_SHOP_CART and INDEX_MINE are both 3, so each refers to the fourth bar item, the one
     * titled "我的".
     */
    public static int INDEX_SHOP_CART = 3;
    /**
     * These indices follow the order of mFragments and beans in initView, so INDEX_SHOP (2) is the
     * third item, titled "订单".
     */
    public static int INDEX_SORT = 1;
    public static int INDEX_INDEX = 0;
    public static int INDEX_SHOP = 2;
    public static int INDEX_MINE = 3;
    /**
     * Starts as plain red and is replaced in initView by a color resource.
     */
    private int mClickedColor = Color.RED;
    private ViewPager2Adapter mAdapter;
    private ViewPager2 mViewPager2;
    /**
     * Page order here must match the order of beans, because onClick uses one tag as both the
     * pager position and the bar child index.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private ConstraintLayout rootView;
    List<BottomTabBean> beans = new ArrayList<>();
    List<Drawable> mDrawables = new ArrayList<>();
    /**
     * Defaults to 0, so the first tab is drawn as selected when the bar is built.
     */
    int mCurrentIndex;
    private Context mContext;
    private LinearLayoutCompat mNavigationView;
    private List<Call> mCalls = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Cleared on the first onResume, so the update check runs once for each activity instance
     * rather than on every resume.
     */
    private boolean isCheckUpdate = true;
    private boolean isGetNotification = true;
    /**
     * Starts at 1 so that the first home-tab tap raises it to 2 and already counts as a repeat tap
     * (see srollToTopByIndex).
     */
    protected int main_index_count = 1;
    private ADPage.DataBean.StartPageBean displayAD;
    /**
     * Reset to false when a main_index or sign_in event arrives.
     */
    private boolean isSigning;

    @Override
    protected ActivityMainBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
    // An unsigned user gets the sign-in route opened on top, while this activity still builds its
    // tabs underneath.
    if (!AccountManager.isSignIn()) {
      ARouter.getInstance()
              .build("/mine/new/sign")
              .navigation();
    }

    mContext = this;

    // Comes from the launching intent and may be null, in which case adGoToDetailAndWeb does
    // nothing.
    displayAD = getIntent().getParcelableExtra("key_ad");

    // Must run after displayAD is read, because init reads that field.
    init();
    // The bar and pager must exist before any later code calls mNavigationView.getChildAt, as
    // onNewIntent and the event handlers do.
    initView();
    rootView = findViewById(R.id.rootView);
    getAuditInfo();
    try {
      // When no login time is stored, the current time is used as the default, so the difference
      // is about 0 and no logout is posted. A login time 31 minutes old gives 1,860,000 ms, which
      // is above 1,800,000, so logout_token is posted. onMessageEvent maps that action to opening
      // the sign-in route.
      long loginTime = LattePreference.getAppPreference().getLong("loginTime", System.currentTimeMillis());
      // logged in more than 30 minutes ago
      if (System.currentTimeMillis() - loginTime > 30 * 60 * 1000) {
                EventBus.getDefault().post(new MessageEvent("logout_token", ""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    mViewPager2.registerOnPageChangeCallback(null);
    // Clears the listener on the bar container itself; each tab's listener is set on the
    // container's children in initView.
    mNavigationView.setOnClickListener(null);
    super.onDestroy();
  }

  /**
   * Window in milliseconds for the back-press exit. TOUCH_TIME holds the previous press and starts
   * at 0, so the first press always falls outside the window.
   */
  private static final long WAIT_TIME = 2000L;
  private long TOUCH_TIME = 0;

  /**
   * Keys HMAC-SHA1 with the UTF-8 bytes of key, signs the UTF-8 bytes of value and Base64-encodes
   * the 20-byte digest. Base64.DEFAULT does not set NO_WRAP, so the 28-character result ends in a
   * newline. Any exception, such as an empty key, which SecretKeySpec rejects, makes it return the
   * empty string.
   */
  public static String hmacSha1(String value, String key) {
    String type = "HmacSHA1";
    String result = "";
    try {
      byte[] bytes = key.getBytes("UTF-8");
      SecretKeySpec spec = new SecretKeySpec(bytes, type);
      Mac mac = Mac.getInstance(type);
      mac.init(spec);
      //完成 Mac 操作
      byte[] text = mac.doFinal(value.getBytes("UTF-8"));

      result = Base64.encodeToString(text, Base64.DEFAULT);
    } catch (Exception ignored) {
    }
    return result;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so that later getIntent calls see this payload, not the one that
    // first started the activity.
    setIntent(intent);
    // Every new intent also refreshes the system configuration, whether or not a payload follows.
    getSystemInit();
    try {
      // The "data" extra is JSON. A payload with text_type selects a route by number; otherwise a
      // type of "link" opens a web page; anything else is ignored.
      String data = intent.getStringExtra("data");
      if (!TextUtils.isEmpty(data)) {
        JSONObject jsonObject = JSON.parseObject(data);
        if (jsonObject.containsKey("text_type")) {
          // fastjson's getIntValue yields 0 when the key's value is null, and 0 matches no case,
          // so nothing opens.
          int text_type = jsonObject.getIntValue("text_type");//1订单，2售后，
          String sound_type = jsonObject.getString("sound_type");
          // When ext is absent, the cases that read it throw, the outer catch logs the error and
          // no screen opens.
          JSONObject ext = jsonObject.getJSONObject("ext");
          switch (text_type) {

                        case 1:
                            // The order id is passed as a string, and both postion and type are
                            // set to -1.
                            int order_id = ext.getIntValue("order_id");
                            ARouter.getInstance()
                                    .build("/order/detail")
                                    .withString("id", String.valueOf(order_id))
                                    .withInt("postion", -1)
                                    .withInt("type", -1)
                                    .navigation();
                            break;
                        case 2:
                            int sale_id = ext.getIntValue("sale_id");
                            ARouter.getInstance()
                                    .build("/order/sale/detail")
                                    .withInt("id", sale_id)
                                    .withInt("order_id", sale_id)
                                    .navigation();
                            break;
                        case 3:
                            // Cases 3, 4 and 7 imitate a tap on a bar item, so onClick moves the
                            // pager and restyles the bar just as a real tap would.
                            mNavigationView.getChildAt(INDEX_SHOP).performClick();
                            break;
                        case 4:
                            mNavigationView.getChildAt(INDEX_INDEX).performClick();
                            break;
                        case 5:
                            int goods_id = ext.getIntValue("goods_id");
                            ARouter.getInstance()
                                    .build("/good/detail")
                                    .withInt("goods_id", goods_id)
                                    .navigation();
                            break;
                        case 6:
                            ARouter.getInstance()
                                    .build("/pages/getCoupon/getCoupon")
                                    .navigation();
                            break;
                        case 7:
                            mNavigationView.getChildAt(INDEX_MINE).performClick();
                            break;
                        case 8:
                            ARouter.getInstance()
                                    .build("/whome/home/page")
                                    .navigation();
                            break;
                        case 9:
                            // 充值页面
                            ARouter.getInstance()
                                    .build("/pages/Earnings/topUp/topUp")
                                    .navigation();
                            break;
                        // 10 跳转具体的筛选配置页
                        case 10:
                            // 跳转具体的筛选配置页
                            String title = ext.getString("title");
                            String defineId = ext.getString("define_id");
                            ARouter.getInstance()
                                    .build("/activity/main/sort/config")
                                    .withString("title", title)
                                    .withString("paramsId", defineId)
                                    .navigation();
                            break;
                        // 11 直播
                        case 11:
                            String liveId = ext.getString("live_id");
                            // The live room id and the locally stored user id go into the
                            // mini-program path built by goToLivingWeiXin.
                            goToLivingWeiXin(liveId, DataBaseUtil.getUserId());
                            break;
        }
        } else if ("link".equals(jsonObject.getString("type"))) {
          //系统上架公告
                    String content = jsonObject.getString("content");
                    String title = jsonObject.getString("title");
                    ARouter.getInstance().build("/page/index/guide/webview/newpeople")
                            .withString("api_param", content)
                            .withString("title", title)
                            .navigation(
                            );
        }
      }
    } catch (Exception e) {
      // Any malformed payload is only logged, and the activity stays on its current tab.
      e.printStackTrace();
    }
  }

  private void init() {
    adGoToDetailAndWeb();
  }

  /**
   * 广告跳转详情和网页页面
   */
  private void adGoToDetailAndWeb() {//广告跳转
    // Only a non-empty ad is copied, its type, param, images and name going into the TAG, ID, URL
    // and TEXT fields of a fresh entity.
    if (!EmptyUtils.isEmpty(displayAD)) {
      final String fields = CommonOb.CommonFields.TAG;
      final MultipleItemEntity data = MultipleItemEntity.builder()
              .build();
      data.setField(fields, displayAD.getType());
      data.setField(CommonOb.CommonFields.ID, displayAD.getParam());
      data.setField(CommonOb.CommonFields.URL, displayAD.getImgs());
      data.setField(CommonOb.CommonFields.TEXT, displayAD.getName());
    }
  }

  private void initView() {

    mClickedColor = ContextCompat.getColor(this, R.color.ec_text_red_fff90e07);
  /*底部导航*/
    mFragments.add(new IndexCloudHomeFragment());
    mFragments.add(new CloudHomeFragment());
    mFragments.add(new OrderHomeFragment());
    mFragments.add(new MineHomeFragment());
    mViewPager2 = findViewById(R.id.viewPager);
    mNavigationView = findViewById(R.id.navigationBottom);
    mAdapter = new ViewPager2Adapter(this, mFragments);
    mViewPager2.setAdapter(mAdapter);
    /*禁止viewpager左右滑动*/
    mViewPager2.setUserInputEnabled(false);

    int textcolorselect = ContextCompat.getColor(this, R.color.ec_text_333333);
    int textColorUnSelect = ContextCompat.getColor(this, R.color.ec_text_999999);
    beans.add(new BottomTabBean(R.drawable.ec_selector_tab_home, "首页", textcolorselect, textColorUnSelect));
    beans.add(new BottomTabBean(R.drawable.ec_selector_tab_cloud, "云仓", textcolorselect, textColorUnSelect));
    beans.add(new BottomTabBean(R.drawable.ec_selector_tab_order, "订单", textcolorselect, textColorUnSelect));
    beans.add(new BottomTabBean(R.drawable.ec_selector_tab_mine, "我的", textcolorselect, textColorUnSelect));
    // One item layout is inflated per bean; since the bar is expected to start empty, child i is
    // the item just added for bean i.
    int size = beans.size();
    for (int i = 0; i < size; i++) {
      // Inflating with the bar as root attaches the item and returns the root, which is why the
      // item is fetched back with getChildAt(i).
      LayoutInflater.from(this).inflate(R.layout.bottom_item_image_text_layout, mNavigationView);
      BGABadgeLinearLayoutCompat bottomItem =
              (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(i);
      // The Integer tag is read back and cast to int in onClick.
      bottomItem.setTag(i);
      bottomItem.setOnClickListener(this);
      itemDataSet(i, bottomItem);
    }
    ((RecyclerView) mViewPager2.getChildAt(0)).setItemViewCacheSize(beans.size());
  }

  /**
   * Redraws one bar item from bean position. The icon's selected flag drives its state-list
   * drawable, and the text color and the bean's check flag follow whether position equals
   * mCurrentIndex.
   */
  private void itemDataSet(int position, View view) {
    ImageView iv_main_menu = view.findViewById(R.id.main_menu_icon);
    AppCompatTextView tv_main_menu = view.findViewById(R.id.main_menu_text);
    BottomTabBean btb = beans.get(position);
    iv_main_menu.setBackgroundResource(btb.getIcon());
    tv_main_menu.setText(btb.getTitle());
    iv_main_menu.setVisibility(View.VISIBLE);
    if (position == mCurrentIndex) {
      btb.setCheck(true);
      iv_main_menu.setSelected(true);
      tv_main_menu.setTextColor(btb.getTextcolorselect());
    } else {
      btb.setCheck(false);
      iv_main_menu.setSelected(false);
      tv_main_menu.setTextColor(btb.getTextColorUnSelect());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag is cleared before the check starts, so later resumes skip it even if the request
    // fails.
    if (isCheckUpdate) {
      isCheckUpdate = false;
      diyUpdate();
    }
  }

  /**
   * 自定义版本更新
   */
  private void diyUpdate() {
    Map<String, String> params = new HashMap<>();
    // The endpoint comes from the configured api_host value and is requested as a GET with an
    // empty parameter map.
    String updateUrl = Latte.getConfiguration("api_host") + "/s1/public/app-update";
    new UpdateAppManager
            .Builder()
            //必须设置，当前Activity
            .setActivity(this)
            //可以设置自定义下载管理
            .setHttpManager(
                    new DownHttpManager()
            )
            //必须设置，更新地址
            .setUpdateUrl(updateUrl)
            .setPost(false)
            //设置请求参数
            .setParams(params)
            .build()
            .checkNewApp(new UpdateCallback() {

              /**
               * 解析json,自定义协议
               *
               * @param json 服务器返回的json
               * @return UpdateAppBean
               */
              @Override
              protected UpdateAppBean parseJson(String json) {

                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                  LatteLogger.d("update:" + json);
                  JSONObject updateJsonObject = JSON.parseObject(json);
                  JSONObject updateData = updateJsonObject.getJSONObject("data");
                  // Compares the server's version_number with the installed versionCode. For
                  // example, 12 against 11 sets "Yes" and 11 against 11 sets "No".
                  int version_number = updateData.getIntValue("version_number");
                  int appVersionCode = AppUtils.getAppVersionCode();
                  String originVersion = AppUtils.getAppVersionName();

                  String content = updateData.getString("content");
                  if (!TextUtils.isEmpty(content)) {
                    // Turns the two-character sequences backslash-n into real line breaks for the
                    // dialog text.
                    content = content.replace("\\n", "\n");
                  }
                  String market_url = updateData.getString("market_url");
                  String downloadUrl = updateData.getString("download_url");
                  // force is carried as a string in the target-size field and read back in
                  // showDiyDialog.
                  int force = updateData.getIntValue("force");
                  updateAppBean//（必须）是否更新Yes,No
                          .setUpdate(version_number > appVersionCode ? "Yes" : "No")
                          //（必须）新版本号，
                          .setNewVersion(String.valueOf(version_number))
                          //（必须）下载地址
                          .setApkFileUrl(downloadUrl)
                          // the force flag travels in the target size field
                          .setTargetSize(String.valueOf(force))
                          //（必须）更新日志
                          .setUpdateLog(content)
                          .setOriginRes(market_url)
                          .setConstraint(false);
                } catch (Exception e) {
                  // A missing data object or parse failure is only logged, and the bean is
                  // returned as built up to that point.
                  e.printStackTrace();
                }
                return updateAppBean;
              }

              @Override
              public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // All update UI goes through the custom dialog below.
                showDiyDialog(updateApp, updateAppManager);
              }

              /**
               * 网络请求之前,可以用来设置对话框显示
               */
              @Override
              public void onBefore() {
              }

              /**
               * 网路请求之后
               */
              @Override
              public void onAfter() {
              }

              /**
               * 没有新版本
               */
              @Override
              public void noNewApp(String error) {
              }
            });
  }

  /**
   * 自定义对话框模板
   */
  private void showDiyDialog(UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
    // Holds the force value set in parseJson. "0" makes the dialog dismissible; any other value,
    // such as "1", also blocks back and outside touches, and the same test supplies the pop's last
    // argument.
    String isConstraint = updateApp.getTargetSize();
    String updateLog = updateApp.getUpdateLog();
    String updateContent = "";
    if (!TextUtils.isEmpty(updateLog)) {
      updateContent += updateLog;
    }

    //自定义对话框
    UpdateAppPop updateAppPop = new UpdateAppPop(
            updateAppManager,
            this,
            "新版本:" + updateApp.getNewVersion(),
            updateContent,
            updateApp.getOriginRes(),
            updateApp.getApkFileUrl(),
            !"0".equals(isConstraint)
    );
    if ("0".equals(isConstraint)) {
      updateAppPop.setOutSideDismiss(true);
    } else {
      updateAppPop.setBackPressEnable(false);
      updateAppPop.setOutSideDismiss(false);
    }
    // The dialog is queued through Popi with id 2 and priority 2 instead of being shown directly.
    Popi.getBuilder()
            .setLayerView(updateAppPop)
            .setPopId(2L)
            .setPopDesc("版本更新")
            .setPriority(2)
            .build()
            .show();
  }

  @Override
  public void onClick(View v) {
    // srollToTopByIndex runs before mCurrentIndex changes, so its counter sees the tab being left.
    int index = (int) v.getTag();
    srollToTopByIndex(v, index);
    // false switches the page without the smooth-scroll animation.
    mViewPager2.setCurrentItem(index, false);
    mCurrentIndex = index;
    if (mNavigationView != null) {
      // Every item is redrawn so that exactly one, the one matching mCurrentIndex, shows the
      // selected style.
      int childCount = mNavigationView.getChildCount();
      for (int i = 0; i < childCount; i++) {
        itemDataSet(i, (BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(i));
      }
    }
  }

  private void srollToTopByIndex(View v, int index) {
    // Starting from 1, the first home tap makes 2 and posts click_top. Tapping another tab posts
    // click_navigation and sets 0, so the next home tap makes 1 and posts nothing, and a second
    // home tap posts click_top again.
    if (index == 0) {
      main_index_count++;
      if (main_index_count > 1) {
                EventBus.getDefault().post(new MessageEvent("click_top", index));
      }
    } else {
            EventBus.getDefault().post(new MessageEvent("click_navigation", index));
      main_index_count = 0;
    }
  }

  @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEventSticky(MessageEvent event) {
        // Sticky delivery means a pay_success posted before this subscriber registered still opens
        // WXPayEntryActivity with the finish extra.
        if (event.getAction().equals("pay_success")) {
      Intent intent = new Intent(this, WXPayEntryActivity.class);
      intent.putExtra("finish", "finish");
      startActivity(intent);
    }
  }

  @Override
  public void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    String action = event.getAction();
    // Every event, whatever its action, turns off black_frame drawing when that field is set.
    if (black_frame != null) {
      black_frame.setDraw(false);
    }
        // pay_success, vip_success and balance_success all open WXPayEntryActivity with the same
        // finish extra.
        if (event.getAction().equals("pay_success")) {
      Intent intent = new Intent(this, WXPayEntryActivity.class);
      intent.putExtra("finish", "finish");
      startActivity(intent);
        } else if ("background_to_foreground".equals(action)) {
      // 同步系统配置
      getSystemInit();
        } else if (event.getAction().equals("logout_token")) {
      ARouter.getInstance()
              .build("/mine/new/sign")
              .navigation();
        } else if ("vip_success".equals(event.getAction())) {
      Intent intent = new Intent(this, WXPayEntryActivity.class);
      intent.putExtra("finish", "finish");
      startActivity(intent);
        } else if (event.getAction().equals("balance_success")) {
      Intent intent = new Intent(this, WXPayEntryActivity.class);
      intent.putExtra("finish", "finish");
      startActivity(intent);
        } else if ("main_index".equals(action)) {
      // First pops the activities above this one (false keeps MainActivity itself), then taps the
      // bar item whose index arrives in the event data. A value of -1 leaves the tab unchanged.
      if (!(ActivityUtils.getTopActivity() instanceof MainActivity)) {
        ActivityUtils.finishToActivity(MainActivity.class, false);
      }
            // The event data must be an Integer, or the cast throws.
            int type = (int) event.getData();
      if (type != -1) {
        new Handler().postDelayed(new Runnable() {

          @Override
          public void run() {
          }
        }, 2000);
        mNavigationView.getChildAt(type).callOnClick();
      }
      isSigning = false;
        } else if ("sort".equals(action)) {
            // Opens the classification page with the event data as activeItem; that data must also
            // be an Integer.
            int id = (int) event.getData();
      ARouter.getInstance()
              .build("/pages/classification/classification")
              .withInt("activeItem", id)
              .navigation();
        } else if (action.equals("sign_in")) {
      // Sign-in clears the signing flag and marks for refresh. The handler returns to this
      // activity and selects the home tab, then after one second binds the push alias, registers
      // the tag and reloads audit info.
      isSigning = false;
      isRefresh = true;
      if (!(ActivityUtils.getTopActivity() instanceof MainActivity)) {
        ActivityUtils.finishToActivity(MainActivity.class, false);
      }
      mNavigationView.getChildAt(INDEX_INDEX).callOnClick();
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          String alias = AccountManager.getPushAlias();
          PushManager.getInstance().bindAlias(MainActivity.this, alias);
          messageTag();
                    getAuditInfo();
        }
      }, 1000);
        } else if ("USER_TYPE_CHANGE".equals(action)) {
    }
  }

  private void messageTag() {
    // The push client id stored in the custom profile is posted in a raw request body.
    String cid = LattePreference.getCustomAppProfile("cid");
    RestClient.builder()
                    .url("v1/message/set-tag")
            .params("cid", cid)
            .raw()
            .build()
            .postRaw();
  }

  /**
   * Hides the badge on child 3, which is the fourth bar item.
   */
  private void hideBGA() {
    ((BGABadgeLinearLayoutCompat) mNavigationView.getChildAt(INDEX_SHOP_CART)).hiddenBadge();
  }

  @Override
  public Resources getResources() {
    // Reapplies AutoSize's global density adjustment each time resources are requested, before
    // returning them.
    AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
    return super.getResources();
  }

  @Override
  public boolean isLightStatusBar() {
    return true;
  }

  @Override
  public void onBackPressed() {
    try {
      // While a video plays full screen, back only leaves full screen, and the exit logic below is
      // skipped.
      if (mContext != null && GSYVideoManager.backFromWindowFull(mContext)) {//是则表示当前处于全屏播放状态，调用后会自动处理播放器的返回
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // a second back press within WAIT_TIME exits the app
    if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
      ExampleApp.finish();
    } else {
      TOUCH_TIME = System.currentTimeMillis();
      Toast.makeText(getApplicationContext(), "再触摸一次返回键退出" + Latte.getApplicationContext().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
    }
  }

  private long userId;
  private String userName;

  private void initDataBaseMannager() {
    try {
      // If the lookup throws, userId and userName keep their previous values, which start as 0 and
      // null.
      UserProfile userInfo = DataBaseUtil.getUserInfo();
      userId = userInfo.getUserId();
      userName = userInfo.getName();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private int getMemberType() {
    return DataBaseUtil.getMemberType();
  }
  /**
   * Lets hosted screens hide or show the bottom bar through the view binding.
   */
  public void hideBottomBar() {
    getBinding().navigationBottom.setVisibility(View.GONE);
  }

  public void showBottomBar() {
    getBinding().navigationBottom.setVisibility(View.VISIBLE);
  }

  /**
   * 获取最新用户审核信息，方便跳转审核相关页面
   */
  private void getAuditInfo() {
    // Fetches the merchant info, stores sub_code locally and then routes on it. Codes 0, 1, 2 and
    // 4 open the status page with the raw response and the code, 3 opens the auth page, and any
    // other code stays here.
    RestClient.builder()
            .url("/s1/youth-mch/info")
            .success(new ISuccess() {
              @Override
              public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject data = jsonObject.getJSONObject("data");
                int subCode = data.getIntValue("sub_code");
                DataBaseUtil.updateSubCode(subCode);
                switch (subCode) {
                  case 0:
                  case 1:
                  case 2:
                  case 4:
                    ARouter.getInstance()
                            .build("/shop/info/status")
                            .withString("data", response)
                            .withInt("status",subCode)
                            .navigation();
                    break;
                  case 3:
                    ARouter.getInstance()
                            .build("/shop/info/auth")
                            .withString("data", response)
                            .navigation();
                    break;
                  default:
                    break;
                }
              }
            }).error(new GlobleError()).build().get();
  }

  /**
   * 最新系统配置获取，方便实时显示
   */
  private void getSystemInit() {
    // Uses an absolute URL and stores the response's data object as a JSON string under systemItem
    // in the app preferences. A parse failure logs the error and shows a toast.
    RestClient.builder()
            .url("https://shop-api.example/s1/index/init-system")
            .success(response -> {
              try {
                                JSONObject data = JSON.parseObject(response).getJSONObject("data");
                //存储基本数据
                LattePreference.getAppPreference()
                        .edit()
                        .putString("systemItem", data.toString())
                        .apply();
              } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("系统配置解析出错");
              }
            })
            .error(new GlobleError(){
              // Delegates straight to GlobleError's default error handling.
              @Override
              public void onError(int code, String msg) {
                super.onError(code, msg);
              }
            })
            .build()
            .get();
  }

  private void goToLivingWeiXin(String liveRoomId, long memberId) {
        // Builds the live-player plugin path from the room id and the member id passed as rid; the
        // room id is appended as given, without encoding.
        StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append("plugin-private://WECHAT_PLUGIN_APP_ID/pages/live-player-plugin")
            .append("?room_id=")
            .append(liveRoomId)
            .append("&rid=")
            .append(memberId);
        // Opens the mini program at that path through LatteWeChat; the callback only logs the sign
        // result or failure message.
        LatteWeChat.getInstance()
                .onSignSuccess(new IWeChatSignInCallback() {
                    @Override
                    public void onSignInSuccess(String userInfo) {
                        LatteLogger.d("wxmini", userInfo);
                        if ("true".equals(userInfo)) {

                        }
                    }

                    @Override
                    public void onSignFail(String message) {
                        LatteLogger.d("wxmini", message);

                    }
                })
                .openMiniProgramePaywithId(stringBuffer.toString(), "MINI_PROGRAM_ORIGINAL_ID");

  }
}
