package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.util.AttributeSet;

import com.joanzapata.iconify.widget.IconTextView;

/**
 * Stand-in for BGABadgeView's BGABadgeIconTextView (library not served here): the code uses it
 * only as a view type, so it is a plain IconTextView.
 */
public class BGABadgeIconTextView extends IconTextView {

    public BGABadgeIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
