/*
 * Stand-in for the tag flow layout library (not served here): the members this app calls.
 * Shows one view per item of its TagAdapter. A tap selects that tag (and clears the others), a
 * second tap clears it, then the listener hears of the tap.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = getView(adapter, i);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = !tag.isSelected();
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(false);
                    }
                    tag.setSelected(select);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private <T> View getView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
