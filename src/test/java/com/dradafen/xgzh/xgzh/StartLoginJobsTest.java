/*
 * Each test drives real activities under Robolectric, sets views or stored values, and then checks
 * which activity was started, what SugarConst holds, or the latest toast. The launcher tests build
 * a fresh WelComeActivity after each change to the stored values, because it reads them during
 * setup.
 */
package com.dradafen.xgzh.xgzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dradafen.xgzh.xgzh.Login_Module.view.LoginActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.WelComeActivity;
import com.dradafen.xgzh.xgzh.Login_Module.view.choose_Shed_Activity;
import com.dradafen.xgzh.xgzh.Login_Module.view.login_PWD_LoginFragment;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPUtils;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the launcher's routing and logging in with phone and password. */
public class StartLoginJobsTest extends AppTest {

    @Test
    public void launcherRoutesByStoredToken() {
        // Built before this test stores a token, so the launcher is expected to open the login
        // screen.
        WelComeActivity first = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        next(first, LoginActivity.class);

        // With a token but no shed id, the launcher must send the user to the shed choice instead
        // of home.
        SugarConst.setToken("stored-token");
        // An agent (role "1", the default) who left the shed choice with Back chooses one first.
        WelComeActivity agent = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        assertEquals(choose_Shed_Activity.class.getName(), shadowOf(agent).getNextStartedActivity().getComponent().getClassName());
        // Once a shed id and name are stored, a new launcher goes straight to the home screen.
        SugarConst.setShedId("1");
        SugarConst.setShedName("翔云公棚");
        WelComeActivity again = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        assertEquals(MainFunctionActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordLoginReachesHomeWithTheRolesTiles() {
        LoginActivity login = loginWith("13800000001", "123456");
        // The login answers asynchronously; peek leaves the started intent queued, so next() can
        // still take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainFunctionActivity home = next(login, MainFunctionActivity.class);
        // The role and shed id checked here are the values the login stored for this phone.
        assertEquals("0", SugarConst.getWhatRole());
        assertEquals("1", SugarConst.getShedId());
        ListAdapter tiles = ((GridView) home.findViewById(R.id.FunctionModuleEntrance_GV)).getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < tiles.getCount(); i++) {
            names.add(tiles.getItem(i));
        }
        // The list's text is the failure message, so a failed check shows which tiles were
        // actually present.
        assertTrue(names.toString(), names.contains("赛事拍卖") && names.contains("发布直播") && names.contains("收鸽登记"));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = loginWith("13800000001", "wrong");
        // A refused login stays on this screen, so the test waits for the toast rather than for a
        // started activity.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // Nothing opened and no token stored, so a wrong password leaves no session behind.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SugarConst.getToken());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
    }

    @Test
    public void loginScreenTurnedBeforeItsPrefillKeepsWorking() {
        // The phone is stored before the screen starts, so the screen has a remembered number to
        // fill in.
        SPUtils.getInstance().put("login_mobile", "13800000001");
        ActivityController<LoginActivity> login = start(LoginActivity.class, null);
        // Turned within the 800 ms before the remembered phone is filled in.
        login.recreate();
        // Advances the main looper by the 800 ms, so the delayed prefill runs after the recreate;
        // the check then reads the fragment's static field.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("13800000001", login_PWD_LoginFragment.phoneEdit.getText().toString());
    }

    private LoginActivity loginWith(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The fields are reached through the fragment's static fields, not through the activity's
        // view tree.
        login_PWD_LoginFragment.phoneEdit.setText(phone);
        login_PWD_LoginFragment.passwordEdit.setText(password);
        ((AppCompatCheckBox) login.findViewById(R.id.login_agree_cb)).setChecked(true);
        // Returns right after the click without waiting, so each caller waits for the result it
        // expects.
        login.findViewById(R.id.login_login_button).performClick();
        return login;
    }
}
