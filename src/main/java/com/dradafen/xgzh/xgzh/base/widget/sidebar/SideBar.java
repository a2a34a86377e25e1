/*
 * Draws a vertical column of index letters, by default A to Z plus #, and maps a finger's vertical
 * position to one of them. Touch handling works out the letter index from the touch y and stores
 * it in currentIndex. When the index changes it calls the listener and the optional hint TextView,
 * then invalidates so that onDraw paints that letter in the selected color and bold. Lifting or
 * cancelling clears the selection and restores the normal background. The size of the letter A at
 * the configured text size sets the size wanted when the parent does not fix it.
 */
package com.dradafen.xgzh.xgzh.base.widget.sidebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dradafen.xgzh.xgzh.R;

public class SideBar extends View {

    private OnTouchingLetterChangedListener touchListener;
    //26个字母和#
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    /**
     * -1 means no letter is selected and is restored when the finger lifts, so touching the same
     * letter again reports it again.
     */
    private int currentIndex = -1;

    private Paint paint = new Paint();

    private TextView textView;
    private int textColor;
    private int selectedColor;
    private Drawable normalBackground;
    private Drawable selectedBackground;
    private float textSize;
    /**
     * Bounds of the text A at textSize, measured in initPaint and used by onMeasure.
     */
    private Rect textBounds;

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBar);//声明styleable文件中的属性
        textColor = typedArray.getColor(R.styleable.SideBar_sideBarTextColor, Color.GRAY);
        selectedColor = typedArray.getColor(R.styleable.SideBar_sideBarColorSelected, Color.RED);//初始化属性值。
        normalBackground = typedArray.getDrawable(R.styleable.SideBar_sideBarNormalBackground);
        selectedBackground = typedArray.getDrawable(R.styleable.SideBar_sideBarBackgroundSelected);
        // If the attribute is missing, the size falls back to 13sp converted to pixels for the
        // current display.
        textSize = typedArray.getDimension(R.styleable.SideBar_sideBarTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));

        typedArray.recycle(); //为styleable属性回收内存
        initPaint();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initPaint() {
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        textBounds = new Rect();
        paint.getTextBounds("A", 0, 1, textBounds);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {//重写这个方法
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = currentIndex;
        final OnTouchingLetterChangedListener listener = touchListener;
        //根据触摸位置计算对应字母的序号
        final int selectedIndex = (int) (y / getHeight() * LETTERS.length);

        // The index is truncated. With height 540 and 27 letters, y 130 gives 130/540*27 = 6.5, so
        // 6, which is G. A y just above the top, such as -10, gives -0.5, which truncates to 0, so
        // A. A y at or past the bottom gives 27 and is ignored.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (normalBackground != null) {
                    setBackground(normalBackground);//这个背景是不变的
                } else setBackgroundColor(Color.argb(0, 0, 0, 0));//这句代码的意思是颜色是透明
                // Only ACTION_UP and ACTION_CANCEL clear the selection; every other action goes
                // to the default branch.
                currentIndex = -1;//抬起手指时取消选中
                invalidate();//刷新视图
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);//将textview变为不可见。
                }
                break;
            default:
                // With no selected drawable, the current background is left as it is.
                if (selectedBackground != null) {
                    setBackground(selectedBackground);
                }
                // The listener and hint fire only when the finger reaches a different letter, not
                // on every move event.
                if (oldIndex != selectedIndex) {
                    if (selectedIndex >= 0 && selectedIndex < LETTERS.length) {//序号在字母范围内
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[selectedIndex]);
                        }
                        if (textView != null) {
                            textView.setText(LETTERS[selectedIndex]);
                            textView.setVisibility(VISIBLE);
                        }
                        currentIndex = selectedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event marks the whole gesture as handled by this view; super is
        // never called, so onTouchEvent does not run.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();//这个文字区域的高度是根据整个区域的高度算出来的预留上下的空白区
        int width = getWidth();
        // Integer division: a 540 px area over 27 letters gives 20 per letter, so the baseline of
        // A is at 20 and the baseline of # at 540, both measured from the view's top.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            //只有数组的序号，等于当前点击到的字母的序号的时候才会有颜色的变化。
            if (i == currentIndex) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);//无论是否为字体设置指定的样式，都会合成粗体。
            }
            //获取以像素获得文本所需的宽度。
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;//水平居中
            float yPos = singleHeight * i + singleHeight;//第i个字母的基线位置
            canvas.drawText(LETTERS[i], xPos, yPos, paint);//在指定的位置绘制文本
            // Resetting and re-running initPaint after each letter restores the normal color and
            // clears bold, so only the letter at currentIndex is highlighted.
            paint.reset();//将画笔重置
            initPaint();//重新初始化画笔
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);

        int value_width = MeasureSpec.getSize(widthMeasureSpec);
        int value_height = MeasureSpec.getSize(heightMeasureSpec);

        // For example, if A measures 14 px tall, the wanted height is 14 * 1.5 * 27 = 567, and the
        // wanted width is twice the width of A.
        int height_need = (int) ((textBounds.height() * 1.5f)*LETTERS.length);//每个字母占1.5倍文字高度
        int width_need = textBounds.width()*2;

        //如果是正好的大小，就使用传进来的值
        if (mode_width == MeasureSpec.EXACTLY){
            width_need = value_width;//宽度就是传进来的这个宽度值
        }
        // Only EXACTLY uses the offered size; AT_MOST and UNSPECIFIED both take the computed size
        // as it is, even when it exceeds the offered limit.
        if (mode_height == MeasureSpec.EXACTLY){
            height_need = value_height;
        }
        setMeasuredDimension(width_need, height_need);//设置显示的大小
    }

    public void setLetter(String[] Letter) {//换一个新的数组
        // LETTERS is static, so the new array applies to every SideBar instance; touch mapping,
        // drawing and measuring all use its length.
        LETTERS = Letter;
        invalidate();//刷新视图
        requestLayout();//重新布局
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchListener = listener;
    }

    public void setTextView(TextView textView) { //用于显示当前选中字母的提示TextView
        this.textView = textView;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);    //选中字母变化时回调
    }
}
