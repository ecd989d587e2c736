/*
 * Runs a screen that creates or edits an ad record: a type of "1" means edit, and any other value
 * means create. onCreateView fetches public settings first. Only after that response does it build
 * the picture grid and, in edit mode, fetch the record's detail to fill the form, download its
 * cover on a worker thread and load its other pictures with Glide. Pictures live in the static
 * list Bimp.tempSelectBitmap, which the grid adapter, the picker callback, delete handling and
 * upload all share. The cover passes through a gallery pick, a crop activity and setPicToView,
 * which keeps it as base64. Saving validates the form, sends an add or edit request, then uploads
 * each grid picture under the returned id and closes the activity.
 */
package com.hq.app.fragment.release;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hq.GlideImageLoader;
import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.adapter.release.Bimp;
import com.hq.app.adapter.release.SelImgGridAdapter;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.view.catewheel.SecondCateListView;
import com.hq.tframework.utils.ArithmeticUtil;
import com.hq.tframework.utils.ImageItem;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.MyGridView;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.ToastView;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.PublicSettingsRequest;
import com.bralenor.api.request.ZhuanAddRequest;
import com.bralenor.api.request.ZhuanDetailRequest;
import com.bralenor.api.request.ZhuanEditRequest;
import com.bralenor.api.request.Zhuan_imgAddRequest;
import com.bralenor.api.response.PublicSettingsResponse;
import com.bralenor.api.response.ZhuanAddResponse;
import com.bralenor.api.response.ZhuanDetailResponse;
import com.bralenor.api.response.ZhuanEditResponse;
import com.bralenor.api.table.ZhuanTable;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple Fragment subclass.
 */
public class ReleaseFragment extends BaseShikuFragment {
    /**
     * Keys for the arguments Bundle; the ARG_PARAM3 entry is read into type, the mode string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "type";

    private String mParam1;
    /**
     * In edit mode this holds the record as JSON; onCreateView parses it only to get the id for
     * the detail request.
     */
    private String mParam2;
    private String type;
    private String cityId;

