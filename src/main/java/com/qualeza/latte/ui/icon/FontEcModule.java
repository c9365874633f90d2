/*
 * Tells Iconify to draw every EcIcons constant from the iconfont.ttf font, each icon's character
 * being its glyph code.
 */
package com.qualeza.latte.ui.icon;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * 字体图标模块：assets 中的 iconfont.ttf
 */
public class FontEcModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconfont.ttf";
    }

    @Override
    public Icon[] characters() {
        return EcIcons.values();
    }
}
