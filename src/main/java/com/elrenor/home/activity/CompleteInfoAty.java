/*
 * Lets a user supply the pictures and bank-account details for one instalment. It shows two
 * expandable groups of picture slots; each slot can be filled from the camera or the gallery, and
 * each picture is uploaded as soon as it is chosen. On submit it sends the collected image ids
 * together with the landlord and tenant bank details. Whether orderId is set chooses between two
 * slot layouts, the seven types in MAYI_IMAGE_TYPE or the eleven in IMAGE_TYPE, and that choice
 * drives naming, grouping and index arithmetic throughout. mDataList is the ordered slot list;
 * childList1 and childList2 hold references to the same objects split by group, so a change made
 * through either side shows in both. The group and child recorded on a row tap are read later by
 * setPicToView and uploadImg, so a tap must come before any picture result.
 */
package com.elrenor.home.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.activity.R;
import com.elrenor.home.BaseNewActivity;
import com.elrenor.home.adapter.CompleteInfoAdapter;
import com.elrenor.home.tool.LoadingTool;
import com.elrenor.home.tool.StringUtils;
import com.elrenor.home.util.Base64Utils;
import com.elrenor.home.util.FileUtil;
import com.elrenor.home.util.ImageProcessingUtil;
import com.elrenor.network.model.GetInstalmentImgData;
import com.elrenor.network.model.InstalmentsInfoData;
import com.elrenor.network.model.NullData;
import com.elrenor.network.model.UploadInstalmentImgData;
import com.elrenor.network.rpc.AddInstalmentInfoRPCManager;
import com.elrenor.network.rpc.ICallback;
import com.elrenor.network.rpc.ImageRPCManager;
import com.elrenor.network.rpc.SingleModelCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 补全相关资料
 */
public class CompleteInfoAty extends BaseNewActivity implements OnClickListener {

    /**
     * Paths of pictures saved by setPicToView; the submit handler deletes each of these files.
     */
    private ArrayList<String> mImgList = new ArrayList<String>();//上传图片本地地址
    /**
     * Slot type for each position in the layout used when orderId is null; the four leading 1s
     * give four contract-page slots, and index i here matches index i of mDataList after a server
     * merge.
     */
    private static int[] IMAGE_TYPE = {1, 1, 1, 1, 2, 3, 4, 5, 6, 7, 8};//图片类型
    /**
     * Slot types for the layout used when orderId is set; after a merge, index i of mDataList
     * holds type MAYI_IMAGE_TYPE[i].
     */
    private static int[] MAYI_IMAGE_TYPE = {2, 3, 4, 5, 6, 7, 8};//蚂蚁花呗图片类型
    /**
     * Indexed by type minus one, so type 1 maps to the contract-page pattern, whose %d getImgName
     * fills with a page number.
     */
    private static final String[] imgTitle1 = new String[]
            {"租房合同第%d页", "房产证复印件", "房东身份证正面", "房东身份证反面", "工作证明", "身份证正面", "身份证反面", "身份证手持"};
    /**
     * Equals imgTitle1 without its first entry, so imgTitle2[i] is the name of type
     * MAYI_IMAGE_TYPE[i], e.g. index 0 is type 2, 房产证复印件.
     */
    private static final String[] imgTitle2 = new String[]
            {"房产证复印件", "房东身份证正面", "房东身份证反面", "工作证明", "身份证正面", "身份证反面", "身份证手持"};

    private int img;
    private ExpandableListView mExpandView;
    private CompleteInfoAdapter mAdapter;
    private List<String> groupList;
    private List<GetInstalmentImgData> childList1;
    private List<GetInstalmentImgData> childList2;

    private TextView mSubmit;
    private RelativeLayout mBack;

    /**
     * Taken from the first base-info entry of the passed data; stays null when that data is
     * missing.
     */
    private String mInstalments_id;//分期ID

    private SimpleDraweeView photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8;

