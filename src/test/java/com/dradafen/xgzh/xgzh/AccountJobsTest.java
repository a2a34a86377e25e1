/*
 * Robolectric tests that drive the login, WeChat binding, password reset, agreement and shed
 * screens against a test backend inherited from AppTest. Each test fills fields, taps buttons, and
 * then checks the activity started next, whether the screen finishes, the values kept in
 * SugarConst and the member record on the backend. SMS codes are read from the backend after each
 * request. Reading the code that was there before the request lets a test tell the new code apart
 * from an older one.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.Login_ForgetPasswordActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.choose_Shed_Activity;
import com.dradafen.xgzh.xgzh.Login_Module.view.userPrivacyServiceAgreement_Activity;
import com.dradafen.xgzh.xgzh.My_Message_Module.activity.SwitchShedActivity;
import com.dradafen.xgzh.xgzh.login.LoginBindWxActivity;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 3 to 8: SMS-code login, WeChat login and binding, forgotten password, agreement pages,
 * choosing and switching the shed.
 */
public class AccountJobsTest extends AppTest {

    /** The SMS code sent to this phone after `before` was the last one. */
    static String newSmsCode(String mobile, String before) {
        // A code counts as new only when it differs from `before`. When `before` is null, the
        // first code sent counts.
        waitFor(() -> backend.lastSmsCode(mobile) != null && !backend.lastSmsCode(mobile).equals(before));
        return backend.lastSmsCode(mobile);
    }

    private static String nextScreen(Activity from) {
        // The class name of the component in the next intent started from `from`.
        return nextScreenIntent(from).getComponent().getClassName();
    }

    private LoginActivity codeLoginScreen(String mobile) {
        LoginActivity login = start(LoginActivity.class, null).get();
        ((ViewPager) login.findViewById(R.id.login_login_viewPager)).setCurrentItem(1);
        waitFor(() -> true);
        ((CheckBox) login.findViewById(R.id.login_agree_cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_login_VerificationCodeLogin_phoneNumber_edit)).setText(mobile);
        // The screen is on the code-login page with the agreement checked and the phone typed; no
        // code has been requested yet.
        return login;
    }

