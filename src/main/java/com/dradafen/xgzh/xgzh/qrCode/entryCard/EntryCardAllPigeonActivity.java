/*
 * Lists the pigeon entries passed in by EntryCardActivity. onCreate binds the views and makes the
 * toolbar's navigation button close the screen. It then reads the parcelable list under
 * "letterPigeonList" and hands it to a Qr_Code_AllPigeons_Adapter set on the ListView.
 */
package com.dradafen.xgzh.xgzh.qrCode.entryCard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.qrCode.adapter.Qr_Code_AllPigeons_Adapter;
import com.dradafen.xgzh.xgzh.qrCode.entryCard.bean.entryCard_Scanning_Result;

import java.util.List;

/**
 * 扫描二维码的结果（参赛卡）
 */
public class EntryCardAllPigeonActivity extends AppCompatActivity {
    @BindView(R.id.Match_All_Pigeons_Toolbar)
    Toolbar allPigeonsToolbar;
    @BindView(R.id.match_all_pigeon_lv)
    ListView matchAllPigeonLv;

    /**
     * Filled from the intent; EntryCardActivity checks that the list is non-empty before sending
     * it.
     */
    private List<entryCard_Scanning_Result.MapBean.ListBean> pigeons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m__m__match_card__all_pigeon);
        ButterKnife.bind(this);

        setSupportActionBar(allPigeonsToolbar);
        allPigeonsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The key must match the one EntryCardActivity writes. Without that extra this returns
        // null, and the adapter is then given null.
        pigeons = getIntent().getParcelableArrayListExtra("letterPigeonList");

        // Runs after ButterKnife.bind and after pigeons is read, because it needs both the
        // ListView and the list.
        setupPigeonList();
    }

    private void setupPigeonList() {
        Qr_Code_AllPigeons_Adapter pigeonsAdapter = new Qr_Code_AllPigeons_Adapter(this, pigeons);
        matchAllPigeonLv.setAdapter(pigeonsAdapter);
    }
}
