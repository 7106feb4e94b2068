/*
 * Text view that gives each character its own foreground colour span, cycling through the given
 * list, and can drop the spans again by setting plain text.
 */
package com.prirovik.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A TextView whose characters take the given colours in turn.
 */
public class ColorsTextView extends AppCompatTextView {

    public ColorsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColoredText(CharSequence text, List<Integer> colors) {
        SpannableString spannable = new SpannableString(text);
        // Character i takes colour i mod the list size, so with three colours the fourth character
        // gets the first colour again; an empty list leaves the text uncoloured.
        for (int i = 0; i < text.length() && !colors.isEmpty(); i++) {
            spannable.setSpan(new ForegroundColorSpan(colors.get(i % colors.size())), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }

    public void clearColors() {
        setText(getText().toString());
    }
}
