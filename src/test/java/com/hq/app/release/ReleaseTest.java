/*
 * Exercises the ad publishing screen opened from the "me" tab. It covers choosing a category on a
 * two-wheel picker, picking a cover through a gallery-then-crop flow and pictures through the
 * library's system picker, and the order of save-time validation. It also covers editing existing
 * ads, either fully or only in price and total. Shared helpers chain together: edit goes through
 * myAds and row to a row's edit button, and pickCover and pickPictures answer the screen's started
 * activities through Robolectric shadows with files made by image. rows and adapter read a wheel's
 * private adapter to tell when its list has arrived.
 */
package com.hq.app.release;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.fragment.adaccount.AdAccountFragment;
import com.hq.app.fragment.cate.HomeCateFragment;
import com.hq.app.fragment.detail.ZhuanDetailFragment;
import com.hq.app.fragment.release.ReleaseFragment;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.WheelViewAdapter;
import com.yancy.gallerypick.activity.SystemPickActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseTest extends AppTest {

    @Test
    public void publishesAnAdWithCoverAndPicturesThatShowsInMyAdsAndItsCategory() throws Exception {
        final MainActivity main = logIn();
        final ReleaseFragment release = openRelease(main);

        click(release, R.id.tv_ad_cate);
        // Confirm is tapped only once the second wheel holds rows. With neither wheel turned, the
        // category text becomes 美食餐饮.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && rows(ShadowDialog.getLatestDialog().findViewById(R.id.wheelcity_city)) > 0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)).performClick();
        assertEquals("美食餐饮", text(release.getView(), R.id.tv_ad_cate));

        type(release, R.id.et_ad_title, "新店开业 全场九折");
        pickCover(release);
        type(release, R.id.et_total_price, "100");
        type(release, R.id.edt_content, "开业酬宾");
        pickPictures(release, 3);
        GridView grid = (GridView) release.getView().findViewById(R.id.noScrollgridview);
        // Three pictures were picked and the grid's last cell is the add cell. Deleting the second
        // cell leaves two pictures plus that cell, so the count is 3.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_delete_img).performClick();
        assertEquals(3, grid.getAdapter().getCount());

        click(release, R.id.btn_save);
        // On success the screen's activity finishes, and the toast is read after that.
        waitFor(() -> release.getActivity().isFinishing());
        assertEquals("发布成功,请等待客服审核", toast());

        main.findViewById(R.id.my_ad_account_ll).performClick();
        final AdAccountFragment myAds = opened(main, AdAccountFragment.class);
        waitFor(() -> find(myAds.getView(), "新店开业 全场九折") != null);

        ((RadioButton) main.findViewById(R.id.tab_home)).setChecked(true);
        waitFor(() -> main.findViewById(R.id.gv_menu) != null && ((GridView) main.findViewById(R.id.gv_menu)).getCount() > 0);
        GridView menu = (GridView) main.findViewById(R.id.gv_menu);
        // A null view is enough here; the position alone selects the first menu item, whose feed
        // must list the new ad.
        menu.performItemClick(null, 0, 0);
        final HomeCateFragment feed = opened(main, HomeCateFragment.class);
        waitFor(() -> find(feed.getView(), "新店开业 全场九折") != null);
        click(feed, R.id.ll_release);
        opened(feed.getActivity(), ReleaseFragment.class);
    }

    @Test
    public void aPriceBelowTheMinimumShowsItsMessageAndAnEmptyOneGoesBackToIt() throws Exception {
        final ReleaseFragment release = openRelease(logIn());
        EditText price = (EditText) release.getView().findViewById(R.id.et_ad_price);
        // Moving focus to the title field is what runs the price check, so each value is followed
        // by a focus change.
        price.requestFocus();
        price.setText("0.05");
        release.getView().findViewById(R.id.et_ad_title).requestFocus();
        assertEquals("广告单价不得低于0.10", toast());
        price.requestFocus();
        price.setText("");
        release.getView().findViewById(R.id.et_ad_title).requestFocus();
        assertEquals("0.10", price.getText().toString());
    }

    @Test
    public void savingChecksNameCoverPriceTotalAndDescriptionInThatOrder() throws Exception {
        final ReleaseFragment release = openRelease(logIn());
        // Emptied first because the screen fills in 0.10. Without this the price message could
        // never come up.
        type(release, R.id.et_ad_price, "");
        String[] messages = {"请输入广告名称", "请选择广告封面", "请输入广告价格", "请输入广告总价", "请输入广告描述"};
        // Each save reports the first missing field; filling that field lets the next message
        // appear. The description is never filled, so the last save also fails and the screen
        // stays open.
        for (int i = 0; i < messages.length; i++) {
            click(release, R.id.btn_save);
            assertEquals(messages[i], toast());
            if (i == 0) type(release, R.id.et_ad_title, "新店开业");
            if (i == 1) pickCover(release);
            if (i == 2) type(release, R.id.et_ad_price, "0.20");
            if (i == 3) type(release, R.id.et_total_price, "100");
        }
        assertFalse(release.getActivity().isFinishing());
    }

    @Test
    public void editsMyPendingAdInFullAndTheChangeShowsInMyAdsAndItsDetail() throws Exception {
        MainActivity main = logIn();
        final ReleaseFragment edit = edit(main, "运动鞋清仓特卖");
        assertEquals("服装鞋包", text(edit.getView(), R.id.tv_ad_cate));
        assertEquals("0.10", text(edit.getView(), R.id.et_ad_price));
        type(edit, R.id.et_ad_title, "运动鞋清仓 低至三折");
        type(edit, R.id.edt_content, "全场三折，买二送一");
        pickPictures(edit, 1);
        click(edit, R.id.btn_save);
        waitFor(() -> edit.getActivity().isFinishing());
        assertEquals("编辑成功", toast());

        final AdAccountFragment myAds = myAds(main, "运动鞋清仓 低至三折");
        ListView list = (ListView) myAds.getView().findViewById(R.id.square_list);
        View row = row(myAds, "运动鞋清仓 低至三折");
        // The row's position comes from the list itself, so header views, if any, are counted
        // correctly.
        list.performItemClick(row, list.getPositionForView(row), 0);
        final ZhuanDetailFragment detail = opened(myAds.getActivity(), ZhuanDetailFragment.class);
        final WebView page = (WebView) detail.getView().findViewById(R.id.webview_detail_zhuan);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The detail page is loaded with exactly the new description as its data.
        assertEquals("全场三折，买二送一", shadowOf(page).getLastLoadDataWithBaseURL().data);

        final ReleaseFragment again = edit(main, "运动鞋清仓 低至三折");
        final GridView grid = (GridView) again.getView().findViewById(R.id.noScrollgridview);
        // The count includes the add cell, as in the publishing test.
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    @Test
    public void aReviewedAdChangesOnlyPriceAndTotal() throws Exception {
        MainActivity main = logIn();
        final ReleaseFragment edit = edit(main, "少儿英语暑期班招生");
        // For this ad the title and description fields are disabled, leaving only price and total
        // to change.
        assertFalse(edit.getView().findViewById(R.id.et_ad_title).isEnabled());
        assertFalse(edit.getView().findViewById(R.id.edt_content).isEnabled());
        type(edit, R.id.et_ad_price, "0.50");
        type(edit, R.id.et_total_price, "500");
        click(edit, R.id.btn_save);
        waitFor(() -> edit.getActivity().isFinishing());
        assertEquals("编辑成功", toast());

        View row = row(myAds(main, "少儿英语暑期班招生"), "少儿英语暑期班招生");
        assertEquals("0.50", text(row, R.id.tv_single_price));
        // The total is shown with two decimals although it was typed as 500.
        assertEquals("500.00", text(row, R.id.tv_total_price));
    }

    @Test
    public void theCategoryPickerOpensAgainAfterItsListFailedToLoad() throws Exception {
        final ReleaseFragment release = openRelease(logIn());
        // The server is stopped after the screen has loaded, so only the category request fails. A
        // new server on the same port is assigned to the shared field, and the second tap must
        // still fill the wheel.
        server.stop();
        click(release, R.id.tv_ad_cate);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        server = ApiServer.start(18080);
        click(release, R.id.tv_ad_cate);
        waitFor(() -> rows(ShadowDialog.getLatestDialog().findViewById(R.id.wheelcity_city)) > 0);
    }

    @Test
    public void aCategoryConfirmedBeforeItsSubcategoriesCameTakesNoneOfAnother() throws Exception {
        final ReleaseFragment release = openRelease(logIn());
        click(release, R.id.tv_ad_cate);
        waitFor(() -> rows(ShadowDialog.getLatestDialog().findViewById(R.id.wheelcity_city)) > 0);
        final Dialog picker = ShadowDialog.getLatestDialog();
        final View city = picker.findViewById(R.id.wheelcity_city);
        final WheelViewAdapter before = adapter(city);
        ((WheelView) picker.findViewById(R.id.wheelcity_country)).setCurrentItem(1);
        waitFor(() -> adapter(city) != before);
        find(picker.getWindow().getDecorView(), release.getString(R.string.confirm)).performClick();
        assertEquals("家政保洁", text(release.getView(), R.id.tv_ad_cate));

        click(release, R.id.tv_ad_cate);
        // One reply at a time, up to the one that shows the picker and asks for its subcategories.
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog() == picker; i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), release.getString(R.string.confirm)).performClick();
        // The first wheel shows 全国推广, whose subcategories are still on their way.
        assertNotEquals("家政保洁", text(release.getView(), R.id.tv_ad_cate));
    }

    @Test
    public void anAdWithoutACoverStillShowsItsPicturesForEditing() throws Exception {
        // Signed in as a different user, the owner of an ad with no cover.
        final ReleaseFragment edit = edit(logIn("13800000002", SEEDED_PASSWORD), "鲜花预订 同城速递");
        final GridView grid = (GridView) edit.getView().findViewById(R.id.noScrollgridview);
        waitFor(() -> grid.getAdapter().getCount() == 2);
    }

    /** The release screen from the "me" tab's photo row, once the minimum price has come. */
    static ReleaseFragment openRelease(MainActivity main) throws Exception {
        main.findViewById(R.id.my_photo_ll).performClick();
        final ReleaseFragment release = opened(main, ReleaseFragment.class);
        // The price field reads 0.10 once the minimum has loaded, and the callers rely on that
        // prefilled value.
        waitFor(() -> text(release.getView(), R.id.et_ad_price).equals("0.10"));
        return release;
    }

    /** My ads, from the "me" tab, once it lists the title. */
    static AdAccountFragment myAds(MainActivity main, String title) throws Exception {
        main.findViewById(R.id.my_ad_account_ll).performClick();
        final AdAccountFragment myAds = opened(main, AdAccountFragment.class);
        waitFor(() -> find(myAds.getView(), title) != null);
        return myAds;
    }

    /** The edit screen of one of my ads, from its row's edit button, once the ad and its cover have loaded. */
    static ReleaseFragment edit(MainActivity main, String title) throws Exception {
        AdAccountFragment myAds = myAds(main, title);
        row(myAds, title).findViewById(R.id.tv_edit).performClick();
        final ReleaseFragment edit = opened(myAds.getActivity(), ReleaseFragment.class);
        // Waits until the title holds the ad's own value and the loading dialog has closed, so
        // whatever the caller types next comes after the loaded values.
        waitFor(() -> text(edit.getView(), R.id.et_ad_title).equals(title) && !ShadowDialog.getLatestDialog().isShowing());
        return edit;
    }

    static View row(AdAccountFragment myAds, String title) {
        View view = find(myAds.getView(), title);
        // Climbs from the matched text view to the direct child of square_list, which is the row
        // the list can give a position for. A title that find does not match gives null here and
        // the climb throws.
        while (((View) view.getParent()).getId() != R.id.square_list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The cover: the chooser's gallery button, a picked image, then the crop's 300x300 result. */
    static void pickCover(Fragment release) throws Exception {
        click(release, R.id.ll_ad_bg);
        // sdca is the gallery button in the chooser dialog. Both started intents are answered in
        // order: the pick with a temp PNG's URI, then the crop with a 300x300 bitmap under "data".
        ShadowDialog.getLatestDialog().findViewById(R.id.sdca).performClick();
        ShadowActivity pop = shadowOf(release.getActivity());
        Intent gallery = pop.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        pop.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("cover"))));
        Intent crop = pop.getNextStartedActivityForResult().intent;
        pop.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    /** Taps the grid's add cell, allows storage, and picks count images in the system picker. */
    static void pickPictures(Fragment release, int count) throws Exception {
        GridView grid = (GridView) release.getView().findViewById(R.id.noScrollgridview);
        // The add cell is always the grid's last cell, so its position is count minus one.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ShadowActivity pop = shadowOf(release.getActivity());
        // A permission request is not always made. When one is, storage is granted in the shadow
        // application and the activity is told so, which lets the screen go on to start the
        // picker.
        ShadowActivity.PermissionsRequest asked = pop.getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            release.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent open = pop.getNextStartedActivity();
        assertEquals(SystemPickActivity.class.getName(), open.getComponent().getClassName());
        // The library's picker activity is built from the intent the screen started. Its own
        // request to the system picker is answered with a ClipData of count file URIs: the first
        // as a raw URI, the rest added as items.
        SystemPickActivity picker = Robolectric.buildActivity(SystemPickActivity.class, open).setup().get();
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(image("p0")));
        for (int i = 1; i < count; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(image("p" + i))));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, result);
    }

    static File image(String name) throws Exception {
        // Each picked image is a real 40x30 PNG in a temp file deleted when the JVM exits.
        File file = File.createTempFile("pick" + name, ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The rows a category wheel holds once its list has come in. */
    static int rows(View wheel) throws Exception {
        return adapter(wheel) == null ? 0 : adapter(wheel).getItemsCount();
    }

    /** A wheel's adapter, replaced with each list that comes in; null for none. */
    static WheelViewAdapter adapter(View wheel) throws Exception {
        // WheelView's viewAdapter field is private, so it is read by reflection. The field lookup
        // runs even for a null wheel, which returns null.
        Field adapter = WheelView.class.getDeclaredField("viewAdapter");
        adapter.setAccessible(true);
        return wheel == null ? null : (WheelViewAdapter) adapter.get(wheel);
    }
}
