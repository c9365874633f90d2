package com.qualeza.latte.ec.widget;

import android.view.View;

import com.ms.banner.transformer.ABaseTransformer;

/****
 * Shifts pages at non-negative positions left by part of their width.
 */
public class JDTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        final int width = page.getWidth();
        // Pages left of centre stay put. A page at position 1 shifts left by 22.5% of its width;
        // for example, a 400px page moves 90px.
        if(position < 0){
            page.setTranslationX(0);
        }else{
            page.setTranslationX(-width * position*0.225f);
        }
    }
}
