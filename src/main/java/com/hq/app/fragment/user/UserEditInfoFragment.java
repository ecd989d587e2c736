/*
 * Shows and edits the signed-in user's profile inside a PopActivity, whose top-right button saves.
 * onCreateView binds the views, fetches the profile, stores its token in preferences and in
 * SESSION, and fills the form through initUI. Saving reads the form plus mProvince, mCity and
 * mCounty, which the region wheels set, and sends an update. On success the reply is copied into
 * UserController and, if a new avatar was picked, the avatar is uploaded as Base64 before the
 * activity finishes. newInstance and the constructor set static title, button and listener state,
 * and onDestroyView resets the listener and the button text id.
 */
package com.hq.app.fragment.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.BaseShikuFragment;
import com.hq.app.view.citywheel.SecondCityListView;
import com.hq.btc.protocol.SESSION;
import com.hq.tframework.utils.PhotoMessage;
import com.hq.tframework.utils.SharedPrefsUtil;
import com.hq.tframework.utils.TakePhotoUtil;
import com.hq.tframework.utils.UILUtil;
import com.hq.tframework.view.MyProgressDialog;
import com.hq.tframework.view.PicturePicker.PicturePicker;
import com.hq.tframework.view.SegmentButton;
import com.hq.tframework.view.ToastView;
import com.hq.tframework.view.circle.CircleImageView;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.OnWheelChangedListener;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.AbstractWheelTextAdapter;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.ArrayWheelAdapter;
import com.hq.tframework.view.iosdialog.widget.MyAlertDialog;
import com.bralenor.api.ApiClient;
import com.bralenor.api.request.UserAvatarRequest;
import com.bralenor.api.request.UserGetRequest;
import com.bralenor.api.request.UserUpdateRequest;
import com.bralenor.api.response.UserGetResponse;
import com.bralenor.api.response.UserUpdateResponse;
import com.bralenor.api.table.UserTable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * This instance serves as the PopActivity listener for back and top-right presses, as the
 * PicturePicker callback, and as the ApiClient callback for the update request only; the profile
 * fetch and avatar upload use their own anonymous listeners.
 */
