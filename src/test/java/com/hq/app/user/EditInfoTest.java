/*
 * Drives the profile edit screen end to end against the local test server, using the shared login,
 * typing and waiting helpers from AppTest. Each test signs in, opens the edit screen from the "me"
 * tab through open(), which waits until the loaded user name appears, then works the fields and
 * the region and date dialogs. Dialog buttons are found by their visible label through button().
 * Edits only reach the server when the top-right save is clicked, so checks on the stored user
 * come after the screen finishes. One test stops the shared server and starts it again on port
 * 18080 before it ends.
 */
package com.hq.app.user;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hq.app.AppTest;
import com.hq.app.R;
import com.hq.app.activity.MainActivity;
import com.hq.app.controller.UserController;
import com.hq.app.fragment.user.UserEditInfoFragment;
import com.hq.tframework.utils.TakePhotoActivity;
import com.hq.tframework.view.SegmentButton;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.WheelView;
import com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters.AddressData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditInfoTest extends AppTest {

    @Test
    public void editsEveryFieldAndTheAvatarAndTheMeTabAndAReloadShowThem() throws Exception {
        final MainActivity main = logIn();
        final UserEditInfoFragment edit = open(main);
        // The title and the save button live in the activity's window rather than in the
        // fragment's view, so they are looked up from the decor view.
        View bar = edit.getActivity().getWindow().getDecorView();
        assertEquals("编辑资料", text(bar, R.id.pop_title));
        assertEquals("保存", text(bar, R.id.pop_top_right));
        View v = edit.getView();
        assertEquals("13800000000", text(v, R.id.user_mobile));
        // Loaded regions show tab separators, while the picker writes two spaces between parts;
        // compare this with the check after the picker is confirmed.
        assertEquals("广东省\t广州市\t天河区", text(v, R.id.user_region));
        assertEquals("广东省广州市", text(v, R.id.user_city));
        // Position 0 is the seeded gender; clicking the second child below flips it, and the
        // reload expects position 1.
        assertEquals(0, ((SegmentButton) v.findViewById(R.id.user_gender)).getPosition());
        assertEquals("1990-06-01", text(v, R.id.birthday));
        assertEquals("xiaoming@example.com", text(v, R.id.email));
        assertEquals("天河路1号", text(v, R.id.address));
        assertEquals("爱分享的广州人", text(v, R.id.profile));

        type(edit, R.id.username, "张大明");
        type(edit, R.id.email, "daming@example.com");
        type(edit, R.id.address, "西湖路2号");
        type(edit, R.id.profile, "爱分享的杭州人");
        ((ViewGroup) v.findViewById(R.id.user_gender)).getChildAt(1).performClick();
        click(edit, R.id.birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1991, 2, 5) is 5 March 1991. After the reload it
        // reads "1991-3-5", without the zero padding of the seeded "1990-06-01".
        date.updateDate(1991, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(edit, R.id.user_region);
        Dialog region = ShadowDialog.getLatestDialog();
        // The county index is looked up under the province's first city because the city wheel is
        // left on its first row after the province changes.
        int zj = Arrays.asList(AddressData.PROVINCES).indexOf("浙江省");
        ((WheelView) region.findViewById(R.id.wheelcity_country)).setCurrentItem(zj);
        ((WheelView) region.findViewById(R.id.wheelcity_ccity)).setCurrentItem(
                Arrays.asList(AddressData.COUNTIES[zj][0]).indexOf("西湖区"));
        button(region, "确定").performClick();
        assertEquals("浙江省  杭州市  西湖区", text(v, R.id.user_region));

        // The avatar: the camera's picture comes back through TakePhotoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted before the tap, so the avatar tap starts
        // TakePhotoActivity instead of asking for the permission.
        click(edit, R.id.user_avatar);
        Intent take = shadowOf(edit.getActivity()).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), take.getComponent().getClassName());
        // The photo activity is built from the very intent the edit screen sent, so it sees the
        // same extras.
        Activity camera = Robolectric.buildActivity(TakePhotoActivity.class, take).setup().get();
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The 640×480 red bitmap comes back as the "data" extra of a RESULT_OK to whatever
        // activity TakePhotoActivity started. This stands in for a camera capture and hands the
        // picture back to the edit screen.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", picture));

        bar.findViewById(R.id.pop_top_right).performClick();
        // Save runs asynchronously; the screen finishing is the signal that the update request has
        // completed.
        waitFor(() -> edit.getActivity().isFinishing());

        UserTabTest.returnTo(main);
        final View me = UserTabTest.tab(main).getView();
        waitFor(() -> text(me, R.id.tv_user_id).equals("张大明"));
        // The avatar URL must point at the local server's upload path, which shows that the
        // picture was uploaded and not only kept on the device.
        assertTrue(UserController.getInstance().getUser().img.startsWith("http://127.0.0.1:18080/upload/"));

        View again = open(main).getView();
        assertEquals("浙江省\t杭州市\t西湖区", text(again, R.id.user_region));
        assertEquals(1, ((SegmentButton) again.findViewById(R.id.user_gender)).getPosition());
        assertEquals("1991-3-5", text(again, R.id.birthday));
        assertEquals("daming@example.com", text(again, R.id.email));
        assertEquals("西湖路2号", text(again, R.id.address));
        assertEquals("爱分享的杭州人", text(again, R.id.profile));
    }

    @Test
    public void anotherProvinceWhileTheCityWheelIsOnItsFirstRowShowsThatCitysCounties() throws Exception {
        final UserEditInfoFragment edit = open(logIn());
        click(edit, R.id.user_region);
        Dialog region = ShadowDialog.getLatestDialog();
        WheelView country = (WheelView) region.findViewById(R.id.wheelcity_country);
        WheelView city = (WheelView) region.findViewById(R.id.wheelcity_city);
        WheelView county = (WheelView) region.findViewById(R.id.wheelcity_ccity);
        city.setCurrentItem(0);
        // last is the final row of the current province's first-city county list. For example,
        // with 11 counties, last is 10.
        int last = AddressData.COUNTIES[country.getCurrentItem()][0].length - 1;
        county.setCurrentItem(last);
        // A province whose first city has fewer counties than the row the county wheel is on.
        int p = 0;
        // The loop stops at the first province whose first city has last or fewer counties, so row
        // last does not exist there. The current province itself has last + 1 counties and is
        // skipped.
        while (AddressData.COUNTIES[p][0].length > last) {
            p++;
        }
        country.setCurrentItem(p);
        button(region, "确定").performClick();
        // The expected text uses row 0 for the county, not the row the wheel was left on.
        assertEquals(AddressData.PROVINCES[p] + "  " + AddressData.CITIES[p][0] + "  " + AddressData.COUNTIES[p][0][0],
                text(edit.getView(), R.id.user_region));
    }

    @Test
    public void theRegionPickerReopensOnTheFirstRowsChosen() throws Exception {
        UserEditInfoFragment edit = open(logIn());
        // Province row 0, its first city, and the county in row 1; the picker writes these with
        // two spaces between the parts.
        String chosen = AddressData.PROVINCES[0] + "  " + AddressData.CITIES[0][0] + "  " + AddressData.COUNTIES[0][0][1];
        click(edit, R.id.user_region);
        Dialog first = ShadowDialog.getLatestDialog();
        ((WheelView) first.findViewById(R.id.wheelcity_country)).setCurrentItem(0);
        ((WheelView) first.findViewById(R.id.wheelcity_ccity)).setCurrentItem(1);
        button(first, "确定").performClick();
        assertEquals(chosen, text(edit.getView(), R.id.user_region));

        // Reopened, the wheels stand where they were left.
        click(edit, R.id.user_region);
        Dialog again = ShadowDialog.getLatestDialog();
        // On reopening, the county wheel must still be on row 1, not reset to row 0. Confirming
        // again must give the same text.
        assertEquals(1, ((WheelView) again.findViewById(R.id.wheelcity_ccity)).getCurrentItem());
        button(again, "确定").performClick();
        assertEquals(chosen, text(edit.getView(), R.id.user_region));
    }

    @Test
    public void aCancelledRegionPickerLeavesTheRegionAsItWas() throws Exception {
        final UserEditInfoFragment edit = open(logIn());
        click(edit, R.id.user_region);
        Dialog region = ShadowDialog.getLatestDialog();
        ((WheelView) region.findViewById(R.id.wheelcity_country)).setCurrentItem(0);
        // Cancel is pressed after the province wheel was turned, so any change it leaked into the
        // fields would reach the server on save.
        button(region, "取消").performClick();
        edit.getActivity().findViewById(R.id.pop_top_right).performClick();
        waitFor(() -> edit.getActivity().isFinishing());
        // The stored province, city and area are joined with single spaces here, independent of
        // how the screen formats them.
        assertEquals("广东省 广州市 天河区", UserController.getInstance().getUser().province + " "
                + UserController.getInstance().getUser().city + " " + UserController.getInstance().getUser().area);
    }

    @Test
    public void withoutARegionTheCityRowOpensTheCityPicker() throws Exception {
        MainActivity main = logIn();
        // Clears province and city on the server before the edit screen loads, so the city row
        // starts without a region.
        UserTabTest.post("/user/update", "{\"user\":{\"province\":\"\",\"city\":\"\"}}");
        UserEditInfoFragment edit = open(main);
        RegisterTest.pickSecondCity(edit, R.id.user_city);
        // The second city row of the default province is the one pickSecondCity selects.
        assertEquals("广东省深圳市", text(edit.getView(), R.id.user_city));
    }

    @Test
    public void theCityRowWaitsForTheProfile() throws Exception {
        MainActivity main = logIn();
        // The server is stopped before the edit screen opens, so the profile load fails with the
        // network error toast.
        server.stop();
        UserTabTest.tap(UserTabTest.tab(main).getView(), R.id.fl_user_info);
        UserEditInfoFragment edit = opened(main, UserEditInfoFragment.class);
        waitFor(() -> "网络连接失败，请稍后再试".equals(toast()));
        click(edit, R.id.user_city);
        // Without a loaded profile, tapping the city row must leave it empty rather than open a
        // picker.
        assertTrue(text(edit.getView(), R.id.user_city).isEmpty());
        // Restarts the shared server on the same port, so the field again holds a running server.
        // This is reached only if the checks above pass.
        server = ApiServer.start(18080);
    }

    /** From the "me" tab, the profile header opens the edit screen, which loads the user. */
    private static UserEditInfoFragment open(MainActivity main) throws Exception {
        UserTabTest.tap(UserTabTest.tab(main).getView(), R.id.fl_user_info);
        final UserEditInfoFragment edit = opened(main, UserEditInfoFragment.class);
        // A non-empty user name is the sign that the profile request has answered and filled the
        // form.
        waitFor(() -> !text(edit.getView(), R.id.username).isEmpty());
        return edit;
    }

    private static View button(Dialog dialog, String label) {
        // Searches the dialog's whole window for a view showing the label, since these dialogs are
        // built from custom layouts.
        return find(dialog.getWindow().getDecorView(), label);
    }
}
