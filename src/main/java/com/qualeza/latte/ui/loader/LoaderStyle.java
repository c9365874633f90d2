package com.qualeza.latte.ui.loader;

/**
 * 加载框样式
 */
public enum LoaderStyle {
    /**
     * A round indeterminate progress view, the style that loader(Context) gives.
     */
    CircleProgressIndicator
}
