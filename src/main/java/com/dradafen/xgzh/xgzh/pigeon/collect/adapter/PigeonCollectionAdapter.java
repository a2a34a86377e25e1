/*
 * Binds each pigeon attribute record to a list row whose body is a two-page NoScrollViewPager: the
 * left page edits the foot ring and feather colour, the right page shows gender, eye type and a
 * photo. Each bind inflates both pages fresh, hands them to a new MyPageAdapter through the
 * itemViews field, and reopens the page stored in the record. Edits and clicks are forwarded with
 * the row position to the pigeonInformationOperationLisenter rather than applied here. Feather and
 * eye choices come from option pickers filled from SugarConst lists.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.CommonAdapter;
import com.dradafen.xgzh.xgzh.base.common.adapter.listview.ViewHolderHelper;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.common.custom.NoScrollViewPager;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonAttributesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信鸽收藏 信鸽资料项
 */

public class PigeonCollectionAdapter extends CommonAdapter<PigeonAttributesBean> implements ViewPager.OnPageChangeListener {


    /**
     * Replaced by a new two-page list on every bindItem call. Each MyPageAdapter keeps the list
     * that was current when it was created.
     */
    private ArrayList<View> itemViews;
    /**
     * The click and focus listeners call this directly, so it must be set before rows can be
     * touched; the two picker methods return early while it is null.
     */
    pigeonInformationOperationLisenter operationListener;

    public PigeonCollectionAdapter(Context context, int layoutId, List<PigeonAttributesBean> datas) {
        super(context, layoutId, datas);

    }