    /**
     * One entry per type-array position: a record from the server, or a filler whose URL is the
     * fixed resource URI and which has no image id.
     */
    private ArrayList<GetInstalmentImgData> mDataList = new ArrayList<GetInstalmentImgData>();

    private ArrayList<ImagData> mGetImgList = new ArrayList<ImagData>();

    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult.
     */
    private static final int REQUESTCODE_PICK = 0;
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUESTCODE_LANDLORD = 2;//房东账户资料
    private static final int REQUESTCODE_TENANT = 3;//房客账户资料

    private String urlpath;
    /**
     * Group and child of the last tapped row; a returned picture is written into this slot.
     */
    private int mGroupPosition;
    private int mChildPosition;
    private RelativeLayout mBuquanDataTitle;//蚂蚁花呗补全数据标题栏

    //房东银行信息
    private String landlordBankCode;
    private String landlordBankName;
    private String landlordBankBranch;
    private String landlordBankCard;
    private String landlordName;
    private String landlordPhoneNumber;
    //房客银行信息
    private String tenantBankCode;
    private String tenantBankName;
    private String tenantIdentityNumber;
    private String tenantBankCard;
    private String tenantBankCardPhone;
    private RelativeLayout landordBankCard;
    private RelativeLayout roomerBankCard;
    private String mPayType; //支付类型
    private InstalmentsInfoData mData;
    /**
     * A non-null value switches to the layout with seven slots; it is read from the intent or,
     * failing that, from the first base-info entry.
     */
    private String orderId;
    /**
     * Read from the intent and passed unchanged to the image-list and image-submit requests.
     */
    private String installment_provide;

