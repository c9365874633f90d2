/*
 * Lets the user create, view or edit one delivery address, either a member address or the address
 * on an order, and sends it back to the server. onBindView reads the launch extras packed by the
 * newInstance overloads, wires the form and, when an id is given, loads the record with
 * getAddressInfo. Region levels come from the bottom dialog (onAddressSelected), the free-text
 * parser (addressIdentify) or the loaded record, and all three write the same shared id and name
 * fields that the save requests read. On success, saving or deleting posts an EventBus
 * MessageEvent so list screens can refresh, then closes the screen.
 */
package com.qualeza.latte.ec.address;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.GlobleError;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.databinding.ActivityAddressAddBinding;
import com.qualeza.latte.ec.widget.address.AddressSelector;
import com.qualeza.latte.ec.widget.address.BottomDialog;
import com.qualeza.latte.ec.widget.address.ChooseArea;
import com.qualeza.latte.ec.widget.address.OnAddressSelectedListener;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import retrofit2.Call;

/**
 * 类描述：添加收货地址
 */
public class AddressAddDelegate extends BaseActivity<ActivityAddressAddBinding> implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
    /**
     * Request code for the contact picker; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_CODE_CONTACT = 168;
    private BottomDialog dialog = null;
    /**
     * Region ids are kept as strings and sent unchanged by the save calls; they stay empty until a
     * record is loaded, a region is picked or text is parsed.
     */
    private String provinceId="";
    private String cityId="";
    private String countyId="";
    private String streetId="";
    /**
     * Overwritten in onBindView from the "status" extra; it decides the title and whether the form
     * is read-only.
     */
    private ContentStatus mContentStatus=ContentStatus.CREATE;
    /**
     * Starts at 0, so the first tap always passes the two-second check in onSaveClick.
     */
    private long currentTime;//记录点击提交按钮时的时间，设置为成员变量
    private String province;
    private String city;
    private String county;
    private String street;
    private boolean isOrder;
    /**
     * A value of 1 routes loading and saving to the order endpoints; any other value uses the
     * member-address endpoints.
     */
    private int addressType;
    /**
     * Zero means a new address, so nothing is loaded and the save success posts "add_address"
     * rather than "update_address".
     */
    private int id=0;
    private int is_default=0;
    private int picType=1;
    private String mFfrontPhoto="";
    private String mBackPhoto="";
    /**
     * Tag ids read from the member-address detail response and sent back unchanged by
     * saveInfoByAddress.
     */
    private int addressTagId;
    private int relationTagId;
    private List<MultipleItemEntity> addressTags=new ArrayList<>();
    private List<MultipleItemEntity> relationTags=new ArrayList<>();
    /**
     * Row index and list kind from the caller, default -1, returned in the "update_order_address"
     * event so the sender can find the row to refresh.
     */
    private int position;
    private int listType;



    /**
     * Packs only status and id; onBindView then falls back to isOrder false, type 0, position -1
     * and listType -1.
     */
    public static Intent newInstance(Context context, ContentStatus contentStatus,int id){
        Intent intent = new Intent(context, AddressAddDelegate.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("status",contentStatus);
        bundle.putInt("id",id);
        intent.putExtra("bundle",bundle);
        return intent;
    }


    /**
     * Same as the two-argument form plus the isOrder flag; addressType still defaults to 0, so
     * member-address endpoints are used.
     */
    public static Intent newInstance(Context context, ContentStatus contentStatus,int id,boolean isOrder){
        Intent intent = new Intent(context, AddressAddDelegate.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("status",contentStatus);
        bundle.putInt("id",id);
        bundle.putBoolean("isOrder",isOrder);
        intent.putExtra("bundle",bundle);
        return intent;
    }


    /**
     * The only overload that sets "type", so it is the only way to reach the order endpoints (type
     * 1).
     */
    public static Intent newInstance(Context context, ContentStatus contentStatus,int id,int addressType,int position,int listType){
        Intent intent = new Intent(context, AddressAddDelegate.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("status",contentStatus);
        bundle.putInt("id",id);
        bundle.putInt("type",addressType);
        bundle.putInt("position",position);
        bundle.putInt("listType",listType);
        intent.putExtra("bundle",bundle);
        return intent;
    }

    /**
     * Throttles taps to one handled tap per two seconds. currentTime is updated even when
     * checkForm fails, so a retry inside the window is ignored; with currentTime 10000, a tap at
     * 11500 is dropped and one at 12001 goes through.
     */
    public void onSaveClick(){
        long t = System.currentTimeMillis();
        if (t - currentTime > 2000) {//2秒后可以继续点击
            if (checkForm()){
                //保存收货人
                saveInfo();
            }
            currentTime=t;
        }
    }

    @Override
    protected ActivityAddressAddBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityAddressAddBinding.inflate(inflater);
    }

    /**
     * Extras are read before anything else because the listeners and the later switch depend on id
     * and mContentStatus.
     */
    @Override
    public void onBindView(Bundle savedInstanceState) {
        //跳转参数传递
        Bundle bundle=getIntent().getBundleExtra("bundle");
        // The extras bundle is dereferenced directly, so every launch is expected to come through
        // one of the newInstance overloads.
        mContentStatus= (ContentStatus) bundle.getSerializable("status");
        id=bundle.getInt("id");
        //是否订单地址
        isOrder=bundle.getBoolean("isOrder",false);
        addressType=bundle.getInt("type",0);
        position=bundle.getInt("position",-1);
        listType=bundle.getInt("listType",-1);

        //设置状态栏
        setStatusBarHeight(getBinding().layoutHeader.layoutToolbar);
        //初始化底部弹窗
        initBottomDialog();
        //地区选择
        getBinding().tvArea.setOnClickListener(view -> {
            // The dialog was created just above by initBottomDialog, so it exists by the time a
            // tap arrives.
            dialog.show();
        });

        getBinding().layoutHeader.iconBack.setOnClickListener(view -> {
            finish();
        });
        getBinding().btnSave.setOnClickListener(view -> {
            onSaveClick();
        });

        getBinding().tvIdentify.setOnClickListener(view -> {
            addressIdentify();
        });

        getBinding().layoutContact.setOnClickListener(view -> {
            // With the permission already held, the dispatcher goes straight to readContact;
            // otherwise an explanation dialog is shown first, and the request runs only after "got
            // it" is tapped.
            if (PermissionUtils.hasSelfPermissions(mContext, Manifest.permission.READ_CONTACTS)){
                AddressAddDelegatePermissionsDispatcher.readContactWithPermissionCheck(this);
            }else {
                new AlertDialog.Builder(mContext)
                        .setMessage("我们通过获取手机联系人信息，帮助您快速填写收货地址，您可以通过设置-权限-权限管理，打开或者关闭读取手机联系人权限。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AddressAddDelegatePermissionsDispatcher.readContactWithPermissionCheck(AddressAddDelegate.this);
                            }
                        }).show();
            }
        });

        // The fetch is started before the mode switch, and its response fills the form
        // asynchronously later.
        if (id!=0){
            //获取地址信息
            getAddressInfo();
        }
        switch (mContentStatus){
            case CREATE:
                //新增地址
                getBinding().layoutHeader.tvTitle.setText("新增地址");
                break;
            case DETAIL:
                getBinding().layoutHeader.tvTitle.setText("地址详情");
                //隐藏保存按钮
                getBinding().btnSave.setVisibility(View.GONE);
                //禁止用户修改地址
                getBinding().tvArea.setOnClickListener(null);
                //设置为不可编辑状态
                getBinding().edtPhone.setFocusable(false);
                // Making the text fields unfocusable is what makes them read-only in detail mode.
                getBinding().edtDetailAddress.setFocusable(false);
                getBinding().edtAddress.setFocusable(false);
                getBinding().edtName.setFocusable(false);
                //禁止开关被选中
                getBinding().switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
                        getBinding().switchButton.toggle();//反正ischeck的状态
                    }
                });
                break;
            case UPDATE:
                getBinding().layoutHeader.tvTitle.setText("编辑地址");
                break;
            default:
                break;
        }
    }

    /**
     * 获取地址
     *
     */
    private void getAddressInfo(){
        // Uses the same type-1 rule as saveInfo, so the record is read from the same backend it
        // will later be written to.
        if (addressType==1){
            getInfoByOrderId();
        }else {
            getInfoByAddressId();
        }
    }




    /**
     * 查询地址详情
     */
    private void getInfoByAddressId(){
        // GET request whose call is kept in mCalls together with every other request on this
        // screen.
        final Call call= RestClient.builder()
                .url("/s1/member-address/detail")
                .loader(mContext)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showAddressInfo(response);
                    }
                })
                .error(new GlobleError())
                .build().get();

        mCalls.add(call);
    }


    /**
     * Expects a "data" object holding both region ids and names. The ids and names go into the
     * fields the save reads, and the names are joined for display.
     */
    private void showAddressInfo(String s){
        //解析数据
        final JSONObject addressJson=JSON.parseObject(s).getJSONObject("data");
        final String name=addressJson.getString("name");
        final String areaStr=addressJson.getString("full_address");
        final String phone=addressJson.getString("phone");
        final String idNumber=addressJson.getString("id_card");
        final String detailAddress=addressJson.getString("address");
        final String idName=addressJson.getString("real_name");
        mFfrontPhoto=addressJson.getString("id_card_front");
        mBackPhoto=addressJson.getString("id_card_back");
        // This local value only drives the switch below.
        int is_default=addressJson.getIntValue("is_default");
        provinceId=addressJson.getString("province_id");
        cityId=addressJson.getString("city_id");
        countyId=addressJson.getString("district_id");
        streetId=addressJson.getString("street_id");
        province=addressJson.getString("province");
        city=addressJson.getString("city");
        county=addressJson.getString("district");
        street=addressJson.getString("street");

        addressTagId=addressJson.getIntValue("address_tag");
        relationTagId=addressJson.getIntValue("relation_tag");

        //置顶开关
        getBinding().switchButton.setChecked(is_default==0?false:true);

        getBinding().edtDetailAddress.setText(detailAddress);
        getBinding().edtName.setText(name);
        getBinding().edtPhone.setText(phone);
        //地址赋值
        getBinding().tvArea.setText(province+city+county+(TextUtils.isEmpty(street)?"":street));
    }


    /**
     * Order addresses use "receiver_"-prefixed keys for name, phone and ids, but unprefixed keys
     * for the region names. Neither the switch nor the tags are touched here.
     */
    private void getInfoByOrderId(){
        final Call call= RestClient.builder()
                .url("/s1/order/get-address-by-order-id")
                .loader(mContext)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        //解析数据
                        final JSONObject addressJson=JSON.parseObject(response).getJSONObject("data");
                        final String name=addressJson.getString("receiver_name");
                        final String areaStr=addressJson.getString("receiver_address");
                        final String phone=addressJson.getString("receiver_mobile");
                        final String idNumber=addressJson.getString("receiver_idcard");
                        final String detailAddress=addressJson.getString("address");

                        provinceId=addressJson.getString("receiver_province_id");
                        cityId=addressJson.getString("receiver_city_id");
                        countyId=addressJson.getString("receiver_district_id");
                        streetId=addressJson.getString("receiver_street_id");
                        province=addressJson.getString("province");
                        city=addressJson.getString("city");
                        county=addressJson.getString("district");
                        street=addressJson.getString("street");

                        getBinding().edtDetailAddress.setText(detailAddress);
                        getBinding().edtName.setText(name);
                        getBinding().edtPhone.setText(phone);

                        //地址赋值
                        getBinding().tvArea.setText(province+city+county+(TextUtils.isEmpty(street)?"":street));

                    }
                })
                .error(new GlobleError())
                .build().get();

        mCalls.add(call);

    }

    /**
     * 修改, 新增地址
     */
    private void saveInfo() {
        // Dispatches on addressType the same way getAddressInfo does.
        if (addressType==1){
            saveInfoByOrder();
        }else {
            saveInfoByAddress();
        }
    }



    /**
     * 保存地址
     */
    private void saveInfoByAddress(){
        // Posts a raw body that includes both the region ids and their names, the switch state as
        // 1 or 0, the ID photo fields and the tag ids.
        final Call call = RestClient.builder()
                .url("/s1/member-address/save")
                .loader(mContext)
                .params("id", id)
                .params("name", getBinding().edtName.getText().toString())
                .params("phone", getBinding().edtPhone.getText().toString())
                .params("province", province)
                .params("province_id", provinceId)
                .params("city", city)
                .params("city_id", cityId)
                .params("district", county)
                .params("district_id", countyId)
                .params("street", street)
                .params("street_id", streetId)
                .params("address", getBinding().edtDetailAddress.getText().toString())
                .params("is_default", getBinding().switchButton.isChecked()?1:0)
                .params("id_card_back", mBackPhoto)
                .params("id_card_front", mFfrontPhoto)
                .params("address_tag",addressTagId)
                .params("relation_tag",relationTagId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        //跳转或者刷新页面
                        MultipleItemEntity addressListData=MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID ,id)
                                .setField(CommonOb.AddressListFields.NAME,getBinding().edtName.getText().toString())
                                .setField(CommonOb.AddressListFields.PHONE,getBinding().edtPhone.getText().toString())
                                .setField(CommonOb.AddressListFields.FULL_ADDRESS,province
                                        +city+county+(TextUtils.isEmpty(street)?"":street)
                                        +getBinding().edtDetailAddress.getText().toString())
                                .build();

                        // The event action depends on id, so a new address (id 0) is announced as
                        // "add_address".
                        if (id!=0){
                            EventBus.getDefault().post(new MessageEvent<>("update_address",addressListData));
                        }else {
                            EventBus.getDefault().post(new MessageEvent<>("add_address",addressListData));
                        }

                        // Closes the screen only after the server reports success; on failure it
                        // stays open.
                        finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build().postRaw();
        mCalls.add(call);
    }



    /**
     * 保存地址
     */
    private void saveInfoByOrder() {
        // The order update sends only region ids and no region names. The names are still used
        // below to build the list text.
        final Call call = RestClient.builder()
                .url("/s1/order/update-address-by-order-id")
                .loader(mContext)
                .params("id", id)
                .params("receiver_name", getBinding().edtName.getText().toString())
                .params("receiver_mobile", getBinding().edtPhone.getText().toString())
                .params("receiver_province_id", provinceId)
                .params("receiver_city_id", cityId)
                .params("receiver_district_id", countyId)
                .params("receiver_street_id", streetId)
                .params("address", getBinding().edtDetailAddress.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        //跳转或者刷新页面
                        final MultipleItemEntity addressListData=MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID ,id)
                                .setField(CommonOb.ExtendFields.EXTEND_1,position)
                                .setField(CommonOb.ExtendFields.EXTEND_2,listType)
                                .setField(CommonOb.AddressListFields.NAME,getBinding().edtName.getText().toString())
                                .setField(CommonOb.AddressListFields.PHONE,getBinding().edtPhone.getText().toString())
                                .setField(CommonOb.AddressListFields.FULL_ADDRESS,province
                                        +city+county+(TextUtils.isEmpty(street)?"":street)
                                        +getBinding().edtDetailAddress.getText().toString())
                                .build();
                        // EXTEND_1 and EXTEND_2 carry position and listType back to whichever list
                        // opened this screen.
                        EventBus.getDefault().post(new MessageEvent<>("update_order_address",addressListData));

                        finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build().postRaw();
        mCalls.add(call);
    }

    /**
     * 表单校验
     *
     */
    private boolean checkForm() {
        // Despite the local name, this reads the recipient name field.
        final String mobile = getBinding().edtName.getText().toString();
        final String phone = getBinding().edtPhone.getText().toString();
        final String address= getBinding().tvArea.getText().toString();
        final String detalAddree=getBinding().edtDetailAddress.getText().toString();

        // Each check only tests for emptiness. The first empty field shows its message, and the
        // fields after it are not checked.
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请填写收货人姓名");
            return false;
        }else if (TextUtils.isEmpty(phone)){
            showMessage("请填写正确格式的收货人电话");
            return false;
        }else if (address.isEmpty()){
            showMessage("请选择所在区域");
            return false;
        }else if (detalAddree.isEmpty()){
            showMessage("请填写详细地址");
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, and the form keeps what was typed.
        if(resultCode==RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONTACT:
                    if (data!=null){
                        try {
                           //解析联系人快速填充信息
                            String[] resultStr = getPhoneContacts(data.getData());
                            // Spaces are removed from the number before it goes into the phone
                            // field.
                            String phoneNumber = resultStr[1].replace(" ", "");
                            getBinding().edtName.setText(resultStr[0]);
                            getBinding().edtPhone.setText(TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber.replace(" ", ""));

                        }catch (Exception e){
                            showMessage("获取联系人出错,请手动填写吧");
                            e.printStackTrace();
                        }
                    }else {
                        showMessage("获取联系人出错,请手动填写吧");
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 联系人快捷添加 0，姓名 1 电话
     */
    private String[] getPhoneContacts(Uri data) {
        // Index 0 holds the display name and index 1 the first phone number. A slot stays null if
        // its query yields nothing.
        String[] contact=new String[2];
        ContentResolver resolver=getContentResolver();
        // The picked contact URI is queried first to get the name and contact _ID. The number
        // lives in the Phone table and needs a second query.
        Cursor phoneCursor = resolver.query(data, null, null, null, null);
        if (phoneCursor!=null){
            try {
                phoneCursor.moveToFirst();
                //获取联系人姓名
                String name=phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                contact[0]=name;
                //获取联系人手机号
                String id=phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                //按联系人id查询电话
                Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                if (cursor!=null){
                    try {
                        cursor.moveToFirst();
                        String phone=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contact[1]=phone;
                    } finally {
                        cursor.close();
                    }
                }
            } finally {
                phoneCursor.close();
            }
        }else {
            // A null cursor returns null instead of an array of nulls; the caller relies on its
            // catch block for this case.
            return null;
        }

        return contact;
    }

    /**
     * 初始化底部对话框
     */
    private void initBottomDialog() {
        // Creates the region picker once. Registering this activity as both listeners routes
        // selection to onAddressSelected and the close button to dialogclose.
        dialog = new BottomDialog(mContext, "1");
        dialog.setTextSize(14);
        dialog.setTextSelectedColor(R.color.ec_text_red_c20114);
        dialog.setTextUnSelectedColor(R.color.ec_text_333333);
        dialog.setDialogDismisListener(this);
        dialog.setOnAddressSelectedListener(this);
    }

    /**
     * Only the first four levels are stored; village is ignored. A missing level becomes id "0"
     * and an empty name. For example, a province with id 5 and no street gives provinceId "5",
     * streetId "0" and street "".
     */
    @Override
    public void onAddressSelected(ChooseArea province, ChooseArea city, ChooseArea county, ChooseArea street, ChooseArea village) {
        //赋值四级地址
        provinceId=String.valueOf(province==null?0:province.getId());
        cityId=String.valueOf(city==null?0:city.getId());
        countyId=String.valueOf(county==null?0:county.getId());
        streetId=String.valueOf(street==null?0:street.getId());

        this.province=province==null?"":province.getName();
        this.city=city==null?"":city.getName();
        this.county=county==null?"":county.getName();
        this.street=street==null?"":street.getName();
        //省市区展示填充
        getBinding().tvArea.setText(this.province+this.city+this.county+this.street);
        // Closes the picker once a selection is made.
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        if (dialog!=null){
            dialog.dismiss();
        }
    }


    /**
     * GET delete by id. On success it posts "member-address/del" with only the id so the list can
     * drop that row, then closes.
     */
    private void delete(){
        final Call call= RestClient.builder()
                .url("/s1/member-address/del")
                .loader(mContext)
                .params("id",id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("删除地址成功");
                        //发送消息，刷新列表
                        final MultipleItemEntity addressListData=MultipleItemEntity.builder()
                                .setField(CommonOb.MultipleFields.ID ,id)
                                .build();
                        EventBus.getDefault().post(new MessageEvent<>("member-address/del",addressListData));
                        finish();
                    }
                })
                .error(new GlobleError())
                .build().get();

        mCalls.add(call);

    }

    /**
     * Sends the free-text address box to the parse endpoint and fills name, phone, detail and
     * three region levels from its "data" object.
     */
    private void addressIdentify(){
        final Call call= RestClient.builder()
                .url("/s1/area/address-parse")
                .loader(mContext)
                .params("address",getBinding().edtAddress.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        //解析数据
                        final JSONObject json=JSON.parseObject(response).getJSONObject("data");
                        final String userName=json.getString("real_name");
                        final String userPhone=json.getString("phone");
                        final String allAddress=json.getString("full_address");
                        //provinceId
                        province=json.getString("province");
                        provinceId=json.getString("province_code");
                        city=json.getString("city");
                        cityId=json.getString("city_code");
                        county=json.getString("county");
                        countyId=json.getString("county_code");
                        // The street is cleared so a street chosen earlier is not saved together
                        // with newly parsed upper levels. The save calls treat the null name as
                        // empty when building the display text.
                        street=null;
                        streetId="";
                        final String detailAddress=json.getString("address");

                        getBinding().edtDetailAddress.setText(detailAddress);
                        // Only three levels are shown, matching the cleared street.
                        getBinding().tvArea.setText(province+city+county);
                        getBinding().edtName.setText(userName);
                        getBinding().edtPhone.setText(userPhone);
                    }
                })
                .error(new GlobleError())
                .build().get();

        mCalls.add(call);
    }


    /**
     * Turns a string-array resource into unselected tag items with ids starting at 1. A
     * three-entry array gives ids 1, 2 and 3, which line up with addressTagId and relationTagId
     * values.
     */
    private List<MultipleItemEntity> initTag(int resId){
      String[] stringArray = getResources().getStringArray(resId);
      final int size=stringArray.length;
      final List<MultipleItemEntity> data=new ArrayList<>();
      for (int i=0;i<size;i++){
          final MultipleItemEntity itemData = MultipleItemEntity.builder()
                  .setField(CommonOb.MultipleFields.TEXT, stringArray[i])
                  .setField(CommonOb.MultipleFields.ID, (i+1))
                  .setField(CommonOb.MultipleFields.STATUS, false)
                  .build();
          data.add(itemData);
      }
      return data;
    }

    /**
     * Appends rather than replaces, so each call adds another copy of every tag.
     */
    private void initTags(){
        addressTags.addAll(initTag(R.array.ec_array_address_tag_address));
        relationTags.addAll(initTag(R.array.ec_array_address_tag_relation));
    }



    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        switch (event.getAction()){
            // After sign-in the record is fetched again after a 500 ms delay, and only when
            // editing an existing id.
            case "sign_in":
                //登录成功更新状态
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (id!=0){
                            getAddressInfo();
                        }
                    }
                }, 500);

                break;

            default:

                break;
        }
    }


    //选择通讯录联系人
    void readContact() {
        // Opens the system contact picker; its result comes back through onActivityResult with
        // REQUEST_CODE_CONTACT.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CODE_CONTACT);
        } catch (ActivityNotFoundException e) {
            // Reached when no app on the device can handle the pick intent.
            showMessage("获取通讯录失败");
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the dispatcher, which then calls readContact or one of
        // the denial callbacks below.
        AddressAddDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Rationale callbacks; both hand the pending request to the shared dialog, which can proceed
     * with or cancel it.
     */
    void onSaveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    void onSaveShowRationale2(PermissionRequest request) {
        showRationaleDialog(request);
    }

    //提示用户自行申请权限
    void onSavePernissionDenied() {
        // Shows the storage-denied message.
        showMessage("不允许保存图片进行分享");
    }

    //提示用户自行申请权限
    void onReadContactPernissionDenied() {
        // Shown when the contact permission is refused this time.
        showMessage("不允许读取联系人信息,请前往应用权限管理打开权限");
    }

    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }

    /**
     * Shown when the contact permission is refused permanently; it points the user to the app
     * permission settings.
     */
    void onReadContacteverAskAgain() {
        showMessage("不允许读取联系人信息,请前往应用权限管理打开权限");
    }
}
