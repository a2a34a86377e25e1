/*
 * Shows three pages of live rooms (not started, live, over) in a ViewPager with three tab buttons,
 * and keeps one shared search filter that is handed to all three pages whenever it changes. The
 * filter is replaced by a fresh empty one after a room is created (request 200 returning
 * RESULT_OK) or a LiveRoomEvent arrives. It is replaced by the returned parcelable when the search
 * screen comes back with result 101 for request 100. Tab highlighting follows both swipes, through
 * the page-change listener, and tab clicks. EventBus registration in onCreate is paired with
 * unregistration in onDestroy, so events only arrive between the two.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.CreateLiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_NoStart_Module.LiveVideo_Management_NoStart_Fragment;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_live_Module.LiveVideo_Management_live_Fragment;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.LiveVideo_Management_over_Module.LiveVideo_Management_over_Fragment;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LiveVideo_Management_Search_result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Search_Module.LiveVideo_Management_Search_Activity;
import com.dradafen.xgzh.xgzh.Public_Adapter.Fragment_Adapter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.LiveRoomEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveVideo_Management_Activity extends AppCompatActivity {

    /**
     * Kept distinct from the literal 100 used for the search screen, so onActivityResult can tell
     * the two returns apart.
     */
    private static final int REQUEST_CREATE_LIVE_ROOM=200;

    @BindView(R.id.LiveVideo_Management_returen_iv)
    ImageView LiveVideoManagementReturenIv;
    @BindView(R.id.LiveVideo_Management_search_iv)
    ImageView LiveVideoManagementSearchIv;
    @BindView(R.id.LiveVideo_Management_add_iv)
    ImageView LiveVideoManagementAddIv;
    @BindView(R.id.LiveVideo_Management_NoStart_RTV)
    SuperTextView LiveVideoManagementNoStartRTV;
    @BindView(R.id.LiveVideo_Management_live_RTV)
    SuperTextView LiveVideoManagementLiveRTV;
    @BindView(R.id.LiveVideo_Management_over_RTV)
    SuperTextView LiveVideoManagementOverRTV;
    @BindView(R.id.LiveVideo_Management_ViewPager)
    ViewPager LiveVideoManagementViewPager;


    /**
     * Pages in tab order: index 0 not started, 1 live, 2 over; these indices are the positions
     * used by selectTab and setCurrentItem.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    private LiveVideo_Management_NoStart_Fragment noStartFragment;
    private LiveVideo_Management_live_Fragment liveFragment;
    private LiveVideo_Management_over_Fragment overFragment;

    /**
     * Shared filter, starting empty; sent to the search screen when it opens and to every page on
     * each reload.
     */
    private LiveVideo_Management_Search_result searchResult=new LiveVideo_Management_Search_result();

    @BindView(R.id.temp)
    TextView temp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled creation (any code other than RESULT_OK) leaves the current filter and lists
        // untouched.
        if (requestCode==REQUEST_CREATE_LIVE_ROOM&&resultCode==RESULT_OK){
            //新建直播间，重新加载所有列表
            searchResult=new LiveVideo_Management_Search_result();
            noStartFragment.searchAndReload(searchResult);
            liveFragment.searchAndReload(searchResult);
            // The over page is reloaded through reloadWithSearch rather than searchAndReload; all
            // three pages get the same filter object.
            overFragment.reloadWithSearch(searchResult);
        }
        // 100 is the request code used when launching search below, and 101 is the result code the
        // search screen is expected to return.
        if (requestCode==100&&resultCode==101){
            //搜索完成，从LiveVideo_Management_Search_Activity回来
            searchResult = data.getParcelableExtra("Search_result");
            noStartFragment.searchAndReload(searchResult);
            liveFragment.searchAndReload(searchResult);
            overFragment.reloadWithSearch(searchResult);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video__management);
        // Binding must come before initViewPager, which dereferences the bound ViewPager field.
        ButterKnife.bind(this);

        // Needed for onEditLiveRoomComplete to receive LiveRoomEvent posts.
        EventBus.getDefault().register(this);

        //初始化视图分页
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and go on calling
        // its handler.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it, so the page
     * reloads start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditLiveRoomComplete(LiveRoomEvent liveRoomEvent){
        //编辑直播间完成，刷新列表
        searchResult=new LiveVideo_Management_Search_result();
        noStartFragment.searchAndReload(searchResult);
        liveFragment.searchAndReload(searchResult);
        overFragment.reloadWithSearch(searchResult);
    }

    //初始化视图分页
    private void initViewPager() {

        // The event and result handlers call these fields directly, so they must be assigned here
        // before any reload can happen.
        // After recreation the fragment manager has already restored the pages, so those
        // instances are reused and new ones are made only when none exist.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        // The null check covers a fragment manager that returns no list; in that case all three
        // pages are created below.
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof LiveVideo_Management_NoStart_Fragment) {
                    noStartFragment = (LiveVideo_Management_NoStart_Fragment) f;
                } else if (f instanceof LiveVideo_Management_live_Fragment) {
                    liveFragment = (LiveVideo_Management_live_Fragment) f;
                } else if (f instanceof LiveVideo_Management_over_Fragment) {
                    overFragment = (LiveVideo_Management_over_Fragment) f;
                }
            }
        }
        // On a first start none were restored, so all three are created here.
        if (noStartFragment == null) {
            noStartFragment = new LiveVideo_Management_NoStart_Fragment();
        }
        if (liveFragment == null) {
            liveFragment = new LiveVideo_Management_live_Fragment();
        }
        if (overFragment == null) {
            overFragment = new LiveVideo_Management_over_Fragment();
        }

        // The order of these adds fixes the page positions that the tab indices rely on.
        mFragments.add(noStartFragment);
        mFragments.add(liveFragment);
        mFragments.add(overFragment);

        LiveVideoManagementViewPager.setAdapter(new Fragment_Adapter(getSupportFragmentManager(), mFragments));
        // With only three pages, a limit of 3 keeps every page attached, so a reload also reaches
        // the pages not on screen.
        LiveVideoManagementViewPager.setOffscreenPageLimit(3);


        LiveVideoManagementViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping keeps the tab highlight in step; a tab click that changes the page runs
                // selectTab here a second time with the same position, which has no further
                // effect.
                selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets all three tabs to gray text on a light fill, then paints only the chosen one white on
     * red; a position outside 0 to 2 leaves every tab plain. It is not called during setup, so the
     * layout decides the first look.
     */
    private void selectTab(int position) {

        LiveVideoManagementNoStartRTV.setTextColor(getResources().getColor(R.color.gray_404040));
        LiveVideoManagementNoStartRTV.setSolid(getResources().getColor(R.color.white_F1F1F1));

        LiveVideoManagementLiveRTV.setTextColor(getResources().getColor(R.color.gray_404040));
        LiveVideoManagementLiveRTV.setSolid(getResources().getColor(R.color.white_F1F1F1));

        LiveVideoManagementOverRTV.setTextColor(getResources().getColor(R.color.gray_404040));
        LiveVideoManagementOverRTV.setSolid(getResources().getColor(R.color.white_F1F1F1));


        if (position == 0) {

            LiveVideoManagementNoStartRTV.setTextColor(getResources().getColor(R.color.white_ffffff));
            LiveVideoManagementNoStartRTV.setSolid(getResources().getColor(R.color.red_FF0C0A));

        } else if (1 == position) {

            LiveVideoManagementLiveRTV.setTextColor(getResources().getColor(R.color.white_ffffff));
            LiveVideoManagementLiveRTV.setSolid(getResources().getColor(R.color.red_FF0C0A));

        } else if (2 == position) {

            LiveVideoManagementOverRTV.setTextColor(getResources().getColor(R.color.white_ffffff));
            LiveVideoManagementOverRTV.setSolid(getResources().getColor(R.color.red_FF0C0A));
        }
    }

    @OnClick({R.id.LiveVideo_Management_NoStart_RTV, R.id.LiveVideo_Management_live_RTV,
              R.id.LiveVideo_Management_returen_iv,R.id.LiveVideo_Management_search_iv,
              R.id.LiveVideo_Management_over_RTV,R.id.LiveVideo_Management_add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.LiveVideo_Management_NoStart_RTV:
                // The highlight is set directly, because setCurrentItem on the page already shown
                // triggers no onPageSelected.
                selectTab(0);
                LiveVideoManagementViewPager.setCurrentItem(0);
                break;
            case R.id.LiveVideo_Management_live_RTV:
                selectTab(1);
                LiveVideoManagementViewPager.setCurrentItem(1);
                break;
            case R.id.LiveVideo_Management_over_RTV:
                selectTab(2);
                LiveVideoManagementViewPager.setCurrentItem(2);
                break;
            case R.id.LiveVideo_Management_returen_iv:
                finish();
                break;
            case R.id.LiveVideo_Management_search_iv:
                // The current filter goes along so the search screen opens with it; the reply
                // arrives in the request-100 branch.
                Intent intent_ = new Intent(LiveVideo_Management_Activity.this, LiveVideo_Management_Search_Activity.class);
                intent_.putExtra("Search_result", searchResult);
                startActivityForResult(intent_, 100);
                break;
            case R.id.LiveVideo_Management_add_iv:
                Intent intent=new Intent(this, CreateLiveRoomActivity.class);
                // Only a RESULT_OK return for this code resets the filter and reloads the lists.
                startActivityForResult(intent,REQUEST_CREATE_LIVE_ROOM);
                break;
        }
    }

}
