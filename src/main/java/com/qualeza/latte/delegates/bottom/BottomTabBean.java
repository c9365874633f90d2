/*
 * Holds the display data for one bottom tab. It takes one of two forms: an icon resource id with a
 * title and two text colours, or selected and unselected icon text with separate icon and text
 * colours plus an animation string. Everything is fixed at construction except the checked flag
 * and the animation string, which have setters. The checked flag starts false.
 */
package com.qualeza.latte.delegates.bottom;

public final class BottomTabBean {

    private int ICON;

    private CharSequence ICON_TEXT_SELECT;

    private CharSequence ICON_TEXT_UNSELECT;

    private CharSequence TITLE;

    private boolean isCheck = false;

    private String animationJson;

    private int textcolorselect;

    private int textColorUnSelect;

    public int getTextcolorselect() {
        return textcolorselect;
    }

    public int getIconColorSelect() {
        return iconColorSelect;
    }

    private int iconColorSelect;

    public int getTextColorUnSelect() {
        return textColorUnSelect;
    }

    public int getIconColorUnSelect() {
        return iconColorUnSelect;
    }

    private int iconColorUnSelect;


    public CharSequence getIconTextSelect() {
        return ICON_TEXT_SELECT;
    }

    public CharSequence getIconTextUnSelect() {
        return ICON_TEXT_UNSELECT;
    }



    /**
     * Icon-resource form. The icon-text fields, both icon colours and animationJson stay at their
     * defaults, null or 0.
     */
    public BottomTabBean(int ICON, CharSequence TITLE,int textcolorselect,int textColorUnSelect) {
        this.ICON = ICON;
        this.TITLE = TITLE;
        this.textcolorselect=textcolorselect;
        this.textColorUnSelect=textColorUnSelect;
    }
    /**
     * Icon-text form, where parameters are assigned by position rather than by name. The 2nd and
     * 4th ints become iconColorSelect and iconColorUnSelect. The 6th and 7th ints become the text
     * colours returned by getTextcolorselect and getTextColorUnSelect. ICON stays 0.
     */
    public BottomTabBean(CharSequence ICON_TEXT_SELECT,int textcolorselect,CharSequence ICON_TEXT_UNSELECT,int textColorUnSelect, CharSequence TITLE,int textcolorUnselect,int textColorunUnSelect,String animationJson) {
        this.ICON_TEXT_SELECT = ICON_TEXT_SELECT;
        this.TITLE = TITLE;
        this.ICON_TEXT_UNSELECT=ICON_TEXT_UNSELECT;
        this.textcolorselect=textcolorUnselect;
        this.textColorUnSelect=textColorunUnSelect;
        this.iconColorSelect=textcolorselect;
        this.iconColorUnSelect=textColorUnSelect;
        this.animationJson=animationJson;
    }

    public int getIcon() {
        return ICON;
    }

    public CharSequence getTitle() {
        return TITLE;
    }
    public String getAnimationJson() {
        return animationJson;
    }
    public void setAnimationJson(String animationJson) {
        this.animationJson = animationJson;
    }
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
