// Stand-in for Office UI Fabric (com.microsoft.officeuifabric.listitem.ListItemView): a plain list row,
// a vertical LinearLayout of title / subtitle / footer TextViews; an empty subtitle or footer is GONE.
package com.microsoft.officeuifabric.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView footerView;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Unlike the library's row, which lays out from its theme and can hold a custom view such
        // as an avatar, this stub has only three text lines, fixed padding of 16 pixels and a 16sp
        // title.
        setPadding(16, 16, 16, 16);
        titleView = line(context);
        titleView.setTextSize(16);
        subtitleView = line(context);
        footerView = line(context);
        show(subtitleView, "");
        show(footerView, "");
    }

    private TextView line(Context context) {
        TextView view = new TextView(context);
        view.setEllipsize(TextUtils.TruncateAt.END);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text == null ? "" : text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title == null ? "" : title);
    }

    public String getSubtitle() {
        return subtitleView.getText().toString();
    }

    public void setSubtitle(CharSequence subtitle) {
        show(subtitleView, subtitle);
    }

    public String getFooter() {
        return footerView.getText().toString();
    }

    public void setFooter(CharSequence footer) {
        show(footerView, footer);
    }

    public void setTitleMaxLines(int lines) {
        titleView.setMaxLines(lines);
    }

    public void setSubtitleMaxLines(int lines) {
        subtitleView.setMaxLines(lines);
    }

    public void setFooterMaxLines(int lines) {
        footerView.setMaxLines(lines);
    }
}