    public void setOperationListener(pigeonInformationOperationLisenter operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    public void bindItem(ViewHolderHelper viewHolder, final PigeonAttributesBean item, final int position) {
        // The row number is one-based: position 0 displays "1".
        viewHolder.setText(R.id.pigeoncollection_item_num_STV, (position + 1) + "");
        final NoScrollViewPager viewPager = (NoScrollViewPager) viewHolder.getView(R.id.pigeoncollection_item_VP);
        // Must be assigned before MyPageAdapter is created below, because the page adapter reads
        // this field when it is constructed.
        itemViews = new ArrayList<>();
        View view0 = LayoutInflater.from(mContext).inflate(R.layout.pigeoncollection_item_leftside, null);
        final EditText footRingEdit = (EditText) view0.findViewById(R.id.pigeoncollection_item_footRing_ET);
        String footRing = item.getFootRing();
        footRingEdit.setText((!TextUtils.isEmpty(footRing)) ? footRing : "");
        // The focus flag is not checked, so this fires on both gaining and losing focus and passes
        // the trimmed text each time; the record itself is not updated here.
        footRingEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String content = footRingEdit.getText().toString().trim();
                operationListener.onFootRingChanged(position, content, footRingEdit);
            }
        });
        final SuperTextView featherView = (SuperTextView) view0.findViewById(R.id.pigeoncollection_item_featherColor_SP);
        // Codes act as one-based indexes into SugarConst.list: code 3 displays list.get(2). A
        // stored 0 shows the first entry and is rewritten to 1, so later binds take the else
        // branch and still show that same entry.
        if (item.getFeatherColorCode() == 0) {
            //编码为0时直接展示第一项
            String s = SugarConst.list.get(item.getFeatherColorCode());
            featherView.setText(s);
            //清空持久化数据的0
            item.setFeatherColorCode(item.getFeatherColorCode() + 1);
        } else {
            featherView.setText(SugarConst.list.get(item.getFeatherColorCode() - 1));
        }
        featherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFeatherColorPicker(featherView, position);
            }
        });
        View rightOne0 = view0.findViewById(R.id.pigeoncollection_item_swipeLeft_iv);
        rightOne0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen side is stored on the record so that, when the row is rebound with
                // fresh pages, setCurrentItem below reopens the same side.
                viewPager.setCurrentItem(1);
                item.setItemPosition(1);
            }
        });
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.pigeoncollection_item_rightside, null);
        View letfOne1 = view1.findViewById(R.id.pigeoncollection_item_swipeRight_iv);
        letfOne1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                item.setItemPosition(0);
            }
        });
        ImageView concompleteMsg1 = (ImageView) view1.findViewById(R.id.pigeoncollection_item_gender_iv);
        // An empty gender is shown as female and saved as "1"; after that only "2" shows the male
        // image, and any other value shows female.
        if (TextUtils.isEmpty(item.getGender())) {
            //默认性别为雌
            concompleteMsg1.setImageResource(R.drawable.pigeon_bg_female);
            item.setGender("1");
        } else {
            concompleteMsg1.setImageResource("2".equals(item.getGender()) ? R.drawable.pigeon_bg_male : R.drawable.pigeon_bg_female);
        }
        concompleteMsg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationListener.onGenderClick(position, item.getGender());
            }
        });
        final SuperTextView eyeView = (SuperTextView) view1.findViewById(R.id.pigeoncollection_item_trachoma_SP);
        // Same one-based scheme as the feather code, applied to SugarConst.stringList: code 2
        // shows stringList.get(1), and a stored 0 becomes 1.
        if (item.getEyeCode() == 0) {
            String s0 = SugarConst.stringList.get(item.getEyeCode());
            eyeView.setText(s0);
            //清空持久化数据的0
            item.setEyeCode(item.getEyeCode() + 1);
        } else {
            eyeView.setText(SugarConst.stringList.get(item.getEyeCode() - 1));
        }
        eyeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEyeColorPicker(eyeView, item, position);
            }
        });
        ImageView pigeon1 =
                (ImageView) view1.findViewById(R.id.pigeoncollection_item_Photo_iv);
        TextView pigeon2 =
                (SuperTextView) view1.findViewById(R.id.pigeoncollection_item_pigeonPhoto_STV);
        // With an image URL the rounded thumbnail replaces the add-photo text; without one only
        // the add-photo text is visible. The visible view decides the action: add photo or open
        // photo.
        if (!TextUtils.isEmpty(item.getPigeonImageUrl())) {
            GlideUtils.loadUrlThumbnailRounded(item.getPigeonImageUrl(), 4, 0.1f, mContext, pigeon1);
            pigeon2.setVisibility(View.GONE);
            pigeon1.setVisibility(View.VISIBLE);
        } else {
            pigeon2.setVisibility(View.VISIBLE);
            pigeon1.setVisibility(View.GONE);
        }
        pigeon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationListener.onAddPhoto(position);
            }
        });
        pigeon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operationListener.onPhotoClick(position);
            }
        });
        itemViews.add(view0);
        itemViews.add(view1);

        // Built only after both pages are in itemViews, since it takes that list at construction.
        PigeonCollectionAdapter.MyPageAdapter pagerAdapter = new PigeonCollectionAdapter.MyPageAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // Restores the side saved in the record by the arrow clicks.
        viewPager.setCurrentItem(item.getItemPosition());
        viewHolder.setOnClickListener(R.id.pigeoncollection_item_delete_IV, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the foot ring field holds focus, clearing it fires the focus listener first,
                // so onFootRingChanged reaches the listener before onDelete.
                footRingEdit.clearFocus();
                operationListener.onDelete(position);
            }
        });
    }

    /**
     * Opens a wheel picker over SugarConst.list, preselected at the current text, and reports the
     * choice as a new bean carrying only the feather colour name and its zero-based picker index.
     * It does nothing if the view is null, the list is empty or no listener is set.
     */
    private void showFeatherColorPicker(TextView textView, final int position) {
        if (textView == null || !CollectionUtil.isNotEmpty(SugarConst.list) || operationListener == null) {
            return;
        }

        // Finds the entry matching the shown text; if none matches, the picker starts at index 0.
        // Example: text equal to list.get(4) gives index 4.
        int index = 0;
        for (int i = 0; i < SugarConst.list.size(); i++) {
            if (TextUtils.equals(SugarConst.list.get(i), textView.getText().toString())) {
                index = i;
                break;
            }
        }

        // option1 is the selected row of the single-level picker; the text view is updated before
        // the listener receives the bean.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                textView.setText(SugarConst.list.get(option1));
                PigeonAttributesBean recodeBean = new PigeonAttributesBean();
                recodeBean.setFeatherColor(SugarConst.list.get(option1));
                recodeBean.setFeatherColorCode(option1);
                operationListener.onFeatherChanged(position, recodeBean);
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();

        pvOptions.setSelectOptions(index);
        pvOptions.setPicker(SugarConst.list);
        pvOptions.show();
    }

    /**
     * Eye counterpart of showFeatherColorPicker, working on SugarConst.stringList with the same
     * guards, preselection and zero-based index in the reported bean.
     */
    private void showEyeColorPicker(TextView textView, final PigeonAttributesBean item, final int position) {
        if (textView == null || !CollectionUtil.isNotEmpty(SugarConst.stringList) || operationListener == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < SugarConst.stringList.size(); i++) {
            if (TextUtils.equals(SugarConst.stringList.get(i), textView.getText().toString())) {
                index = i;
                break;
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                textView.setText(SugarConst.stringList.get(option1));
                PigeonAttributesBean recodeBean = new PigeonAttributesBean();
                recodeBean.setEye(SugarConst.stringList.get(option1));
                recodeBean.setEyeCode(option1);
                operationListener.onEyeChanged(position, recodeBean);
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        //设置默认选中项
        pvOptions.setSelectOptions(index);
        pvOptions.setPicker(SugarConst.stringList);
        pvOptions.show();
    }

    /**
     * Page state is recorded by the arrow click listeners in bindItem, not by these callbacks.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pages of one row from the list captured at construction, so getCount is 2 for
     * lists built by bindItem.
     */
    class MyPageAdapter extends PagerAdapter {
        private final ArrayList<View> itemViews = PigeonCollectionAdapter.this.itemViews;

        @Override
        public int getCount() {
            return itemViews.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(itemViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // A view can have only one parent, and adding one that is still attached throws;
            // detaching first covers a page that is still held by a container when it is
            // instantiated again.
            ViewGroup parent = (ViewGroup) itemViews.get(position).getParent();
            if (parent != null) {
                parent.removeView(itemViews.get(position));
            }
            ((ViewPager) container).addView(itemViews.get(position));
            return itemViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are keyed by the view itself, since instantiateItem returns the view as its
            // key object.
            return arg0 == arg1;
        }
    }

    /**
     * Row actions passed up with the row position; the beans given to onFeatherChanged and
     * onEyeChanged hold only the chosen name and code, and onFootRingChanged also passes the
     * EditText itself.
     */
    public interface pigeonInformationOperationLisenter {
        void onDelete(int position);

        void onAddPhoto(int position);

        void onPhotoClick(int position);

        void onGenderClick(int position, String item);

        void onFeatherChanged(int position, PigeonAttributesBean bean);

        void onEyeChanged(int position, PigeonAttributesBean bean);

        void onFootRingChanged(int position, String item, EditText editText);
    }
}