    @Override
    public void setupView() {

    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_completeinfo);
        if(getIntent()!=null){
            orderId=getIntent().getStringExtra("order_id");
            mData = (InstalmentsInfoData) getIntent().getSerializableExtra("data");
            if(mData!=null){
                // Only the first base-info entry is used; it supplies the instalment id, the pay
                // type and, when the intent had no order_id, the order id.
                if(mData.getBaseInfo()!=null&&mData.getBaseInfo().get(0)!=null){
                    mInstalments_id = mData.getBaseInfo().get(0).getId();
                    mPayType=mData.getBaseInfo().get(0).getPay_type();
                    if (orderId == null) {
                        orderId = mData.getBaseInfo().get(0).getOrder_id();
                    }
                    Log.d("infolog", "分期支付类型 = " + mPayType);
                    Log.d("infolog", "orderId = " + orderId);
                }
            }
            installment_provide = getIntent().getStringExtra("installment_provide");
        }
        mImgList.clear();
        mGetImgList.clear();
        // initView must run first, because initData sets the adapter and listeners on the views
        // that initView looks up.
        initView();
        initData();

    }

    @Override
    public void setModel() {

    }

    protected void initView() {
        mExpandView = (ExpandableListView) findViewById(R.id.complete_exlistview1);
        mSubmit = (TextView) findViewById(R.id.goto_sub);
        mBack = (RelativeLayout) findViewById(R.id.back);
        mExpandView.setGroupIndicator(null);
        mBuquanDataTitle = (RelativeLayout) findViewById(R.id.buquan_data_title);
        // The title bar is shown only when orderId is set; both bank-card rows are always shown,
        // and their clicks go to onClick.
        if (orderId != null) {//蚂蚁花呗需要填写租房资料标题
            mBuquanDataTitle.setVisibility(View.VISIBLE);
        }
        landordBankCard = (RelativeLayout) findViewById(R.id.landlord_bank_card);
        landordBankCard.setVisibility(View.VISIBLE);
        roomerBankCard = (RelativeLayout) findViewById(R.id.roomer_bank_card);
        roomerBankCard.setVisibility(View.VISIBLE);
        landordBankCard.setOnClickListener(this);
        roomerBankCard.setOnClickListener(this);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        groupList = new ArrayList<String>();
        groupList.add("租房材料");
        groupList.add("身份证明");

        childList1 = new ArrayList<GetInstalmentImgData>();
        childList1.clear();

        childList2 = new ArrayList<GetInstalmentImgData>();
        childList2.clear();
        // The request is asynchronous, so the default slots built below are shown first; if the
        // server later returns images, its callback clears and rebuilds mDataList.
        getInstallmentImage(mInstalments_id);
        Log.e("--getImage--", mDataList.size() + "");
        int i = 0;
        // Every default slot shows this fixed resource URI until a picture is chosen or the server
        // supplies one.
        Uri uri = Uri.parse("res:///2130838463");
        // Here names come straight from imgTitle1 by type, e.g. type 6 gives 身份证正面; the counter i
        // plays no part in naming.
        if (orderId != null) {
            for (int imageType : MAYI_IMAGE_TYPE) {
                i++;
                GetInstalmentImgData data = new GetInstalmentImgData();
                data.setImage_type(String.valueOf(imageType));
                data.setImage_name(imgTitle1[imageType - 1]);
                data.setUrl(uri.toString());
                mDataList.add(data);
            }
        } else {
            // i is incremented before getImgName is called, so the four type-1 slots are named as
            // contract pages 1 to 4.
            for (int imageType : IMAGE_TYPE) {
                i++;
                GetInstalmentImgData data = new GetInstalmentImgData();
                data.setImage_type(String.valueOf(imageType));
                data.setImage_name(getImgName(imageType, i));
                data.setUrl(uri.toString());
                mDataList.add(data);
            }
        }
        // The two reset methods differ in their split point: the first group takes four entries
        // when orderId is set and seven otherwise, and the second group takes the rest.
        if (orderId != null) {
            resetChildAntsItems();//重置数据列表
        } else {
            resetChildItems();//重置数据列表
        }
        mAdapter = new CompleteInfoAdapter(this, groupList, null);
        mAdapter.setChild1DataList(childList1);
        mAdapter.setChild2DataList(childList2);
        mExpandView.setAdapter(mAdapter);
        // All groups start collapsed, so the flat item count equals the group count, and the loop
        // expands both groups.
        int groupCount = mExpandView.getCount();
        for (int y = 0; y < groupCount; y++) {
            mExpandView.expandGroup(y);
        }
        mExpandView.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Saved for the picture result that arrives after the picker dialog; returning
                // false reports the click as not consumed.
                mGroupPosition = groupPosition;
                mChildPosition = childPosition;
                Log.e("--onclick--", "groupPosition:" + groupPosition + "---childPosition" + childPosition);
                PicturePickerShow(CompleteInfoAty.this);
                return false;
            }
        });


        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap starts both the image submit and the bank-info submit. The local picture
                // files are deleted right after the image request is sent; setPicToView already
                // encoded and uploaded their contents.
                submitImage();//提交图片
                for (String str : mImgList) {
                    FileUtil.delete(str);
                }
                addBothBankInfo();//添加房东房客银行账户信息
            }
        });

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * 获取图片列表
     *
     * @param instalmentsId 分期ID
     */
    private void getInstallmentImage(String instalmentsId) {
        // Shows a progress dialog, then requests the stored images for this instalment. On a
        // non-empty result it rebuilds mDataList so each type-array position has one entry,
        // renames the slots, splits them into the groups again and refreshes the adapter.
        LoadingTool.showProgressDialog(this);
        new ImageRPCManager(this).getInstallImg(instalmentsId, installment_provide, new ICallback<GetInstalmentImgData>() {
            @Override
            public void onSucc(GetInstalmentImgData mData) {

            }

            @Override
            public void onSuccWithListResult(List<GetInstalmentImgData> list) {
                // For a null or empty list, mDataList keeps the defaults from initData and only
                // the dialog is dismissed.
                if (list != null && list.size() >= 1) {
                    //按图片类型从小到大排序。
                    Collections.sort(list, new Comparator<GetInstalmentImgData>() {
                        @Override
                        public int compare(GetInstalmentImgData lhs, GetInstalmentImgData rhs) {
                            // Types are numeric strings; sorting them ascending puts them in the
                            // same order as the type arrays, which the merge below walks in step.
                            return Integer.parseInt(lhs.getImage_type()) - Integer.parseInt(rhs.getImage_type());
                        }
                    });
                    Log.e("GetInstalmentImgManager", list.size() + "");
                    mDataList.clear();
                    Uri uri = Uri.parse("res:///2130838463");

                    if (orderId != null) {
                        // bIndex walks MAYI_IMAGE_TYPE, and a filler is put in for each expected
                        // type a record skips. The list size always equals bIndex before each add,
                        // so add(bIndex, …) appends. Example, server types [4, 6]: fillers of
                        // types 2 and 3, then record 4, a filler of type 5, then record 6.
                        int bIndex = 0;
                        for (int aIndex = 0; aIndex < list.size(); aIndex++) {
                            GetInstalmentImgData tmpData = list.get(aIndex);

                            while (!tmpData.getImage_type().equals("" + MAYI_IMAGE_TYPE[bIndex])) {
                                GetInstalmentImgData mockData = new GetInstalmentImgData();
                                mockData.setImage_type("" + MAYI_IMAGE_TYPE[bIndex]);
                                mockData.setUrl(uri.toString());
                                mDataList.add(bIndex, mockData);
                                bIndex++;
                            }
                            mDataList.add(tmpData);
                            bIndex++;
                        }
                    } else {
                        // Same merge over IMAGE_TYPE. For server types [1, 3]: record 1 at 0,
                        // fillers of types 1, 1, 1 and 2 at 1 to 4, then record 3 at 5.
                        int bIndex = 0;
                        for (int aIndex = 0; aIndex < list.size(); aIndex++) {
                            GetInstalmentImgData tmpData = list.get(aIndex);
                            while (!tmpData.getImage_type().equals("" + IMAGE_TYPE[bIndex])) {
                                GetInstalmentImgData mockData = new GetInstalmentImgData();
                                mockData.setImage_type("" + IMAGE_TYPE[bIndex]);
                                mockData.setUrl(uri.toString());
                                mDataList.add(bIndex, mockData);
                                bIndex++;
                            }
                            mDataList.add(tmpData);
                            bIndex++;
                        }
                    }

                    if (orderId != null) {
                        // The merge stops after the last record, so missing trailing slots are
                        // appended here. Whenever a slot is absent, the size at step i equals i,
                        // so one filler per step reaches full length. For [4, 6], size 5 gets
                        // types 7 and 8 added at steps 5 and 6. The type check only logs a
                        // mismatch.
                        if (mDataList.size() != MAYI_IMAGE_TYPE.length) {
                            for (int i = 0; i < MAYI_IMAGE_TYPE.length; i++) {
                                if (mDataList.size() == i) {
                                    GetInstalmentImgData mockData = new GetInstalmentImgData();
                                    mockData.setImage_type("" + MAYI_IMAGE_TYPE[i]);
                                    mockData.setUrl(uri.toString());
                                    mDataList.add(mockData);
                                }
                                if (!mDataList.get(i).getImage_type().equals("" + MAYI_IMAGE_TYPE[i])) {
                                    Log.e("", "error...happend");
                                }
                            }
                        }
                    } else {
                        // Same tail fill for eleven slots; in the [1, 3] example six entries
                        // exist, so types 4 to 8 are appended at steps 6 to 10.
                        if (mDataList.size() != IMAGE_TYPE.length) {
                            for (int i = 0; i < IMAGE_TYPE.length; i++) {
                                if (mDataList.size() == i) {
                                    GetInstalmentImgData mockData = new GetInstalmentImgData();
                                    mockData.setImage_type("" + IMAGE_TYPE[i]);
                                    mockData.setUrl(uri.toString());
                                    mDataList.add(mockData);
                                }
                                if (!mDataList.get(i).getImage_type().equals("" + IMAGE_TYPE[i])) {
                                    Log.e("", "error...happend");
                                }
                            }
                        }
                    }

                    // Names are assigned after the merge because the fillers carry none; when
                    // orderId is set, slots take imgTitle2 by position.
                    if (mDataList.size() != 0) {
                        if (orderId != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                GetInstalmentImgData tmp = mDataList.get(i);
                                tmp.setImage_name(imgTitle2[i]);
                            }
                            resetChildAntsItems();
                        } else {
                            for (int i = 0; i < mDataList.size(); i++) {
                                GetInstalmentImgData tmp = mDataList.get(i);
                                // Slots are named by type, and the list index i serves as the page
                                // number for contract slots.
                                tmp.setImage_name(getImgName(Integer.parseInt(tmp.getImage_type()), i));
                            }
                            resetChildItems();
                        }

                        // The reset methods refilled the same list objects in place, so passing
                        // them again and notifying redraws the adapter with the new entries.
                        mAdapter.setChild1DataList(childList1);
                        mAdapter.setChild2DataList(childList2);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                LoadingTool.dismissLoading(CompleteInfoAty.this);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                LoadingTool.dismissLoading(CompleteInfoAty.this);
            }

            @Override
            public void onNetError(Throwable tr) {
                LoadingTool.dismissLoading(CompleteInfoAty.this);
            }
        });
    }

    /**
     * 提交图片
     */
    private void submitImage() {
        // Each entry with an image id becomes the id, a comma and the type, e.g. type 3 gives the
        // id followed by ",3". Entries without an id, fillers included, are left out.
        ArrayList<String> tmpImgList = new ArrayList<String>();

        for (GetInstalmentImgData tmpItem : mDataList) {
            if (!TextUtils.isEmpty(tmpItem.getImage_id())) {
                tmpImgList.add(tmpItem.getImage_id() + "," + tmpItem.getImage_type());
            }
        }

        new ImageRPCManager(this).submitInstallment(installment_provide, mInstalments_id, tmpImgList, new ICallback<String>() {

            @Override
            public void onSucc(String mData) {

                Toast.makeText(CompleteInfoAty.this, "图片上传成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccWithListResult(List<String> list) {

            }

            @Override
            public void onError(String errCode, String errMsg) {
                Toast.makeText(CompleteInfoAty.this, errMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(Throwable tr) {
                Toast.makeText(CompleteInfoAty.this, "网络错误！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 保存图片到本地，显示在当前选中的条目上，并上传。
    private void setPicToView(Bitmap photo) {
        //保存数据
        if (photo != null) {
            // A timestamped name keeps repeated picks from overwriting one another; the path is
            // kept in mImgList so it can be deleted on submit.
            urlpath = FileUtil.saveFile(context, System.currentTimeMillis() + "temphead.jpg", photo);
            mImgList.add(urlpath);
            Log.e("--photo--", urlpath);
            // The file URI is set on the tapped slot's object, which mDataList also holds, so the
            // adapter shows the local copy.
            Uri imageUri = Uri.parse("file:///" + urlpath);
            if (mGroupPosition == 0) {
                childList1.get(mChildPosition).setUrl(imageUri.toString());
            } else {
                childList2.get(mChildPosition).setUrl(imageUri.toString());
            }
            //上传图片
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument has no effect; the bytes are Base64-encoded
            // for the upload request.
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();
            String file = Base64Utils.encode(byteArray);
            // Every picture is uploaded with this same type string; the slot's own type is sent
            // only later by submitImage.
            String type = "House";
            uploadImg(file, type);
        }
    }


    /**
     * 保存房东房客银行账户信息
     */
    private void addBothBankInfo() {

        // Checks run in order, and only the first failure is shown as a toast; the request goes
        // out only when every check passes. A bank counts as chosen when either its code or its
        // name is set. Names need at least 2 characters, phone numbers exactly 11, and the ID
        // number exactly 18. These fields are filled only in onActivityResult, from the two
        // bank-card screens.
        if (StringUtils.isEmpty(landlordBankCode) && StringUtils.isEmpty(landlordBankName)) {
            Toast.makeText(this, "请选择房东银行卡开户行！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(landlordBankBranch)) {
            Toast.makeText(this, "请正确填写房东银行卡支行！", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(landlordBankCard)) {
            Toast.makeText(this, "请正确填写房东银行卡卡号！", Toast.LENGTH_LONG).show();
        } else if (landlordName.length() < 2) {
            Toast.makeText(this, "请正确填写房东姓名！", Toast.LENGTH_LONG).show();
        } else if (landlordPhoneNumber.length() != 11) {
            Toast.makeText(this, "请正确填写房东手机号！", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(tenantBankCode) && StringUtils.isEmpty(tenantBankName)) {
            Toast.makeText(this, "请选择房客银行卡开户行！", Toast.LENGTH_LONG).show();
        } else if (tenantIdentityNumber.length() != 18) {
            Toast.makeText(this, "身份证号码格式不正确！", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(tenantBankCard)) {
            Toast.makeText(this, "请正确填写银行卡卡号！", Toast.LENGTH_LONG).show();
        } else if (tenantBankCardPhone.length() != 11) {
            Toast.makeText(this, "银行卡绑定的手机号格式不正确！", Toast.LENGTH_LONG).show();
        } else {
            //提交房东房客银行信息
            addInstalmentInfo(mInstalments_id, landlordName, landlordPhoneNumber, landlordBankName, landlordBankCode, landlordBankBranch,
                    landlordBankCard, tenantBankName, tenantBankCard, tenantBankCode, tenantBankCardPhone, tenantIdentityNumber);
        }
    }

    /**
     * 添加分期信息
     *
     * @param id                分期ID
     * @param landlordName      房东姓名
     * @param landlordMobile    房东手机号
     * @param bank              开户行名称
     * @param bankCode          开户行代码
     * @param bankBranch        支行名称
     * @param landlordBankNo    房东银行卡卡号
     * @param tenantBank        房客开户行名称
     * @param tenantBankNo      房客银行卡卡号
     * @param tenantBankCode    房客开户行代码
     * @param tenantBankMobile  银行卡绑定的手机号
     * @param idCard            身份证号码
     */
    private void addInstalmentInfo(String id, String landlordName, String landlordMobile,
                                   String bank, String bankCode, String bankBranch, String landlordBankNo,
                                   String tenantBank, String tenantBankNo, String tenantBankCode,
                                   String tenantBankMobile, String idCard) {
        // Forwards all twelve values in the same order to the RPC manager; the response body is
        // only logged, and the outcome is shown as a toast.
        new AddInstalmentInfoRPCManager(this).addInstalmentInfo(id, landlordName, landlordMobile, bank, bankCode, bankBranch, landlordBankNo, tenantBank,
                tenantBankNo, tenantBankCode, tenantBankMobile, idCard, new SingleModelCallback<NullData>() {

                    @Override
                    public void onSucc(NullData mData) {
                        Log.d("--res--", "返回的结果 = " + mData);
                        Toast.makeText(CompleteInfoAty.this, "资料上传成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        Toast.makeText(CompleteInfoAty.this, errMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNetError(Throwable tr) {
                        Toast.makeText(CompleteInfoAty.this, "网络错误!", Toast.LENGTH_SHORT).show();
                    }


                });

    }

    /**
     * 上传图片
     *
     * @param file Base64编码的图片数据
     * @param type 图片类型
     */
    private void uploadImg(String file, String type) {
        // Copied into locals because the response arrives later, when another tap may already have
        // changed the fields.
        final int groupPosition = mGroupPosition;
        final int childPosition = mChildPosition;
        new ImageRPCManager(this).uploadInstallImg(file, type, new ICallback<UploadInstalmentImgData>() {
            @Override
            public void onSucc(UploadInstalmentImgData mData) {
                if (mData != null) {
                    if (mData.getImage_id() != null) {//若image_id有值，则表示上传成功。
                        int position;
                        if (orderId != null) {
                            // Turns the group and child back into an mDataList index, using the
                            // split sizes of resetChildAntsItems (4) and resetChildItems (7).
                            // Without orderId, group 1 child 2 gives 9, type 7; with orderId,
                            // group 1 child 0 gives 4, type 6.
                            position = groupPosition * 4 + childPosition;
                        } else {
                            position = groupPosition * 7 + childPosition;
                        }
                        if (mDataList != null && mDataList.get(position) != null) {
                            // The id is stored on the same object the child list shows, and
                            // submitImage reads it from there.
                            mDataList.get(position).setImage_id(mData.getImage_id());
                        }
                        // Closes the dialog opened on the camera path; the gallery path opens
                        // none.
                        LoadingTool.dismissLoading(CompleteInfoAty.this);
                        mAdapter.notifyDataSetChanged();

                    }
                }

            }

            @Override
            public void onSuccWithListResult(List<UploadInstalmentImgData> list) {
            }

            @Override
            public void onError(String errCode, String errMsg) {
                Toast.makeText(CompleteInfoAty.this, errMsg, Toast.LENGTH_SHORT).show();
                LoadingTool.dismissLoading(CompleteInfoAty.this);
            }

            @Override
            public void onNetError(Throwable tr) {
                Toast.makeText(CompleteInfoAty.this, "网络错误！", Toast.LENGTH_SHORT).show();
                LoadingTool.dismissLoading(CompleteInfoAty.this);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_PICK:
                // 直接从相册获取

                if (data != null) {
                    try {
                        // A content URI is resolved to a file path through the MediaStore DATA
                        // column; any other URI keeps its own path.
                        Uri selectedImage = data.getData();

                        String picturePath = selectedImage.getPath();

                        if (selectedImage.toString().contains("content:")) {
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                picturePath = cursor.getString(columnIndex);
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // The bitmap is used only when non-null, and it is recycled only after
                        // setPicToView has saved and encoded it; an OutOfMemoryError here is
                        // caught and printed.
                        Bitmap photo = ImageProcessingUtil.lessenUriImage(picturePath); // 压缩图片

                        if (photo != null) {
                            setPicToView(photo);
                            photo.recycle();

                        }

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                } else {
                    // A gallery pick that returns no data leaves the slot as it was, and this
                    // return skips the trailing super call.
                    return;
                }

                break;

            case REQUESTCODE_TAKE:
                // 调用相机拍照
                try {
                    // This is the same file that PicturePickerShow passed to the camera as
                    // EXTRA_OUTPUT.
                    String temp = new String(Environment.getExternalStorageDirectory() + "/Image.jpg");
                    if (temp != null) {
                        // This dialog is closed by uploadImg's callbacks, or at once when no
                        // bitmap could be read.
                        LoadingTool.showProgressDialog(this);
                        Bitmap bitmap = ImageProcessingUtil.lessenUriImage(temp); // 压缩图片
                        if (bitmap != null) {
                            setPicToView(bitmap);
                            bitmap.recycle();
                        } else {
                            LoadingTool.dismissLoading(this);
                        }
                    }

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                break;

            case REQUESTCODE_LANDLORD://房东账户信息
                // The stored bank fields are replaced only when the screen returns RESULT_OK with
                // data; otherwise they keep their earlier values.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        landlordBankCode = data.getStringExtra("landlordBankCode");
                        landlordBankName = data.getStringExtra("landlordBankName");
                        landlordBankBranch = data.getStringExtra("landlordBankBranch");
                        landlordBankCard = data.getStringExtra("landlordBankCard");
                        landlordName = data.getStringExtra("landlordName");
                        landlordPhoneNumber = data.getStringExtra("landlordPhoneNumber");
                    }
                }
                break;

            case REQUESTCODE_TENANT://房客账户信息
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        tenantBankCode = data.getStringExtra("tenantBankCode");
                        tenantBankName = data.getStringExtra("tenantBankName");
                        tenantIdentityNumber = data.getStringExtra("tenantIdentityNumber");
                        tenantBankCard = data.getStringExtra("tenantBankCard");
                        tenantBankCardPhone = data.getStringExtra("tenantBankCardPhone");
                    }
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 图片来源取值
     */
    public void PicturePickerShow(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(CompleteInfoAty.this);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        // Item 0 starts the camera and item 1 the gallery; each result comes back under its own
        // request code.
        builder.setItems(new String[]{"拍照", "相册"},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://拍照

                                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                File image = new File(Environment.getExternalStorageDirectory(), "Image.jpg");
                                // Any earlier capture is deleted first, so the REQUESTCODE_TAKE
                                // branch reads only the new picture.
                                if (image.exists()) {
                                    image.delete();
                                }
                                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(new File(Environment
                                                .getExternalStorageDirectory(), "Image.jpg")));
                                startActivityForResult(takeIntent, REQUESTCODE_TAKE);

                                break;
                            case 1://相册

                                Intent pickIntent = new Intent();
                                pickIntent.setAction(Intent.ACTION_PICK);
                                pickIntent.setType("image/*");
                                startActivityForResult(pickIntent,
                                        REQUESTCODE_PICK);

                                break;
                            default:
                                break;
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void onClick(View view) {
        // Opens the landlord or tenant bank-card screen; their results come back to
        // onActivityResult under codes 2 and 3.
        switch (view.getId()) {
            case R.id.landlord_bank_card:
                Intent intentLandlord = new Intent(CompleteInfoAty.this, LandlordBankCardActivity.class);
                startActivityForResult(intentLandlord, REQUESTCODE_LANDLORD);
                break;

            case R.id.roomer_bank_card:
                Intent intentTenant = new Intent(CompleteInfoAty.this, RoomerBankCardActivity.class);
                startActivityForResult(intentTenant, REQUESTCODE_TENANT);
                break;
            default:
                break;
        }
    }

    public class Data {
        public String imageType;
        public Uri uri;
        public String imageMsg;
    }

    /**
     * Element type of mGetImgList, which setContent only clears.
     */
    public class ImagData {
        public String image_type;
        public String image_id;
    }

    /**
     * 根据IMAGE_TYPE的值返回一个对应的中文名称
     *
     * @param imgType  图片id
     * @param position 合同页码
     */
    private String getImgName(int imgType, int position) {
        // The type is an index into imgTitle1, offset by one, so valid types are 1 to 8, and only
        // type 1 has a %d. For example, (1, 2) gives 租房合同第2页, and (3, any) gives 房东身份证正面.
        String name = imgTitle1[imgType - 1];
        if (imgType == 1) {
            name = String.format(name, position);
        }
        return name;
    }

    /**
     * 根据IMAGE_TYPE的值返回一个对应的中文名称
     * 为蚂蚁花呗使用
     *
     * @param imgType  图片id
     */
    private String getAntsImgName(int imgType, int position) {
        // Same lookup as getImgName without page formatting; position is not read.
        String name = imgTitle1[imgType - 1];
        return name;
    }

    /**
     * 重置数据
     */
    private void resetChildItems() {

        // The first seven entries (types 1, 1, 1, 1, 2, 3, 4) go to group 0 and the rest (types 5
        // to 8) to group 1. The entries are added by reference, and uploadImg relies on this split
        // of 7.
        childList1.clear();
        childList2.clear();

        for (int i = 0; i < mDataList.size(); i++) {

            if (i < 7) {
                childList1.add(mDataList.get(i));
            } else {
                childList2.add(mDataList.get(i));
            }
        }


    }

    /**
     * ants重置数据
     */
    private void resetChildAntsItems() {

        // The first four entries (types 2 to 5) go to group 0 and the last three (types 6 to 8) to
        // group 1; uploadImg relies on this split of 4.
        childList1.clear();
        childList2.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (i < 4) {
                childList1.add(mDataList.get(i));
            } else {
                childList2.add(mDataList.get(i));
            }
        }
    }
}
