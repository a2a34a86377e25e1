package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

/**
 * Launcher: a member with a stored token goes on to the home screen (an agent, role "1", with no shed
 * stored chooses one first, as after logging in), anyone else to the login screen.
 */
public class WelComeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = SugarConst.getToken() == null ? LoginActivity.class
                : "1".equals(SugarConst.getWhatRole()) && (SugarConst.getShedId() == null || SugarConst.getShedName() == null)
                ? choose_Shed_Activity.class : MainFunctionActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