    private static void typeCodeAndLogin(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.login_login_VerificationCodeLogin_VerificationCode_edit)).setText(code);
        tap(login, R.id.login_login_button);
    }

    // ---- job 3 ----

    @Test
    public void job3_smsCodeLogsIn() {
        // A seeded member; a successful login puts this member in shed 翔云公棚 under the name 王建国.
        String phone = "13800000001";
        LoginActivity login = codeLoginScreen(phone);
        // Read before the request, so newSmsCode waits for the code this tap sends.
        String before = backend.lastSmsCode(phone);
        login.findViewById(R.id.login_login_VerificationCodeLogin_getVerificationCode_btn).performClick();
        typeCodeAndLogin(login, newSmsCode(phone, before));

        // A login that works starts the main screen and finishes the login screen.
        assertEquals(MainFunctionActivity.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
        assertEquals("翔云公棚", SugarConst.getShedName());
        assertEquals("王建国", SugarConst.getUserName());
    }

    @Test
    public void job3_wrongOrStaleSmsCodeIsRefused() {
        String phone = "13800000001";
        // A code sent earlier, then replaced by the one the screen asks for: it is stale.
        call("POST", "base/app/sendCode", null, obj("mobile", phone));
        // The last code for the phone before the screen asks for a new one.
        String stale = backend.lastSmsCode(phone);
        LoginActivity login = codeLoginScreen(phone);
        login.findViewById(R.id.login_login_VerificationCodeLogin_getVerificationCode_btn).performClick();
        // Must differ from stale, so the backend now holds two codes for the phone and only the
        // fresh one is current.
        String fresh = newSmsCode(phone, stale);

        // Picks a wrong code that surely differs from fresh: 111111 if fresh is 000000, else
        // 000000.
        typeCodeAndLogin(login, fresh.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        // The earlier code is refused too, although it was once valid, because a newer code
        // replaced it.
        typeCodeAndLogin(login, stale);
        waitForToast("验证码错误");

        assertFalse(login.isFinishing());
        // A refused code starts no other screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        LoginActivity offline = codeLoginScreen(phone);
        unreachable(() -> tap(offline, R.id.login_login_VerificationCodeLogin_getVerificationCode_btn));
    }

    // ---- job 4 ----

    @Test
    public void job4_wechatLoginBindsANewAccountThenGoesStraightIn() throws Exception {
        // The installed WeChat carries the signature the served SDK checks for.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // Reads the private static constant by reflection, which needs setAccessible.
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        // Registers the fake WeChat package with Robolectric's shadow package manager, so the app
        // sees it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // A random openid makes each run bind a new account; the member record is checked against
        // it after binding.
        String openid = "wx-" + UUID.randomUUID();
        System.setProperty("xgzh.wx.openid", openid);

        LoginActivity login = start(LoginActivity.class, null).get();
        ((CheckBox) login.findViewById(R.id.login_agree_cb)).setChecked(true);
        login.findViewById(R.id.login_wx_type_iv).performClick();
        LoginBindWxActivity bind = show(login, LoginBindWxActivity.class);
        String phone = "13800000005";
        ((EditText) bind.findViewById(R.id.bind_wx_phone_edit)).setText(phone);
        String before = backend.lastSmsCode(phone);
        bind.findViewById(R.id.bind_wx_getCode_tv).performClick();
        ((EditText) bind.findViewById(R.id.bind_wx_code_edit)).setText(newSmsCode(phone, before));
        bind.findViewById(R.id.bind_wx_button).performClick();

        // The main screen is looked for among the intents started from the login screen.
        assertEquals(MainFunctionActivity.class.getName(), nextScreen(login));
        assertTrue(bind.isFinishing());
        // Binding stored the openid on the member with this phone.
        assertEquals(openid, member(phone).get("openid").getAsString());
        assertEquals("孙立", SugarConst.getUserName());

        // Clearing the token logs out, so the second WeChat login starts from scratch; with the
        // openid now linked, it skips the bind screen.
        SugarConst.setToken(null);
        LoginActivity again = start(LoginActivity.class, null).get();
        ((CheckBox) again.findViewById(R.id.login_agree_cb)).setChecked(true);
        again.findViewById(R.id.login_wx_type_iv).performClick();
        assertEquals(MainFunctionActivity.class.getName(), nextScreen(again));
        // The shed is that of the member bound above.
        assertEquals("碧海公棚", SugarConst.getShedName());
    }

    // ---- job 5 ----

    @Test
    public void job5_forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class, null).get();
        login.findViewById(R.id.login_login_forgetPassword_tv).performClick();
        Login_ForgetPasswordActivity forget = show(login, Login_ForgetPasswordActivity.class);
        String phone = "13800000004";
        ((EditText) forget.findViewById(R.id.login_login_ForgetPassword_phoneNumber_edit)).setText(phone);
        String before = backend.lastSmsCode(phone);
        forget.findViewById(R.id.login_login_ForgetPasswor_getVerificationCode_btn).performClick();
        ((EditText) forget.findViewById(R.id.login_login_ForgetPassword_VerificationCode_edit)).setText(newSmsCode(phone, before));
        ((EditText) forget.findViewById(R.id.login_login_ForgetPassword_pwd1_edit)).setText("reset888");
        ((EditText) forget.findViewById(R.id.login_login_ForgetPassword_pwd2_edit)).setText("reset888");
        unreachable(() -> tap(forget, R.id.login_login_ForgetPassword_button));
        forget.findViewById(R.id.login_login_ForgetPassword_button).performClick();

        // The reset screen finishes once the reset request has returned.
        waitFor(forget::isFinishing);
        // Code "0" is the backend's answer for a login that works with the new password.
        assertEquals("0", call("POST", "base/app/login", null, obj("mobile", phone, "password", "reset888")).get("code").getAsString());
        // The former password 123456 no longer works.
        assertEquals("账号或密码错误", call("POST", "base/app/login", null, obj("mobile", phone, "password", "123456")).get("msg").getAsString());
    }

    // ---- job 6 ----

    private static void clickLink(TextView text, int index) {
        // Index 0 is expected to open the user agreement and index 1 the privacy policy, in the
        // order of the pages table.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        links[index].onClick(text);
    }

    @Test
    public void job6_agreementAndPrivacyPagesOpenFromTheLoginLinks() throws Exception {
        LoginActivity login = start(LoginActivity.class, null).get();
        TextView links = login.findViewById(R.id.login_login_privacyPolicy_tv);
        // Each row gives the title shown, the asset file name, and the heading that file must
        // contain.
        String[][] pages = {{"信鸽纵横管理端 用户协议", "userAgreement.html", "用户协议"},
                {"信鸽纵横管理端 法律声明及隐私政策", "privacyAgreement.html", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            clickLink(links, i);
            userPrivacyServiceAgreement_Activity page = show(login, userPrivacyServiceAgreement_Activity.class);
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.userPrivacyServiceAgreement_tv)).getText().toString());
            // The last URL loaded into the WebView, as recorded by Robolectric's shadow.
            String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.userPrivacyServiceAgreement_WebView)).getLastLoadedUrl();
            assertEquals("file:///android_asset/userPrivacyServiceAgreement/" + pages[i][1], url);
            // Opens the asset itself to check that the page exists and carries the expected
            // heading.
            try (InputStream in = page.getAssets().open("userPrivacyServiceAgreement/" + pages[i][1])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + pages[i][2] + "</h2>"));
            }
        }
    }

    // ---- jobs 7 and 8 ----

    private static void pickShed(Activity screen, String name) {
        ListView list = screen.findViewById(R.id.switch_shed_lv);
        // Waits until the shed list has loaded both sheds.
        waitFor(() -> list.getAdapter().getCount() == 2);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a new row view from the adapter just to read the shed name in it, then clicks
            // with position and id both set to i.
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.item_switch_shed_name_tv)).getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // Reached only when no row shows the name.
        throw new AssertionError("no shed " + name);
    }

    @Test
    public void job7_agentChoosesTheShedAfterLogin() {
        LoginActivity login = start(LoginActivity.class, null).get();
        ((CheckBox) login.findViewById(R.id.login_agree_cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_login_PWD_phoneNumber_edit)).setText("13800000006");
        ((EditText) login.findViewById(R.id.login_login_PWDLogin_pwd_edit)).setText("123456");
        // This agent's password login leads to the shed chooser, not to the main screen.
        tap(login, R.id.login_login_button);
        choose_Shed_Activity choose = show(login, choose_Shed_Activity.class);

        pickShed(choose, "碧海公棚");

        assertEquals(MainFunctionActivity.class.getName(), nextScreen(choose));
        assertTrue(choose.isFinishing());
        assertEquals("碧海公棚", SugarConst.getShedName());
        // The chosen shed's id is kept locally and also stored on the member record.
        assertEquals("2", SugarConst.getShedId());
        assertEquals("2", member("13800000006").get("shedId").getAsString());
    }

    @Test
    public void job8_switchShedFromTheMyTab() {
        ActivityController<MainFunctionActivity> home = homeOf("13800000006", "1");
        MainFunctionActivity main = home.get();
        TextView shedName = main.findViewById(R.id.FunctionModuleEntrance_ShelfName_tv);
        // The member starts in 翔云公棚.
        assertEquals("翔云公棚", shedName.getText().toString());
        tap(main, R.id.MainFunction_my_tv);
        main.findViewById(R.id.my_message_switch_shed_rl).performClick();
        // peek leaves the intent queued, so show can still take it, and keeps it for handing back
        // the result.
        Intent switchIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        SwitchShedActivity switchShed = show(main, SwitchShedActivity.class);

        pickShed(switchShed, "碧海公棚");
        waitFor(switchShed::isFinishing);
        // Robolectric does not return activity results by itself, so the switch screen's result
        // code is handed to the main screen here.
        shadowOf(main).receiveResult(switchIntent, shadowOf(switchShed).getResultCode(), null);
        // Runs the home screen's pause and resume; both labels are checked after that.
        home.pause().resume();

        assertEquals("碧海公棚", ((TextView) main.findViewById(R.id.my_message_shed_tv)).getText().toString());
        // The home tab's shed label, read before the switch, now shows the new shed too.
        assertEquals("碧海公棚", shedName.getText().toString());
        assertEquals("2", member("13800000006").get("shedId").getAsString());
    }
}
