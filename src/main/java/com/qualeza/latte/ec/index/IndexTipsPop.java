/*
 * Shows a detail popup for one home-page entry: a rounded image, a title, a subtitle, an optional
 * tag, and a list of rows taken from the entry's LIST field. The rows are bound by
 * PopIndexTipsAdapter, which maps item type 1 to a plain title row and type 2 to a content row
 * whose text is parsed as HTML. The close button dismisses the popup.
 */
package com.qualeza.latte.ec.index;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.cloud.bean.ViewConfig;
import com.qualeza.latte.ec.config.BaseHeightPopWindow;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.ImageOptionUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class IndexTipsPop extends BaseHeightPopWindow {
    private Context context;
    /**
     * Source of every value shown. The constructor stores it before initView runs, because
     * initView reads from it.
     */
    private MultipleItemEntity itemEntity;
    private PopIndexTipsAdapter adapter;

    public IndexTipsPop(Context context, MultipleItemEntity itemEntity) {
        super(context);
        this.context = context;
        this.itemEntity = itemEntity;
        // Sets the content before initView so that its findViewById calls find the inflated views.
        setContentView(createPopupById(R.layout.pop_index_tips_layout));
        initView();
    }

    private void initView() {
        AppCompatImageView img = findViewById(R.id.pop_index_img);
        TextBoldView tvDesc = findViewById(R.id.pop_index_desc);
        AppCompatTextView tvOther = findViewById(R.id.pop_index_proper);
        TagTextView tagTextView = findViewById(R.id.pop_index_tag);
        String imgUrl = itemEntity.getField(CommonOb.MultipleFields.IMAGE_URL);
        // Corners are rounded by 4pt converted to pixels, so the radius scales with the screen the
        // same way the layout does.
        GlideApp.with(context).load(imgUrl).apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(context, 4))).into(img);
        String txtTitle = itemEntity.getField(CommonOb.CommonFields.TITLE);
        String txtSubtitle = itemEntity.getField(CommonOb.CommonFields.SUBTITLE);
        // When the title or subtitle is empty, the view keeps whatever text the layout gives it.
        if (EmptyUtils.isNotEmpty(txtTitle)) {
            tvDesc.setText(txtTitle);
        }
        if (EmptyUtils.isNotEmpty(txtSubtitle)) {
            tvOther.setText(txtSubtitle);
        }
        String txtTag = itemEntity.getField(CommonOb.CommonFields.TEXT);
        // The tag view is filled only when the entry carries TEXT; otherwise it is left as
        // inflated.
        if (EmptyUtils.isNotEmpty(txtTag))
            ViewConfig.addTagFlowBeforeInMore(itemEntity, txtTag, tagTextView);
        RecyclerView recyclerView = findViewById(R.id.pop_index_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This list becomes the adapter's data directly, and each element's item type picks its
        // row layout.
        List<MultipleItemEntity> list = itemEntity.getField(CommonOb.CommonFields.LIST);
        adapter = new PopIndexTipsAdapter(list);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.pop_index_close).setOnClickListener(v -> {
            // The isShowing check makes a second tap during dismissal do nothing.
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Multi-type adapter: each item type must be registered with a layout before rows are bound.
     */
    public class PopIndexTipsAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, BaseViewHolder> {
        public PopIndexTipsAdapter(List<MultipleItemEntity> dataList) {
            super(dataList);
            init();
        }

        private void init() {
            // Type 1 is a section title and type 2 a body line; these numbers must match the types
            // set on the list items.
            addItemType(1, R.layout.item_index_title);
            addItemType(2, R.layout.item_index_content);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultipleItemEntity item) {
            // Items of any other type match no case and are bound with nothing.
            switch (item.getItemType()) {
                case 1://标题
                    showInTitle(holder, item);
                    break;
                case 2://内容
                    showInContent(holder, item);
                    break;
            }
        }

        private void showInContent(BaseViewHolder holder, MultipleItemEntity item) {
            // A null or empty item leaves the recycled row showing its previous text.
            if (EmptyUtils.isEmpty(item))
                return;
            AppCompatTextView tvTitle = holder.getView(R.id.pop_index_adapter_content);
            String txtTitle = item.getField(CommonOb.CommonFields.TITLE);
            // The title is rendered as HTML, so tags such as bold or line breaks in the server
            // text take effect.
            if (EmptyUtils.isNotEmpty(txtTitle))
                tvTitle.setText(Html.fromHtml(txtTitle));
        }

        private void showInTitle(BaseViewHolder holder, MultipleItemEntity item) {
            if (EmptyUtils.isEmpty(item))
                return;
            AppCompatTextView tvTitle = holder.getView(R.id.pop_index_adapter_title);
            String txtTitle = item.getField(CommonOb.CommonFields.TITLE);
            if (EmptyUtils.isNotEmpty(txtTitle))
                tvTitle.setText(txtTitle);

        }
    }
}