    private OnFragmentInteractionListener mListener;
    @InjectView(R.id.noScrollgridview)
    MyGridView noScrollgridview;
    //适配器
    SelImgGridAdapter adapter;
    /**
     * Category picker bound to tvAdCate. Its cateSecondId is the category id sent on save, and
     * initData presets it in edit mode.
     */
    SecondCateListView secondCateListView;
    @InjectView(R.id.tv_ad_cate)
    TextView tvAdCate;
    @InjectView(R.id.ll_ad_bg)
    LinearLayout llAdBg;
    @InjectView(R.id.et_ad_title)
    EditText etAdTitle;
    @InjectView(R.id.et_ad_price)
    EditText etAdPrice;
    @InjectView(R.id.et_total_price)
    EditText etTotalPrice;
    @InjectView(R.id.edt_content)
    EditText edtContent;
    @InjectView(R.id.btn_save)
    Button btnSave;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.top_menu_text_title)
    TextView top_menu_text_title;
    @InjectView(R.id.iv_ad_bg)
    ImageView iv_ad_bg;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ReleaseFragment.
     */
    public static ReleaseFragment newInstance(String param1, String param2, String type) {
        // onCreate reads these arguments back. For edit mode, type must be "1" and param2 the
        // record's JSON.
        ReleaseFragment fragment = new ReleaseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Clears PopActivity's static gShowNavigationBar flag each time an instance is built,
     * including when the system recreates the fragment through this constructor.
     */
    public ReleaseFragment() {
        // Required empty public constructor
        PopActivity.gShowNavigationBar = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle set by newInstance is kept across recreation, so the mode and record JSON are
        // restored here.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            type = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_release, container, false);
        // Must follow inflate and come before any use of the bound fields below.
        ButterKnife.inject(this, v);
        mSelectPath = new ArrayList<>();
        // The picture list is static, so it is cleared here to drop pictures left over from an
        // earlier screen. In edit mode the record's own pictures are added back later.
        Bimp.tempSelectBitmap.clear();

        secondCateListView = new SecondCateListView(getActivity(), apiClient, tvAdCate);
        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        // The settings callback dismisses this dialog. The edit branch then shows a second one,
        // which getBitmapOnSingle dismisses.
        myProgressDialog.show();
        PublicSettingsRequest publicSettingsRequest = new PublicSettingsRequest();
        apiClient.doPublicSettings(publicSettingsRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The response can arrive after the user has left the screen. Touching the views
                // or resources of a detached fragment would fail, so the callback returns early;
                // the same guard repeats in every callback below.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                    myProgressDialog.dismiss();
                }
                final PublicSettingsResponse publicSettingsResponse = new PublicSettingsResponse(object);
                // The minimum-price check is installed in both modes, before the form is filled.
                initFocus(publicSettingsResponse);
                if (!type.equals("1")) {
                    top_menu_text_title.setText(getResources().getString(R.string.release_ad_btn));
                    btnSave.setText(getResources().getString(R.string.release_btn));
                    etAdTitle.requestFocus();
                    // Example: an empty min_price fills in 0, while a min_price of 5 fills in 5.
                    if (TextUtils.isEmpty(publicSettingsResponse.data.min_price)) {
                        etAdPrice.setText("0");
                    } else {
                        etAdPrice.setText(publicSettingsResponse.data.min_price);
                    }
                    initUI();

                } else {
                    top_menu_text_title.setText(getResources().getString(R.string.edit_ad_btn));
                    btnSave.setText(getResources().getString(R.string.edit_btn));
                    // Only id is taken from this parsed copy; the detail response below replaces
                    // the whole record.
                    zhuanTable = new Gson().fromJson(mParam2, ZhuanTable.class);
                    //获取专转本详情
                    myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
                    myProgressDialog.show();
                    ZhuanDetailRequest zhuanDetailRequest = new ZhuanDetailRequest();
                    zhuanDetailRequest.id = zhuanTable.id;
                    apiClient.doZhuanDetail(zhuanDetailRequest, new ApiClient.OnSuccessListener() {
                        @Override
                        public void callback(JSONObject object) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            ZhuanDetailResponse zhuanDetailResponse = new ZhuanDetailResponse(object);
                            zhuanTable = zhuanDetailResponse.data;
                            // initUI must run before initData. initData leads to
                            // getBitmapOnSingle, whose Glide results call notifyDataSetChanged on
                            // the adapter that initUI creates.
                            initUI();
                            initData(zhuanTable);
                        }
                    });
                }
            }
        });

        return v;
    }

    /**
     * Acts when the price field loses focus. Blank text is replaced by min_price. Otherwise
     * ArithmeticUtil.compare against min_price decides, and a false result only shows a toast; the
     * typed value stays, and this check does not block saving.
     */
    private void initFocus(final PublicSettingsResponse publicSettingsResponse) {
        etAdPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {//当丢失焦点时
                    if (TextUtils.isEmpty(etAdPrice.getText().toString().trim())) {
                        etAdPrice.setText(publicSettingsResponse.data.min_price);
                    } else {
                        boolean result = ArithmeticUtil.compare(etAdPrice.getText().toString().trim(), publicSettingsResponse.data.min_price);
                        if (!result) {
                            ToastView.showMessage(getActivity(), "广告单价不得低于" + publicSettingsResponse.data.min_price);
                        }
                    }
                }
            }
        });

    }

    ZhuanTable zhuanTable;

    /**
     * Fills the form from the detail record and sets which fields can change. A status of "1"
     * locks title, category, cover and description, leaving only price and total editable; any
     * other status unlocks everything. The cover is shown through Utils.getImage and, separately,
     * downloaded so it can be base64-encoded for the edit request.
     */
    private void initData(final ZhuanTable zhuanTable) {
        secondCateListView.cateSecondId = zhuanTable.cate_id;
        tvAdCate.setText(zhuanTable.cate_name);
        etAdTitle.setText(zhuanTable.title);
        etAdPrice.setText(zhuanTable.price);
        etTotalPrice.setText(zhuanTable.total);
        edtContent.setText(zhuanTable.info);
        Utils.getImage(getActivity(), iv_ad_bg, zhuanTable.img);
        //判断当前是否可以编辑
        if (!zhuanTable.status.equals("1")) {
            etAdTitle.setEnabled(true);
            tvAdCate.setEnabled(true);
            iv_ad_bg.setEnabled(true);
            etAdPrice.setEnabled(true);
            etTotalPrice.setEnabled(true);
            edtContent.setEnabled(true);

        } else {
            etAdTitle.setEnabled(false);
            tvAdCate.setEnabled(false);
            iv_ad_bg.setEnabled(false);
            etAdPrice.setEnabled(true);
            etTotalPrice.setEnabled(true);
            edtContent.setEnabled(false);
        }
        /**
         * 获取单张图片的Bitmap
         * */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download blocks, so it runs on a new thread. getBitmapOnSingle switches back
                // to the UI thread by itself for everything that touches views or the adapter.
                getBitmapOnSingle(zhuanTable.img);
            }
        }).start();
    }

    /**
     * 获取多张图片的Bitmap
     * */
    Bitmap bitMapUrl;

    /**
     * Downloads one image on the calling thread, so it must not run on the main thread. It then
     * appends the image to Bimp.tempSelectBitmap on the UI thread. The dialog is dismissed and the
     * grid refreshed only when imgIndex equals the last index of zhuanTable.img_list.
     */
    private void getBitmapOnUrl(String url) {
        URL fileUrl = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitMapUrl = BitmapFactory.decodeStream(is);
            is.close();
            // The shared list and the adapter are touched on the UI thread here, as everywhere
            // else in this class.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageItem takePhoto = new ImageItem();
                    try {
                        takePhoto.setBitmap(bitMapUrl);
                    } catch (Exception e) {
                    }
                    Bimp.tempSelectBitmap.add(takePhoto);
                    if (imgIndex == zhuanTable.img_list.size() - 1) {
                        Log.e("-------->", bitMapUrl.toString());
                        if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                            myProgressDialog.dismiss();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取单张图片的Bitmap
     * */
    Bitmap bitMapSingle;

    /**
     * Downloads the cover on the calling thread into bitMapSingle. It then, on the UI thread,
     * stores its base64 in base64EncodingImage and queues a Glide load for each entry in img_list.
     */
    private void getBitmapOnSingle(String url) {
        URL fileUrl = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            // An empty or malformed url leaves fileUrl null: no cover then, as when the download
            // fails. Either way the record's other pictures are still loaded below.
            if (fileUrl != null) {
                HttpURLConnection conn = (HttpURLConnection) fileUrl
                        .openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitMapSingle = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The screen may have been left while the cover was downloading.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The activity is read once before posting. It is checked again inside the runnable
        // because the fragment can detach between posting and running.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // If nothing was decoded this stores null, since bitmapToBase64 returns null for a
                // null bitmap; an edit saved without cropping a new cover sends that value as img.
                base64EncodingImage = bitmapToBase64(bitMapSingle);
                if ((zhuanTable.img_list != null) && (zhuanTable.img_list.size() != 0)) {
                    // Glide loads run asynchronously, and each result is appended when it
                    // arrives, so the grid order follows load completion. The progress dialog
                    // below closes before any of these results arrive. When the loop returns,
                    // imgIndex holds the last index.
                    for (int i = 0; i < zhuanTable.img_list.size(); i++) {
                        imgIndex = i;
                        String url = zhuanTable.img_list.get(i).img;
                        // Glide加载图片方法
                        Glide.with(ReleaseFragment.this)
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ImageItem takePhoto = new ImageItem();
                                        try {
                                            takePhoto.setBitmap(resource);
                                        } catch (Exception e) {
                                        }
                                        Bimp.tempSelectBitmap.add(takePhoto);
                                        // Each arrival refreshes the grid, so the pictures appear
                                        // one at a time.
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                    if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                        myProgressDialog.dismiss();
                    }
                } else {
                    if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                        myProgressDialog.dismiss();
                    }
                }


            }
        });

    }

    /**
     * Set only by the loop in getBitmapOnSingle, and read by the completion test in
     * getBitmapOnUrl.
     */
    int imgIndex = 0;

    /**
     * Builds the grid adapter, which is updated before it is attached, and makes a grid tap open
     * the picker once storage-write permission is granted. Delete handling is attached last
     * because initDelete needs the adapter to exist.
     */
    void initUI() {
        // A white selector hides the press highlight on grid cells.
        noScrollgridview.setSelector(new ColorDrawable(Color.WHITE));
        adapter = new SelImgGridAdapter(getActivity());
        adapter.update();
        noScrollgridview.setAdapter(adapter);

        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                //检查权限
                int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without the permission there are two cases. If the user refused before, only a
                // toast pointing to the settings shows. Otherwise the system dialog is requested,
                // and onRequestPermissionsResult opens the picker if the user grants it.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    Log.i("------", "需要授权 ");
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.i("------", "拒绝过了");
                        Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的储存授权。", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.i("------", "进行授权");
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
                    }
                } else {
                    Log.i("------", "不需要授权 ");
                    //开启相册-授权通过了
                    jumpPick();
                }


            }
        });
        initDelete();
    }

    /**
     * Opens the multi-select picker in create mode. In edit mode it opens only once the record is
     * loaded and its status is not "1"; a locked record opens nothing. The limit is the room left
     * out of nine: with 3 pictures already in the grid, 9 - 3 = 6 more can be picked.
     */
    private void jumpPick() {
        if (!type.equals("1")) {
            //非编辑状态
            GalleryConfig galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                    .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                    .provider("com.hq.app.provider")   // provider
                    .pathList(new ArrayList<String>())             // none preselected: earlier picks are in the grid
                    .multiSelect(true)                      // 是否多选
                    .multiSelect(true, 9 - Bimp.tempSelectBitmap.size())            // 配置是否多选的同时 配置多选数量
                    .maxSize(9 - Bimp.tempSelectBitmap.size())                      // 配置多选时 的多选数量
                    .crop(false)                             // 裁切功能
                    .crop(false, 1, 1, 200, 200)        // 配置裁切功能的参数
                    .isShowCamera(true)                     // 是否显示相机按钮
                    .filePath("/Gallery/Pictures")          // 图片存放路径
                    .build();
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(getActivity());

        } else if (zhuanTable != null) {
            //编辑状态
            if (!zhuanTable.status.equals("1")) {
                //编辑状态
                GalleryConfig galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                        .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                        .provider("com.hq.app.provider")   // provider
                        .pathList(new ArrayList<String>())             // none preselected: earlier picks are in the grid
                        .multiSelect(true)                      // 是否多选
                        .multiSelect(true, 9 - Bimp.tempSelectBitmap.size())            // 配置是否多选的同时 配置多选数量
                        .maxSize(9 - Bimp.tempSelectBitmap.size())                      // 配置多选时 的多选数量
                        .crop(false)                             // 裁切功能
                        .crop(false, 1, 1, 200, 200)        // 配置裁切功能的参数
                        .isShowCamera(true)                     // 是否显示相机按钮
                        .filePath("/Gallery/Pictures")          // 图片存放路径
                        .build();
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(getActivity());
            }

        }


    }

    /**
     * Shares the value 1 with TAKE_PHOTO_REQUEST_CODE. One is used for permission results and the
     * other for activity results, which arrive through different callbacks.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 1;

    /**
     * Only the storage request from the grid tap reaches this method. camera() asks through the
     * activity, so its result goes to the activity, not here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            //有请求就要在回调函数中做处理
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限允许完成相关操作
                Log.i("------", "同意授权");
                jumpPick();
            } else {
                Log.i("-----", "拒绝授权");
            }
        }
    }


    /**
     * Holds the last path list returned by the picker or by a REQUEST_IMAGE result. The grid
     * itself is fed from Bimp.tempSelectBitmap, not from this list.
     */
    private ArrayList<String> mSelectPath;

    //结果回调
    IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
        // Of these picker callbacks, only onSuccess changes state; the others just log.
        @Override
        public void onStart() {
            Log.i("====", "onStart: 开启");
        }

        @Override
        public void onSuccess(List<String> photoList) {
            Log.i("===", "onSuccess: 返回数据");
            // The picker's list replaces mSelectPath. The picker opens with nothing preselected,
            // so it returns only new images; they are appended, so pictures already in the grid
            // stay. If decoding throws, the exception is swallowed and an ImageItem on which
            // setBitmap never ran is still added.
            mSelectPath = (ArrayList<String>) photoList;
            for (String p : photoList) {
                ImageItem takePhoto = new ImageItem();
                try {
                    takePhoto.setBitmap(Bimp.revitionImageSize(p));
                } catch (Exception e) {
                }
                Bimp.tempSelectBitmap.add(takePhoto);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            Log.i("==", "onCancel: 取消");
        }

        @Override
        public void onFinish() {
            Log.i("==", "onFinish: 结束");

        }

        @Override
        public void onError() {
            Log.i("===", "onError: 出错");
        }
    };


    /**
     * Request code for a result that carries a "select_result" path list, handled in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 6;

    /**
     * Does nothing if called before initUI builds the adapter. A delete removes the item at the
     * tapped position from the shared list. The || chain is ordered so that create mode, where
     * zhuanTable stays null, never reads the record. In edit mode removal is allowed only when the
     * status is empty or not "1".
     */
    private void initDelete() {
        if (adapter != null) {
            adapter.setOnDeleteImgListener(new SelImgGridAdapter.OnDeleteImgListener() {
                @Override
                public void deleteImage(int position) {
                    if (!type.equals("1") ||
                            (TextUtils.isEmpty(zhuanTable.status)) ||
                            (!zhuanTable.status.equals("1"))) {
                        //非编辑状态下或者编辑状态未审核下
                        Bimp.tempSelectBitmap.remove(position);
                        adapter.notifyDataSetChanged();

                    }
                }
            });
        }
    }




    /**
     * ButterKnife.reset nulls the bound view fields once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Forwards to the listener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Checks the fields in this order: title, cover (create mode only), price, total, description.
     * A toast names the first one that is empty. If all pass, a progress dialog shows and the code
     * branches three ways. Editing an unlocked record sends every field plus the cover base64.
     * Editing a locked record (status "1") sends only id, price and total. Creating sends every
     * field.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked() {//发布完成
        if (TextUtils.isEmpty(etAdTitle.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入广告名称");
        } else if ((!type.equals("1")) && (fengBitmap == null)) {
            ToastView.showMessage(getActivity(), "请选择广告封面");
        } else if (TextUtils.isEmpty(etAdPrice.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入广告价格");
        } else if (TextUtils.isEmpty(etTotalPrice.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入广告总价");

        } else if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            ToastView.showMessage(getActivity(), "请输入广告描述");
        } else {
            myProgressDialog = new MyProgressDialog(getActivity(), getActivity().getString(R.string.text_load));
            myProgressDialog.show();
            if (type.equals("1")) {
                if (zhuanTable != null) {
                    if (!zhuanTable.status.equals("1")) {
                        //编辑状态
                        ZhuanEditRequest zhuanEditRequest = new ZhuanEditRequest();
                        zhuanEditRequest.zhuan = new ZhuanTable();
                        zhuanEditRequest.zhuan.id = zhuanTable.id;
                        zhuanEditRequest.zhuan.cate_id = secondCateListView.cateSecondId;
                        zhuanEditRequest.zhuan.title = etAdTitle.getText().toString().trim();
                        // This is the cropped cover if one was picked; otherwise it is the
                        // downloaded original from getBitmapOnSingle.
                        zhuanEditRequest.zhuan.img = base64EncodingImage;
                        zhuanEditRequest.zhuan.price = etAdPrice.getText().toString().trim();
                        zhuanEditRequest.zhuan.total = etTotalPrice.getText().toString().trim();
                        zhuanEditRequest.zhuan.info = edtContent.getText().toString().trim();
                        apiClient.doZhuanEdit(zhuanEditRequest, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject object) {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                ZhuanEditResponse response = ZhuanEditResponse.getInstance().fromJson(object);
                                // Each picture in the shared list is encoded and sent with the id
                                // from the edit response. The success toast and finish run in the
                                // callback whose captured index r is the last index, so the
                                // activity closes when that request answers.
                                if (Bimp.tempSelectBitmap.size() != 0) {
                                    Zhuan_imgAddRequest zhuanImgAddRequest = Zhuan_imgAddRequest.getInstance();
                                    //上传图片
                                    for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                                        final int r = i;
                                        zhuanImgAddRequest.img = bitmapToBase64(Bimp.tempSelectBitmap.get(i).getBitmap());
                                        zhuanImgAddRequest.zhuan_id = response.data.id;
                                        apiClient.doZhuan_imgAdd(zhuanImgAddRequest, new ApiClient.OnSuccessListener() {
                                            @Override
                                            public void callback(JSONObject object) {
                                                if (getActivity() == null || getActivity().isFinishing()) {
                                                    return;
                                                }
                                                if (r == Bimp.tempSelectBitmap.size() - 1) {
                                                    if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                                                        myProgressDialog.dismiss();
                                                    }
                                                    ToastView.showMessage(getActivity(), "编辑成功");
                                                    getActivity().finish();
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                                        myProgressDialog.dismiss();
                                    }
                                    ToastView.showMessage(getActivity(), "编辑成功");
                                    getActivity().finish();

                                }

                            }
                        });
                    } else {
                        //非编辑状态
                        ZhuanEditRequest zhuanEditRequest = new ZhuanEditRequest();
                        // A locked record sends only id, price and total. No pictures are
                        // uploaded, and the activity closes on the first answer.
                        zhuanEditRequest.zhuan = new ZhuanTable();
                        zhuanEditRequest.zhuan.id = zhuanTable.id;
                        zhuanEditRequest.zhuan.price = etAdPrice.getText().toString().trim();
                        zhuanEditRequest.zhuan.total = etTotalPrice.getText().toString().trim();
                        apiClient.doZhuanEdit(zhuanEditRequest, new ApiClient.OnSuccessListener() {
                            @Override
                            public void callback(JSONObject object) {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                                    myProgressDialog.dismiss();
                                }
                                ToastView.showMessage(getActivity(), "编辑成功");
                                getActivity().finish();
                            }
                        });
                    }
                }
            } else {
                //非编辑状态
                ZhuanAddRequest zhuanAddRequest = new ZhuanAddRequest();
                zhuanAddRequest.zhuan = new ZhuanTable();
                zhuanAddRequest.zhuan.cate_id = secondCateListView.cateSecondId;
                zhuanAddRequest.zhuan.title = etAdTitle.getText().toString().trim();
                zhuanAddRequest.zhuan.img = base64EncodingImage;
                zhuanAddRequest.zhuan.price = etAdPrice.getText().toString().trim();
                zhuanAddRequest.zhuan.total = etTotalPrice.getText().toString().trim();
                zhuanAddRequest.zhuan.info = edtContent.getText().toString().trim();
                apiClient.doZhuanAdd(zhuanAddRequest, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ZhuanAddResponse response = ZhuanAddResponse.getInstance().fromJson(object);
                        if (Bimp.tempSelectBitmap.size() != 0) {
                            Zhuan_imgAddRequest zhuanImgAddRequest = Zhuan_imgAddRequest.getInstance();
                            //上传图片
                            for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                                final int r = i;
                                zhuanImgAddRequest.img = bitmapToBase64(Bimp.tempSelectBitmap.get(i).getBitmap());
                                // The add response's data is used directly as the record id here,
                                // whereas the edit path reads data.id.
                                zhuanImgAddRequest.zhuan_id = response.data;
                                apiClient.doZhuan_imgAdd(zhuanImgAddRequest, new ApiClient.OnSuccessListener() {
                                    @Override
                                    public void callback(JSONObject object) {
                                        if (getActivity() == null || getActivity().isFinishing()) {
                                            return;
                                        }
                                        if (r == Bimp.tempSelectBitmap.size() - 1) {
                                            if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                                                myProgressDialog.dismiss();
                                            }
                                            ToastView.showMessage(getActivity(), "发布成功,请等待客服审核");
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }
                        } else {
                            if ((myProgressDialog != null) && (myProgressDialog.isShowing())) {
                                myProgressDialog.dismiss();
                            }
                            ToastView.showMessage(getActivity(), "发布成功,请等待客服审核");
                            getActivity().finish();

                        }

                    }
                });
            }

        }
    }

    /**
     * Opens the category picker; the choice lands in tvAdCate and in cateSecondId.
     */
    @OnClick(R.id.tv_ad_cate)
    public void clickAdCate() {
        secondCateListView.showCitySelect();
    }

    /**
     * The cover area and the cover image both open the same source chooser.
     */
    @OnClick(R.id.ll_ad_bg)
    public void clcikBg() {
        showDialog();
    }

    /**
     * Drives the cover chain. A gallery pick (0) or camera shot (1) goes to the crop activity, and
     * the crop result (2) becomes the cover in setPicToView. resultCode is checked only for
     * REQUEST_IMAGE. A cancelled gallery pick comes back with null data; the NullPointerException
     * from data.getData() is caught, so nothing happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case TAKE_PHOTO_REQUEST_CODE:
                // Reads the same file that camera() asked the camera to write: avatarImage.jpg in
                // the external storage root.
                File temp = new File(Environment.getExternalStorageDirectory() + "/avatarImage.jpg");
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case 2:
                // A crop that returns no data, for example a cancelled one, is ignored.
                if (data != null) {
                    setPicToView(data);
                }
                break;
            //选择相册
            case REQUEST_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    // Pictures are appended to the shared list, so the items already in the grid
                    // stay.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    StringBuilder sb = new StringBuilder();
                    for (String p : mSelectPath) {
                        ImageItem takePhoto = new ImageItem();
                        try {
                            takePhoto.setBitmap(Bimp.revitionImageSize(p));
                        } catch (Exception e) {
                        }
                        Bimp.tempSelectBitmap.add(takePhoto);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Kept as a field so setPicToView can close the chooser once a cropped cover arrives.
     */
    Dialog dialog;

    /**
     * Builds a bottom chooser from cameorsdcadialog as wide as the screen. The camera button is
     * hidden at the end, so only the gallery and cancel buttons can be used.
     */
    private void showDialog() {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.cameorsdcadialog);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // With full screen width and bottom gravity, the chooser sits along the bottom edge.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        Button quxiao = (Button) dialog.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        Button came = (Button) dialog.findViewById(R.id.came);
        came.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                camera(arg0);
            }
        });

        Button sdca = (Button) dialog.findViewById(R.id.sdca);
        sdca.setOnClickListener(new View.OnClickListener() {
            @Override
            // sd卡
            public void onClick(View arg0) {
                gallery(arg0);
            }
        });
        came.setVisibility(View.GONE);
    }

    /**
     * Without camera permission it only asks for it and returns, so the user must tap again after
     * granting. Otherwise the shot is written to IMAGE_FILE_NAME in the external storage root and
     * comes back under TAKE_PHOTO_REQUEST_CODE.
     */
    public void camera(View view) {
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
            return;
        }
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        startActivityForResult(takeIntent, TAKE_PHOTO_REQUEST_CODE);
    }

    // 从sd卡中获取图片
    public void gallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*"); // 开启Pictures画面Type设定为image
        // Request code 0 sends the chosen image on to startPhotoZoom.
        startActivityForResult(intent, 0);
    }

    private static final int TAKE_PHOTO_REQUEST_CODE = 1;

    /**
     * Asks a crop activity for a square 300 by 300 crop. return-data makes it come back as a
     * bitmap in the result extras, which setPicToView reads under "data".
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Stores the crop as fengBitmap, which onViewClicked requires in create mode, shows it and
     * encodes it for the request. With no extras nothing changes and the chooser stays open.
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            fengBitmap = extras.getParcelable("data");
            iv_ad_bg.setImageBitmap(fengBitmap);
            base64EncodingImage = bitmapToBase64(fengBitmap);
            dialog.dismiss();
        }
    }

    // 存储上传封面的base64的编码
    String base64EncodingImage;
    // 图片名字
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";
    Bitmap fengBitmap;

    /**
     * Encodes the bitmap as JPEG at quality 100, then as Base64 with DEFAULT flags, which wrap the
     * output into lines. A null bitmap or an IOException gives null. Closing a
     * ByteArrayOutputStream has no effect on its contents, so toByteArray still returns the data
     * after close.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @OnClick(R.id.iv_ad_bg)
    public void iv_ad_bg() {
        showDialog();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        getActivity().finish();
    }

    /**
     * Drops the loaded record and the mode string when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        zhuanTable = null;
        type = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
