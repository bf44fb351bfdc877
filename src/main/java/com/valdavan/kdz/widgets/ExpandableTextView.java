/*
 * Switches on each click between a 3-line ellipsized view and the full text. expanded is the only
 * state; collapse() resets it, and setText collapses the view again when needed.
 */
package com.valdavan.kdz.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 长文本先显示前几行（末尾省略），点一下展开全文，再点收起
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself as its own click listener, so another setOnClickListener call
        // replaces the toggle.
        setOnClickListener(this);
        collapse();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor can call setText before this class's constructor body runs;
        // expanded is still false then, so collapse is not run from there.
        super.setText(text, type);
        // 列表复用时新内容从收起开始
        if (expanded) {
            collapse();
        }
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expanded = true;
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    private void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
