/*
 * Covers the My tab and settings flows: password change, logout and session expiry, avatar upload,
 * shed profile, agency fees and the settings page. Each test opens a session and starts or reaches
 * a screen, then drives it with clicks and dialog buttons. It checks the screen (toasts,
 * visibility, started intents and services) and also the server state through call, member and
 * backend. myTab and passwordForm build the usual starting screens. clickDialogButton presses a
 * button on the newest alert dialog, so it must follow the click that shows that dialog. Native
 * graphics mode gives bitmaps real pixels, which the avatar test compresses, decodes and measures.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.L_L_BriefActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.Loft_LofHome_Brief_Album_Details_Module.L_L_B_A_DetailsActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.AgencyFeeActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.CropActivity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.PersonInfoActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.Setting_Module.Regional_ControlActivity;
import com.dradafen.xgzh.xgzh.Setting_Module.SettingActivity;
import com.dradafen.xgzh.xgzh.Setting_Module.changePassword_Activity;
import com.dradafen.xgzh.xgzh.customer.mqtt.MqttService;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;
import com.kevin.crop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs 9 to 14: change the password, log out and forced re-login, avatar, shed profile, agency
 * fees, settings page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTabJobsTest extends AppTest {

    /**
     * The application whose shadow grants permissions and records the popups for these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The home screen of a logged-in member, on the My tab. */
    private ActivityController<MainFunctionActivity> myTab(String mobile, String shedId) {
        // Gets the home screen for the member and shed, then taps the My tab so that its rows can
        // be clicked.
        ActivityController<MainFunctionActivity> home = homeOf(mobile, shedId);
        tap(home.get(), R.id.MainFunction_my_tv);
        return home;
    }

    private static void clickDialogButton(int which) {
        // Always acts on the newest alert dialog, so call it right after the click that opened the
        // dialog you want to answer.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(which));
    }

    // ---- job 9 ----

    private changePassword_Activity passwordForm(String mobile) {
        // Opens a session, then reaches the form the way a user does, through the settings row.
        session(mobile, null);
        SettingActivity settings = start(SettingActivity.class, null).get();
        settings.findViewById(R.id.Help_changePassword_LL).performClick();
        return show(settings, changePassword_Activity.class);
    }

    private static void submit(changePassword_Activity form, String old, String password, String again) {
        ((EditText) form.findViewById(R.id.changePassword_oldPWD_et)).setText(old);
        ((EditText) form.findViewById(R.id.changePassword_newPWD_et)).setText(password);
        ((EditText) form.findViewById(R.id.changePassword_againNewPWD_et)).setText(again);
        // All three fields are set before the single submit tap, so a test that submits twice
        // overwrites the earlier values.
        tap(form, R.id.changePassword_determine_et);
    }

    @Test
    public void job9_passwordIsChangedAndTheNewOneLogsIn() {
        changePassword_Activity form = passwordForm("13800000005");
        // The original password matches the stored one, and the new password is typed the same
        // both times.
        submit(form, "123456", "changed77", "changed77");

        waitForToast("修改成功");
        // The form closes itself after a successful change.
        assertTrue(form.isFinishing());
        // Proves the change on the server: logging in with the new password returns code "0".
        assertEquals("0", call("POST", "base/app/login", null, obj("mobile", "13800000005", "password", "changed77")).get("code").getAsString());
    }

    @Test
    public void job9_wrongOriginalOrMismatchedRepeatIsRefused() {
        changePassword_Activity form = passwordForm("13800000001");
        // A wrong original password is refused with its own toast.
        submit(form, "999999", "changed77", "changed77");
        waitForToast("原密码错误");
        // The original is correct now, but the two new entries differ by one character, so the
        // mismatch toast appears.
        submit(form, "123456", "changed77", "changed78");
        waitForToast("两次输入的密码不一致");

        // After both refusals the form stays open and the stored password is unchanged.
        assertTrue(!form.isFinishing());
        assertEquals("123456", member("13800000001").get("password").getAsString());
    }

    // ---- job 10 ----

    @Test
    public void job10_logoutClearsTheSessionAndReturnsToLogin() {
        session("13800000001", null);
        SettingActivity settings = start(SettingActivity.class, null).get();
        settings.findViewById(R.id.signOut_btn).performClick();
        // Logging out first shows a confirmation dialog with this message.
        assertEquals("确定要退出?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        waitForToast("退出成功");
        // Token, phone and shed id are all cleared, not only the token.
        assertNull(SugarConst.getToken());
        assertTrue(SugarConst.getPhone() == null && SugarConst.getShedId() == null);
        // The next screen must be login, and settings finishes, so Back does not return to it.
        assertEquals(LoginActivity.class.getName(), nextScreenIntent(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void job10_expiredSessionSendsTheHomeScreenBackToLogin() throws InterruptedException {
        // The session lasts the one second that login reports, and has ended when the app calls.
        System.setProperty("xgzh.expire", "1");
        // The finally clears the property even if login throws, so later tests get sessions of
        // normal length.
        try {
            session("13800000001", null);
        } finally {
            System.clearProperty("xgzh.expire");
        }
        // Sleeps 1.1 s, past the one-second lifetime, so the token has ended before the home
        // screen makes its first call.
        Thread.sleep(1100);
        MainFunctionActivity main = start(MainFunctionActivity.class, null).get();

        // The home screen must react to the ended session by finishing and starting login, with
        // the stored session cleared.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreenIntent(main).getComponent().getClassName());
        assertNull(SugarConst.getToken());
        assertTrue(SugarConst.getPhone() == null && SugarConst.getShedId() == null);
    }

    // ---- job 11 ----

    @Test
    public void job11_avatarIsCroppedUploadedAndShownOnTheMyTab() throws Exception {
        // Grants the storage group, so picking a picture is not held up by a permission request.
        shadowOf(app).grantPermissions(Permission.Group.READ_STORAGE);
        ActivityController<MainFunctionActivity> home = myTab("13800000004", null);
        MainFunctionActivity main = home.get();
        main.findViewById(R.id.my_message_rl).performClick();
        PersonInfoActivity person = show(main, PersonInfoActivity.class);

        person.findViewById(R.id.person_info_head_rl).performClick();
        // The head row opens a popup list; choosing item 1 starts the picture picker for a result.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.pop_comm_list_lv);
        // performItemClick is given a real row view built by the adapter for position 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();

        // The picture the user picks from the phone: 800 x 600.
        File picture = new File(app.getCacheDir(), "picked.png");
        // Written as PNG so the crop screen has a real, non-square picture to read.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker's reply, the file URI, to the person screen, which then starts the crop
        // request.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult cropRequest = shadowOf(person).peekNextStartedActivityForResult();
        // The crop screen is started for a result with UCrop's request code, and that code routes
        // its reply back.
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode);
        CropActivity crop = show(person, CropActivity.class);
        crop.findViewById(R.id.crop_act_save_fab).performClick();
        assertTrue(crop.isFinishing());
        // The crop reply is delivered to the person screen by hand, using the crop screen's own
        // result code and intent.
        shadowOf(person).receiveResult(cropRequest.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The stored avatar key stays empty until the upload finishes, so the test waits for a
        // non-empty key.
        waitFor(() -> !member("13800000004").get("avatar").getAsString().isEmpty());
        String key = member("13800000004").get("avatar").getAsString();
        byte[] stored = backend.file(key);
        Bitmap avatar = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The stored file decodes to 512 by 512, so the 800 x 600 input was cut square and scaled.
        assertEquals(512, avatar.getWidth());
        assertEquals(512, avatar.getHeight());
        // The locally stored avatar URL must end with the same key that the server stored.
        waitFor(() -> SugarConst.getAvatar() != null && SugarConst.getAvatar().endsWith(key));

        // Pausing and resuming gives the home screen a chance to refresh; the server's personal
        // info must also carry the new avatar.
        home.pause().resume();
        JsonObject info = call("GET", "base/app/agency/personalInfo", SugarConst.getToken(), null).getAsJsonObject("data");
        assertTrue(info.get("avatar").getAsString().endsWith(key));
    }

    // ---- job 12 ----

    @Test
    public void job12_shedProfileShowsInfoAddressAlbumAndCalls() {
        // Granted so the call confirmation leads straight to an ACTION_CALL intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        session("13800000001", null);
        PersonInfoActivity person = start(PersonInfoActivity.class, null).get();
        person.findViewById(R.id.person_info_shed_rl).performClick();
        L_L_BriefActivity brief = show(person, L_L_BriefActivity.class);
        RecyclerView rows = brief.findViewById(R.id.Loft_Brief_recycleView);
        // The profile is one RecyclerView of sections; its adapter and the base-info section
        // appear only after the data arrives.
        waitFor(() -> rows.getAdapter() != null && brief.findViewById(R.id.loft_brief_baseinfo_fullname) != null);

        assertEquals("翔云公棚", ((TextView) brief.findViewById(R.id.loft_brief_baseinfo_fullname)).getText().toString());
        assertEquals("3000平方米", ((TextView) brief.findViewById(R.id.loft_brief_baseinfo_loft_square)).getText().toString());
        // Tapping the phone number asks for confirmation; the positive button then dials with
        // ACTION_CALL.
        brief.findViewById(R.id.loft_brief_baseinfo_phone).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent dial = nextScreenIntent(brief);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // The album section is at position 3, off screen at first, so the list is scrolled to it
        // before its grid is looked up.
        rows.scrollToPosition(3);
        waitFor(() -> brief.findViewById(R.id.loft_brief_loft_album_gv) != null);
        GridView albums = brief.findViewById(R.id.loft_brief_loft_album_gv);
        // Opening the first album shows its photos in a pager, with a caption that counts from 1
        // of the album's 3.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        L_L_B_A_DetailsActivity album = show(brief, L_L_B_A_DetailsActivity.class);
        ViewPager photos = album.findViewById(R.id.loft_brief_album_image_vp);
        waitFor(() -> photos.getAdapter() != null);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals("鸽舍环境（1/3)", ((TextView) album.findViewById(R.id.loft_brief_album_name_count_tv)).getText().toString());
    }

    // ---- job 13 ----

    @Test
    public void job13_agentSeesAgencyFeesByYear() {
        // Opens the My tab with a shed given; the agency-fee row is reached from there.
        MainFunctionActivity main = myTab("13800000002", "1").get();
        main.findViewById(R.id.my_message_agent_cost_rl).performClick();
        AgencyFeeActivity fees = show(main, AgencyFeeActivity.class);
        RecyclerView years = fees.findViewById(R.id.agenctfee_rl);
        // The expected count comes from the server, which is asked for up to 1000 entries in one
        // page, so the test holds for any amount of fee data.
        JsonObject page = call("GET", "base/app/agency/agencyFee?page=1&limit=1000", SugarConst.getToken(), null).getAsJsonObject("data");
        int expected = page.getAsJsonArray("list").size();

        waitFor(() -> years.getAdapter().getItemCount() == expected);
        // Row views exist only after the list binds, so the year text is awaited before it is
        // read.
        waitFor(() -> fees.findViewById(R.id.item_agentfee_year_tv) != null);
        // The first entry in the server's list must appear in the first row's year text.
        String newestYear = page.getAsJsonArray("list").get(0).getAsJsonObject().get("year").getAsString();
        assertTrue(((TextView) fees.findViewById(R.id.item_agentfee_year_tv)).getText().toString().contains(newestYear));
    }

    @Test
    public void job13_agencyFeesAndShedSwitchHiddenForRole0() {
        MainFunctionActivity main = myTab("13800000001", null).get();

        // Both rows are GONE, so they take no space in the layout.
        assertEquals(View.GONE, main.findViewById(R.id.my_message_agent_cost_rl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_message_switch_shed_rl).getVisibility());
    }

    // ---- job 14 ----

    @Test
    public void job14_settingsTogglePhotoServiceCallAndPages() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainFunctionActivity main = myTab("13800000001", null).get();
        main.findViewById(R.id.my_message_setting_rl).performClick();
        SettingActivity settings = show(main, SettingActivity.class);
        assertEquals("管理端v1.1.11", ((TextView) settings.findViewById(R.id.setting_version_tv)).getText().toString());

        View photoService = settings.findViewById(R.id.personalized_push_sw);
        // Switching on stores the preference and starts MqttService, which shows up as the next
        // started service on the home screen's shadow.
        photoService.performClick();
        assertTrue(SugarConst.isPersonalizedPush());
        assertEquals(MqttService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        photoService.performClick();
        // Switching off asks for confirmation; only after the positive button is the preference
        // false and the service stopped.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!SugarConst.isPersonalizedPush());
        assertEquals(MqttService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());

        // The contact row also asks for confirmation by dialog before it calls the service number.
        settings.findViewById(R.id.Help_contactUs_LL).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent call = nextScreenIntent(settings);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4005550100", call.getDataString());

        settings.findViewById(R.id.Help_Center_LL).performClick();
        // The help centre row opens the region control screen.
        show(settings, Regional_ControlActivity.class);
    }
}
