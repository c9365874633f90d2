/*
 * Builds a PictureSelectorStyle for the selector screens. getWxStyle fills the title bar, main
 * list and bottom bar styles with fixed ARGB colours and the done-button texts, and returns a new
 * style object on each call.
 */
package com.qualeza.latte;

import android.content.Context;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * Looks of the picture selector.
 */
public class PictureSelectorUtils {

    /**
     * ARGB with full alpha. DARK is shared by the title bar, status bar, navigation bar and bottom
     * bar, so all four match.
     */
    private static final int DARK = 0xFF393A3E;
    private static final int GREEN = 0xFF07C160;

    /**
     * The WeChat look: dark bars and grid, white titles, a green "done" button.
     */
    public static PictureSelectorStyle getWxStyle(Context context) {
        PictureSelectorStyle style = new PictureSelectorStyle();
        TitleBarStyle title = new TitleBarStyle();
        title.setTitleBackgroundColor(DARK);
        title.setTitleTextColor(0xFFFFFFFF);
        style.setTitleBarStyle(title);
        SelectMainStyle main = new SelectMainStyle();
        main.setStatusBarColor(DARK);
        main.setNavigationBarColor(DARK);
        main.setMainListBackgroundColor(0xFF111111);
        main.setSelectNormalTextColor(0xFF9B9B9B);
        main.setSelectTextColor(0xFFFFFFFF);
        main.setSelectBackground(0);
        // Both states get the same label, so only the text colour tells them apart: grey 0x9B9B9B
        // in the normal state, white otherwise.
        main.setSelectText("完成");
        main.setSelectNormalText("完成");
        style.setSelectMainStyle(main);
        BottomNavBarStyle bottom = new BottomNavBarStyle();
        bottom.setBottomNarBarBackgroundColor(DARK);
        bottom.setBottomPreviewNormalTextColor(0xFFFFFFFF);
        style.setBottomBarStyle(bottom);
        return style;
    }
}
