/*
 * Extends the support Toolbar with four child views it adds itself: a centred single-line title, a
 * text button and a hidden image button at the end, and a describe text beside the navigation
 * icon. Every constructor creates these in the same order, using a default black text colour.
 * Constructors that receive an AttributeSet then read the custom attributes to set the title,
 * button text, colour and navigation icon. Callers reach the children through the getters to
 * change text, visibility or listeners.
 */
package com.obtario.school.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obtario.school.R;

public class CustomToolbar extends Toolbar {

    private TextView mNavDescribe;
    private TextView mCustomTitle;
    private Button mCustomButton;
    private ImageButton mImageButton;
    /**
     * Text colour shared by the title, button and describe text. Each child copies it when
     * created, so a later change must be pushed to each view, as initStyle does.
     */
    private int mCustomColor;

    public CustomToolbar(Context context) {
        super(context);
        // Only this constructor skips initStyle, so the toolbar then has no title, button text or
        // navigation icon until they are set in code.
        mCustomColor = Color.parseColor("#000000");
        initTitle(context);
        initImageButton(context);
        initButton(context);
        initDescribe(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCustomColor = Color.parseColor("#000000");
        initTitle(context);
        initImageButton(context);
        initButton(context);
        initDescribe(context);
        // initStyle must run after the init methods because it writes into the views they create.
        initStyle(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCustomColor = Color.parseColor("#000000");
        initTitle(context);
        initImageButton(context);
        initButton(context);
        initDescribe(context);
        initStyle(context, attrs);
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        // Also wiring the describe text means a tap on it acts like a tap on the navigation icon.
        mNavDescribe.setOnClickListener(listener);
        super.setNavigationOnClickListener(listener);
    }

    private void initDescribe(Context context) {
        mNavDescribe = new TextView(context);
        mNavDescribe.setTextColor(mCustomColor);
        mNavDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.START| Gravity.CENTER_VERTICAL;
        addView(mNavDescribe, params);
        final float scale = getResources().getDisplayMetrics().density;
        // Shifts the text 12 dp to the left. For example, at density 3 the value is -36 + 0.5 =
        // -35.5, which the int cast truncates toward zero to -35 px.
        int offset = (int) (scale * -12 + 0.5f);
        mNavDescribe.setTranslationX(offset);
    }

    private void initTitle(Context context) {
        mCustomTitle = new TextView(context);
        mCustomTitle.setTextColor(mCustomColor);
        mCustomTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCustomTitle.setSingleLine();
        mCustomTitle.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // These margins are raw pixels, not dp, so the space kept beside the title changes with
        // screen density.
        params.rightMargin = 80;
        params.leftMargin = 100;
        addView(mCustomTitle, params);
    }

    private void initImageButton(Context context) {
        mImageButton = new ImageButton(context);
        // A null background removes the default button frame, so only the icon shows.
        mImageButton.setBackground(null);
        // Hidden until a caller shows it through getCustomImageButton.
        mImageButton.setVisibility(View.GONE);
        LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        params.gravity=Gravity.END;
        addView(mImageButton,params);
    }


    private void initButton(Context context) {
        mCustomButton = new Button(context);
        mCustomButton.setTextColor(mCustomColor);
        mCustomButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mCustomButton.setAllCaps(false);
        mCustomButton.setBackground(null);
        mCustomButton.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity=Gravity.END;
        addView(mCustomButton,params);
    }

    // Attribute indices: 0 text color, 1 title, 2 button text, 3 navigation icon
    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0);
        mCustomTitle.setText(typedArray.getString(1));
        mCustomButton.setText(typedArray.getString(2));
        // Keeps the current black when the attribute is unset. The views already exist at this
        // point, so the colour is applied to each one below.
        mCustomColor=typedArray.getColor(0, mCustomColor);
        mCustomTitle.setTextColor(mCustomColor);
        mCustomButton.setTextColor(mCustomColor);
        mNavDescribe.setTextColor(mCustomColor);
        // A missing attribute yields null, which leaves the toolbar with no navigation icon.
        setNavigationIcon(typedArray.getDrawable(3));
        // Recycling hands the TypedArray back, so it must not be read after this.
        typedArray.recycle();
    }



    public TextView getCustomTitle(){
        return mCustomTitle;
    }
    public void setCustomTitle(String title){mCustomTitle.setText(title);}
    public TextView getCustomDescribe(){
        return mNavDescribe;
    }
    public Button getCustomButton(){
        return mCustomButton;
    }
    public ImageButton getCustomImageButton(){
        return  mImageButton;
    }


}