public class UserEditInfoFragment extends BaseShikuFragment implements
        PopActivity.PopActivityListener, PicturePicker.OnPickListener, ApiClient.OnSuccessListener {
    @InjectView(R.id.user_avatar)
    CircleImageView mAvatar;

    @InjectView(R.id.username)
    EditText mUserName;

    @InjectView(R.id.user_mobile)
    TextView mUserMobile;

    @InjectView(R.id.user_region)
    EditText mUserRegion;

    /**
     * Segment position 0 maps to sex "1" and any other position to "0", both when loading in
     * initUI and when saving in onTopRightClick.
     */
    @InjectView(R.id.user_gender)
    SegmentButton mUserGender;

    @InjectView(R.id.signup_with_qq)
    ImageView mSignupWithQQ;

    @InjectView(R.id.signup_with_weixin)
    ImageView mSignupWithWX;

    @InjectView(R.id.signup_with_weibo)
    ImageView mSignupWithWB;

    @InjectView(R.id.email)
    EditText email;

    @InjectView(R.id.birthday)
    EditText birthday;

    @InjectView(R.id.membership)
    EditText membership;
    @InjectView(R.id.cardId)
    EditText cardId;
    @InjectView(R.id.address)
    EditText address;
    @InjectView(R.id.profile)
    EditText profile;

    /**
     * Sets shared static state before construction: the navigation bar flag and the title and
     * right-button text ids. Because these are static, the most recently created fragment's values
     * are the ones in force.
     */
    public static UserEditInfoFragment newInstance() {
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.title_fragment_user_edit_info;
        topRightTextResId = R.string.save;
        UserEditInfoFragment fragment = new UserEditInfoFragment();
        return fragment;
    }


    /**
     * Registers this new instance as the global PopActivity listener, so top-right and back
     * presses reach it until onDestroyView clears the field.
     */
    public UserEditInfoFragment() {
        PopActivity.gPopActivityListener = this;
    }

    /**
     * Set only when the profile fetch succeeds; onViewClicked treats null as not loaded yet.
     */
    UserGetResponse userGetResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_user_edit_info, container,
                false);
        ButterKnife.inject(this, myView);
        // The selector is given userCity, so it has to be built after ButterKnife.inject has bound
        // that view.
        secondCityListView = new SecondCityListView(getActivity(), apiClient, userCity);
        // The isRegistered guard stops a second onCreateView on the same instance from registering
        // it again, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The dialog stays open until the fetch callback dismisses it; onTopRightClick shows the
        // same instance again.
        myProgressDialog = new MyProgressDialog(getActivity(), getActivity()
                .getResources().getString(R.string.text_load));
        myProgressDialog.show();
        UserGetRequest userGetRequest = new UserGetRequest();
        apiClient.doUserGet(userGetRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The reply may arrive after the activity has gone. Returning early here avoids
                // touching views or the context at that point.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                if (myProgressDialog != null && myProgressDialog.isShowing())
                    myProgressDialog.dismiss();
                // The fetched record replaces the cached user, and its token becomes the session
                // token in both preferences and SESSION so that later requests carry it. initUI
                // then reads the user back from UserController rather than from the response.
                userGetResponse = new UserGetResponse(object);
                UserController.getInstance().setUserTable(userGetResponse.data);
                SharedPrefsUtil.getInstance(getActivity())
                        .setSession(userGetResponse.data.token);
                SESSION.getInstance().token = userGetResponse.data.token;
                initUI(UserController.getInstance().getUser());
            }
        });

        // Passing this as the picker's listener routes picked photos to onPick, which stores them
        // as Base64.
        mPickturePicker = new PicturePicker(this, true);
        return myView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Both callbacks null-check the dialog, so a reply that arrives late skips dismissing it.
        myProgressDialog = null;
        System.gc();
    }

    /**
     * A null u leaves the form empty. The region text is tab-separated here, while the wheel
     * dialog writes two spaces between the names; userCity joins province and city with no
     * separator. setDatePicker is hooked only from here, so the birthday picker works only after a
     * profile has loaded.
     */
    private void initUI(UserTable u) {
        if (u != null) {
            UILUtil.getInstance().getImage(getActivity(), mAvatar, u.img);
            mUserName.setText(u.username);
            mUserMobile.setText(u.tele);
            mUserRegion.setText(String.format("%s\t%s\t%s", u.province,
                    u.city, u.area));
            mUserGender.setPressedButton(u.sex.equals("1") ? 0 : 1);
            birthday.setText(u.birthday);
            email.setText(u.email);
            setDatePicker();
            address.setText(u.address);
            profile.setText(u.abst);
            userCity.setText(u.province + u.city);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset runs the injector's reset, nulling every bound view field.
        ButterKnife.reset(this);

        // Clearing the global listener stops PopActivity from calling into a fragment that has no
        // views.
        PopActivity.gPopActivityListener = null;
        topRightTextResId = 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onTopRightClick() {
        // Reuses the dialog created in onCreateView; callback dismisses it.
        myProgressDialog.show();

        // The region is taken from mProvince, mCity and mCounty, not from the region text. These
        // three stay null unless the region dialog has been opened in this fragment instance.
        UserUpdateRequest r = new UserUpdateRequest();
        r.user = new UserTable();
        r.user.username = mUserName.getText().toString();
        r.user.email = email.getText().toString();
        r.user.birthday = birthday.getText().toString();
        r.user.sex = mUserGender.getPosition() == 0 ? "1" : "0";
        r.user.province = mProvince;
        r.user.city = mCity;
        r.user.area = mCounty;
        r.user.address = address.getText().toString();
        r.user.abst = profile.getText().toString();
        // Passing this makes callback(JSONObject) below the handler for the update reply.
        apiClient.doUserUpdate(r, this);
    }

    @Override
    public void callback(JSONObject object) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (myProgressDialog != null && myProgressDialog.isShowing())
            myProgressDialog.dismiss();
        if (getActivity() == null)
            return;

        // Status "1" means success. Any other value shows response.result as a toast and leaves
        // the screen open.
        UserUpdateResponse response = new UserUpdateResponse(object);
        if (response.status.equals("1")) {
            UserController.getInstance().getUser().username = (response.data.username);
            UserController.getInstance().getUser().email = (response.data.email);
            UserController.getInstance().getUser().birthday = (response.data.birthday);
            UserController.getInstance().getUser().sex = (response.data.sex);
            UserController.getInstance().getUser().province = (response.data.province);
            UserController.getInstance().getUser().city = (response.data.city);
            UserController.getInstance().getUser().area = (response.data.area);
            UserController.getInstance().getUser().address = (response.data.address);
            UserController.getInstance().getUser().abst = (response.data.abst);
            UserController.getInstance().setUserTable(response.data);
            // A pending avatar is uploaded only after the profile save succeeds, and the activity
            // finishes inside the upload callback, so the screen stays until both replies arrive.
            // With no new image it finishes at once.
            if (base64EncodingImage != null) {
                UserAvatarRequest r2 = new UserAvatarRequest();
                r2.file = base64EncodingImage;
                apiClient.doUserAvatar(r2, new ApiClient.OnSuccessListener() {
                    @Override
                    public void callback(JSONObject object) {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                });
            } else {
                getActivity().finish();
            }

        } else {
            ToastView.showMessage(getActivity(), response.result);
        }
    }

    /**
     * Called through the injector's debounced click listener on the avatar view.
     */
    @OnClick(R.id.user_avatar)
    public void changeAvatar() {
        TakePhotoUtil.takePhoto(getActivity(), true, 200, 200);
    }

    Bitmap bitmap;

    /**
     * Runs on the main thread because it sets the image view. The bitmap is shown at once, but it
     * is uploaded only after a successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoMessage event) {
        bitmap = event.getBm();
        mAvatar.setImageBitmap(bitmap);
        base64EncodingImage = bitmapToBase64(bitmap);

    }

    PicturePicker mPickturePicker;
    /**
     * Holds the latest avatar as a Base64 JPEG. Null means there is no new avatar, which the save
     * callback checks. onEvent, onPick and setPicToView each overwrite it.
     */
    String base64EncodingImage;

    /**
     * Encodes at JPEG quality 100 without showing the image; a null photo keeps the previous
     * value.
     */
    @Override
    public void onPick(Bitmap photo) {
        if (photo != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            base64EncodingImage = Base64.encodeToString(baos.toByteArray(),
                    Base64.DEFAULT);
            baos.reset();
        }
    }

    /**
     * Written by the wheel listeners while the region dialog is open and read by onTopRightClick;
     * null until that dialog has first been built.
     */
    String mProvince, mCity, mCounty;

    /**
     * 选择地区
     */
    @OnClick(R.id.user_region)
    public void onSelectRegion() {
        // Must be taken before the dialog view is built, because building it already rewrites
        // these three fields.
        final String[] before = {mProvince, mCity, mCounty};
        View view = getSelectRegionDialog();
        MyAlertDialog alertDialog = new MyAlertDialog(getActivity()).builder()
                .setTitle("选择地区").setView(view)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The wheels set the region as they turn, even on opening; cancel keeps the earlier one.
                        mProvince = before[0];
                        mCity = before[1];
                        mCounty = before[2];
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm only updates the text, because the three fields already hold the
                        // names chosen on the wheels.
                        mUserRegion.setText(String.format("%s  %s  %s", mProvince, mCity, mCounty));
                    }
                });
        alertDialog.show();
    }

    /**
     * 选择地区 dialog
     */
    private View getSelectRegionDialog() {
        // 城市选择器
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.wheelcity_cities_layout, null);
        // Three linked wheels over AddressData. The province row indexes CITIES, and province plus
        // city rows index COUNTIES, so each lower wheel's list must always match the rows above
        // it.
        final WheelView country = (WheelView) contentView
                .findViewById(R.id.wheelcity_country);
        country.setVisibleItems(3);
        CountryAdapter adapter = new CountryAdapter(getActivity());
        adapter.setTextColor(getResources().getColor(R.color.bg_Main4));
        country.setViewAdapter(adapter);
        final String cities[][] = AddressData.CITIES;
        final String ccities[][][] = AddressData.COUNTIES;
        final WheelView city = (WheelView) contentView
                .findViewById(R.id.wheelcity_city);
        city.setVisibleItems(0);
        final WheelView ccity = (WheelView) contentView
                .findViewById(R.id.wheelcity_ccity);
        ccity.setVisibleItems(0);

        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The city list must be swapped for the new province before mCity is read.
                // Otherwise city.getCurrentItem() would index the old province's list. The county
                // list is swapped too: a city wheel already on row 0 does not fire its listener.
                updateCities(city, cities, newValue);
                updatecCities(ccity, ccities, newValue, city.getCurrentItem());
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city
                        .getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city
                        .getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // A city change rebuilds only the county list and resets it to row 0; the province stays
        // where it is.
        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updatecCities(ccity, ccities, country.getCurrentItem(),
                        newValue);
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city
                        .getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city
                        .getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // A county change only re-reads the three names from the current rows.
        ccity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mProvince = AddressData.PROVINCES[country.getCurrentItem()];
                mCity = AddressData.CITIES[country.getCurrentItem()][city
                        .getCurrentItem()];
                mCounty = AddressData.COUNTIES[country.getCurrentItem()][city
                        .getCurrentItem()][ccity.getCurrentItem()];
            }
        });

        // Default wheel positions, used when no earlier selection exists. A name that is not found
        // gives -1, and indexing with it throws. The exception is caught, so the later indices
        // keep their defaults. An index of -1 then falls back to the default in the
        // setCurrentItem calls below.
        int pC = 11;
        int pCi = 1;
        int pCc = 1;
        // The lookup runs only when all three names are set. Example: the province is found at 5
        // but the city is missing, so pCi is -1 and COUNTIES[5][-1] throws. pCc keeps 1, and the
        // wheels below get 5, 1, 1.
        if (mProvince != null && mCity != null && mCounty != null) {
            try {
                List<String> provinceList = Arrays.asList(AddressData.PROVINCES);
                pC = provinceList.indexOf(mProvince);

                List<String> cityList = Arrays.asList(AddressData.CITIES[pC]);
                pCi = cityList.indexOf(mCity);

                List<String> countyList = Arrays
                        .asList(AddressData.COUNTIES[pC][pCi]);
                pCc = countyList.indexOf(mCounty);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The country wheel starts on row 0, where setCurrentItem(0) fires no listener, so the
        // lower wheels start with the lists of that row.
        updateCities(city, cities, 0);
        updatecCities(ccity, ccities, 0, 0);
        // The order country, then city, then county matters. Each set can fire listeners that
        // rebuild the lists below it and reset them to row 0, so setting a lower wheel first would
        // be undone.
        country.setCurrentItem(pC >= 0 ? pC : 11);
        city.setCurrentItem(pCi >= 0 ? pCi : 1);
        ccity.setCurrentItem(pCc >= 0 ? pCc : 1);
        return contentView;
    }

    // update cities
    private void updateCities(WheelView city, String cities[][], int index) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                getActivity(), cities[index]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    // update ccities
    private void updatecCities(WheelView city, String ccities[][][], int index,
                               int ccIndex) {
        // The same for the county wheel: its list is COUNTIES[index][ccIndex], with index as the
        // province row and ccIndex as the city row. The parameter named city here is the county
        // wheel.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                getActivity(), ccities[index][ccIndex]);
        adapter.setTextSize(18);
        adapter.setTextColor(getResources().getColor(R.color.actionsheet_gray));
        city.setViewAdapter(adapter);
        city.setCurrentItem(0);
    }

    /**
     * Supplies province names to the first wheel. Each row inflates wheelcity_country_layout and
     * puts its text in the view wheelcity_country_name.
     */
    private class CountryAdapter extends AbstractWheelTextAdapter {
        // Province names
        private String countries[] = AddressData.PROVINCES;

        protected CountryAdapter(Context context) {
            super(context, R.layout.wheelcity_country_layout, 0);
            setItemTextResource(R.id.wheelcity_country_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return countries.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return countries[index];
        }
    }
    @InjectView(R.id.user_city)
    TextView userCity;
    SecondCityListView secondCityListView;
    @OnClick({R.id.user_city})
    public void onViewClicked() {
        // The city selector opens only when both province and city are empty in the loaded
        // profile; not before the profile has loaded.
        if (userGetResponse != null && TextUtils.isEmpty(userGetResponse.data.province) && TextUtils.isEmpty(userGetResponse.data.city)) {
            secondCityListView.showCitySelect();
        }
    }
    /**
     * Both focus and click are hooked, so the picker opens on the tap that first focuses the
     * field, which fires no click, and on later taps too. Both pickers start at today's date.
     */
    void setDatePicker() {
        birthday.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Calendar c = Calendar.getInstance();
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is 0-based. Month 2 and day 5 give "-3-5", with no zero
                            // padding. The click path below writes the same form.
                            birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                }
            }
        });
        birthday.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        birthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }
    /**
     * 调用系统照相机
     */
    private final static int TAKE_PHOTO_REQUEST_CODE = 1;
    /* 头像名称 */
    private static final String IMAGE_FILE_NAME = "avatarImage.jpg";
    /**
     * Created by showDialog; setPicToView dismisses it after a crop.
     */
    Dialog dialog;

    /**
     * Request codes: 0 comes from the gallery, TAKE_PHOTO_REQUEST_CODE (1) from the camera, and 2
     * from the crop. The first two start a crop of the chosen image, and the crop's inline data
     * becomes the avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                try {
                    // A null intent throws here; the exception is caught, so no crop starts.
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case TAKE_PHOTO_REQUEST_CODE: {
                // Reads the file the camera was told to write, at the same path camera() builds.
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
            }
            break;
            case 2:
                if (data != null) {
                    setPicToView(data);
                }
                break;


        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    //显示头像选择器
    private void showDialog() {
        // Full-width dialog anchored at the bottom, with cancel, camera and gallery buttons.
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setContentView(R.layout.cameorsdcadialog);
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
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
            public void onClick(View arg0) {
                gallery(arg0);
            }
        });
    }

    //拍照上传调用的函数
    public void camera(View view) {
        // 没有相机权限时先申请权限，否则拍照并保存到存储卡
        if (getActivity().checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
        } else {
            // EXTRA_OUTPUT makes the camera write the image to that file instead of returning it
            // in the intent, which is why the result case reads the file.
            Intent takeIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            takeIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));

            startActivityForResult(takeIntent,
                    TAKE_PHOTO_REQUEST_CODE);
        }
    }

    //实现从相册获取头像
    public void gallery(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Code 0 routes the result to the gallery case in onActivityResult, which starts the crop.
        startActivityForResult(intent, 0);
    }

    public void startPhotoZoom(Uri uri) {
        // Asks for a 1:1 crop scaled to 300 by 300 and returned inline as the "data" extra because
        // return-data is true. setPicToView reads that extra under result code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    private void setPicToView(Intent picdata) {
        // Missing extras leave the avatar, its Base64 string and the dialog unchanged.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            bitmap = bundle.getParcelable("data");
            mAvatar.setImageBitmap(bitmap);
            base64EncodingImage = bitmapToBase64(bitmap);
            dialog.dismiss();
        }

    }

    /**
     * Returns null for a null bitmap or on an IOException; otherwise returns the JPEG at quality
     * 100 as Base64 with DEFAULT flags, which wrap lines. Closing a ByteArrayOutputStream has no
     * effect, so toByteArray still works after close and the second close in finally changes
     * nothing.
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

}
