package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.main.home.activity.MainFunctionActivity;

/**
 * Launcher: a member with a stored token goes on to the home screen, anyone else to the login screen.
 */
public class WelComeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next = SugarConst.getToken() == null ? LoginActivity.class : MainFunctionActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }
}
