package com.qualeza.latte.ui.icon;

import com.joanzapata.iconify.Icon;

/**
 * 图标：key 为 "icon-xxx"，在文字中写作 {icon-xxx}
 */
public enum EcIcons implements Icon {
    /**
     * Up arrow: the list under it is open.
     */
    icon_73a('\u25B2'),
    /**
     * Down arrow: the list under it is closed.
     */
    icon_73b('\u25BC'),
    /**
     * Closed eye: the password is masked.
     */
    icon_7a2('\u25E1'),
    /**
     * Open eye: the password shows as plain text.
     */
    icon_7a3('\u25C9');

    private final char character;

    EcIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
