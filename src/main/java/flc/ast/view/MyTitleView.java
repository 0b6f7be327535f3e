/*
 * Inflates its title bar layout into itself and reads the title and right-button text from XML
 * attributes once, in the constructor. It exposes the right button's click and the back view, so
 * the host screen wires both actions.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import gyjf.jsdoo.dsk.R;

/**
 * Title bar: back icon, the title (attribute myTitle) and, only when the layout gives the word
 * myRightText, the right button ivRight.
 */
public class MyTitleView extends LinearLayout {
    /**
     * No click is set on it here, so the caller that gets it from getBackView decides what back
     * does.
     */
    private final View ivBack;
    private final TextView ivRight;

    public MyTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_title, this);
        ivBack = findViewById(R.id.ivBack);
        ivRight = findViewById(R.id.ivRight);
        // Both strings are read before recycle() releases the TypedArray, because it cannot be
        // read after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        ((TextView) findViewById(R.id.tvTitle)).setText(a.getString(R.styleable.MyTitleView_myTitle));
        String rightText = a.getString(R.styleable.MyTitleView_myRightText);
        a.recycle();
        ivRight.setText(rightText);
        // An absent or empty myRightText hides the button with GONE, so it takes no room in the
        // bar.
        ivRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
    }

    public void setClickIvRightListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public View getBackView() {
        return ivBack;
    }
}
