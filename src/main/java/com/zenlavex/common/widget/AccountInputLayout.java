/*
 * Builds a single-row input field in code: an icon view followed by an EditText that fills the
 * remaining width, inside a padded horizontal layout. The EditText receives the same XML
 * attributes as the layout, so standard EditText attributes written on this layout also reach it.
 * The layout's own styleable supplies the icon text, hint and IME options. A focus listener on the
 * EditText swaps the layout's background between a normal and a focused drawable, so the whole row
 * shows the focus state. Callers reach the children through the getters to read input or react to
 * icon taps.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class AccountInputLayout extends LinearLayout {
    private IconTextView itvIcon;
    private EditText etInput;

    public AccountInputLayout(Context context) {
        this(context, null);
    }

    public AccountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.bg_input_normal);

        int paddingTopButtom = getResources().getDimensionPixelSize(R.dimen.interval_small);
        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.interval_smaller);
        setPadding(paddingLeftRight, paddingTopButtom,
                paddingLeftRight, paddingTopButtom);

        itvIcon = new IconTextView(context);
        itvIcon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        itvIcon.setTextColor(getResources().getColor(R.color.gray_666));
        itvIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_large));
        addView(itvIcon);

        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.interval_tiny);

        // Passing the layout's attrs here lets attributes such as input type or max length,
        // declared on the layout tag, configure the EditText as well.
        etInput = new EditText(context, attrs);
        etInput.setLayoutParams(editParams);
        etInput.setBackgroundColor(Color.TRANSPARENT);
        etInput.setSingleLine(true);
        etInput.setHintTextColor(Color.argb(255, 153, 153, 153));
        etInput.setTextColor(Color.argb(255, 51, 51, 51));
        etInput.setTextColor(Color.BLACK);
        etInput.setPadding(paddingLeftRight, paddingTopButtom,
                paddingLeftRight, paddingTopButtom);
        // The listener is attached before focus is requested, so focus gained here already
        // switches the row to the focused background.
        etInput.setOnFocusChangeListener(focusListener);
        etInput.requestFocus();
        addView(etInput);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountInputLayout);
        if (typedArray != null) {
            // Icon text, hint and IME options; the IME options default to IME_NULL when absent.
            itvIcon.setText(typedArray.getString(R.styleable.AccountInputLayout_iconAsset));

            etInput.setHint(typedArray.getString(R.styleable.AccountInputLayout_inputEtHint));
            etInput.setHintTextColor(Color.parseColor("#bdbdbd"));
            etInput.setImeOptions(typedArray.getInt(R.styleable.AccountInputLayout_inputEtImeOptions, EditorInfo.IME_NULL));

            typedArray.recycle();
        }
    }

    /**
     * Field initializers run after the superclass constructor and before initView, so this
     * listener already exists when it is attached to the EditText.
     */
    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setBackgroundResource(hasFocus ? R.drawable.bg_input_focus : R.drawable.bg_input_normal);
        }
    };

    public EditText getEditText() {
        return etInput;
    }

    public IconTextView getIconLeft() {
        return itvIcon;
    }

    /**
     * Clicks on the icon go straight to the given listener; the icon has no click handling of its
     * own.
     */
    public void setOnClickIconLeftListener(OnClickListener listener) {
        itvIcon.setOnClickListener(listener);
    }
}
