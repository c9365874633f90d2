/*
 * Checks under Robolectric that each view-binding class in BINDINGS can inflate its layout and
 * bind its views. The single test walks the array and calls each class's static inflate by
 * reflection, using a themed inflater and a new FrameLayout as parent. It collects one line per
 * broken binding instead of stopping at the first, so a single failing run lists every broken
 * layout. At the end the joined lines are compared with the empty string. @Config sets a plain
 * Application, so no app-specific Application subclass or its startup code runs before the test.
 */
package com.qualeza.latte;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tormevel.yrg.R;
import com.qualeza.latte.ec.databinding.ActivityAddressAddBinding;
import com.qualeza.latte.ec.databinding.ActivityAddressManagerBinding;
import com.qualeza.latte.ec.databinding.ActivityChangePassordBinding;
import com.qualeza.latte.ec.databinding.ActivityDetailAcLayoutBinding;
import com.qualeza.latte.ec.databinding.ActivityFlutterEcBinding;
import com.qualeza.latte.ec.databinding.ActivityForgetPasswordBinding;
import com.qualeza.latte.ec.databinding.ActivityIndexAcLayoutBinding;
import com.qualeza.latte.ec.databinding.ActivityIndexAcPayLayoutBinding;
import com.qualeza.latte.ec.databinding.ActivityOrderDetailBinding;
import com.qualeza.latte.ec.databinding.ActivityPurchaseLayoutBinding;
import com.qualeza.latte.ec.databinding.ActivityScannerBankBinding;
import com.qualeza.latte.ec.databinding.ActivityShopAuthBinding;
import com.qualeza.latte.ec.databinding.ActivityShopInfoApplyStatusBinding;
import com.qualeza.latte.ec.databinding.ActivitySignInCodeBinding;
import com.qualeza.latte.ec.databinding.ActivitySignInPhoneBinding;
import com.qualeza.latte.ec.databinding.AdapterGoodItemTextAcBinding;
import com.qualeza.latte.ec.databinding.AdapterGoodItemTextBinding;
import com.qualeza.latte.ec.databinding.AdapterGoodItemTextTipBinding;
import com.qualeza.latte.ec.databinding.AdapterGoodTagLayoutBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemAcBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemActivityListBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemActivityTitleBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemGiveGoodsBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemGiveTitleBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemGoodsBinding;
import com.qualeza.latte.ec.databinding.AdapterPopItemTitleBinding;
import com.qualeza.latte.ec.databinding.AdapterPurchaseGoodsLayoutBinding;
import com.qualeza.latte.ec.databinding.AdapterSearchItemBinding;
import com.qualeza.latte.ec.databinding.AddressSelectorBinding;
import com.qualeza.latte.ec.databinding.DelegateCloudGoodsLayoutBinding;
import com.qualeza.latte.ec.databinding.DelegateCloudSearchLayoutBinding;
import com.qualeza.latte.ec.databinding.DelegateCloudvGoodsLayoutBinding;
import com.qualeza.latte.ec.databinding.DelegateFlowDetailBinding;
import com.qualeza.latte.ec.databinding.DelegateOrderSureBinding;
import com.qualeza.latte.ec.databinding.DialogGoodStandardBinding;
import com.qualeza.latte.ec.databinding.DialogPictureCodeBinding;
import com.qualeza.latte.ec.databinding.EmptyLayoutCloudBinding;
import com.qualeza.latte.ec.databinding.FragCloudHomeBinding;
import com.qualeza.latte.ec.databinding.FragCloudItemLayoutBinding;
import com.qualeza.latte.ec.databinding.FragIndexHomeBinding;
import com.qualeza.latte.ec.databinding.FragMineHomeBinding;
import com.qualeza.latte.ec.databinding.FragOrderDetailJinhuoBinding;
import com.qualeza.latte.ec.databinding.FragOrderHomeBinding;
import com.qualeza.latte.ec.databinding.FragSearchItemLayoutBinding;
import com.qualeza.latte.ec.databinding.FragSmartListBinding;
import com.qualeza.latte.ec.databinding.ItemAddressNLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemAreaBinding;
import com.qualeza.latte.ec.databinding.ItemCloudAcBannerLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemCloudAcGoodsBinding;
import com.qualeza.latte.ec.databinding.ItemCloudComLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemCloudGoodsBinding;
import com.qualeza.latte.ec.databinding.ItemCloudGoodsStyleBinding;
import com.qualeza.latte.ec.databinding.ItemCloudGoodsTextBinding;
import com.qualeza.latte.ec.databinding.ItemCloudSortHollowLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemCloudSortLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodActivityLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodBaseLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodDetailBannerAcBinding;
import com.qualeza.latte.ec.databinding.ItemGoodDetailBannerBinding;
import com.qualeza.latte.ec.databinding.ItemGoodDetailDetailBinding;
import com.qualeza.latte.ec.databinding.ItemGoodDetailShowMoreDetailBinding;
import com.qualeza.latte.ec.databinding.ItemGoodDetailSplitBinding;
import com.qualeza.latte.ec.databinding.ItemGoodInfoLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodParamTextTextBinding;
import com.qualeza.latte.ec.databinding.ItemGoodTipLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodTitleLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemGoodsParamTextTextBinding;
import com.qualeza.latte.ec.databinding.ItemIndexContentBinding;
import com.qualeza.latte.ec.databinding.ItemIndexTitleBinding;
import com.qualeza.latte.ec.databinding.ItemOrderDetailGoodBinding;
import com.qualeza.latte.ec.databinding.ItemOrderDetailGoodRewordBinding;
import com.qualeza.latte.ec.databinding.ItemOrderHomeBinding;
import com.qualeza.latte.ec.databinding.ItemOrderHomeGoodBinding;
import com.qualeza.latte.ec.databinding.ItemOrderSureGoodBinding;
import com.qualeza.latte.ec.databinding.ItemPopComLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemTagLayoutBinding;
import com.qualeza.latte.ec.databinding.ItemTextTagTextBinding;
import com.qualeza.latte.ec.databinding.ItemTextTextBinding;
import com.qualeza.latte.ec.databinding.LayoutItemGoodDetailParamsBinding;
import com.qualeza.latte.ec.databinding.PickerviewCustomTimeBinding;
import com.qualeza.latte.ec.databinding.PopCloudActivityLayoutBinding;
import com.qualeza.latte.ec.databinding.PopCloudGoodsItemLayoutBinding;
import com.qualeza.latte.ec.databinding.PopCloudGoodsLayoutBinding;
import com.qualeza.latte.ec.databinding.PopCloudGoodsWindowLayoutBinding;
import com.qualeza.latte.ec.databinding.PopCloundComMixLayoutBinding;
import com.qualeza.latte.ec.databinding.PopIndexTipBinding;
import com.qualeza.latte.ec.databinding.PopIndexTipsLayoutBinding;
import com.qualeza.latte.ui.databinding.DelegateMessageDetailBinding;
import com.qualeza.latte.ui.databinding.DialogMineProfiteChooseBinding;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextBinding;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextTextVBinding;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.databinding.ItemFilterTimeBinding;
import com.qualeza.latte.ui.databinding.ItemHeaderLayoutBinding;
import com.qualeza.latte.ui.databinding.ItemMultipleBannerBinding;
import com.qualeza.latte.ui.databinding.ItemMultipleImageBinding;
import com.qualeza.latte.ui.databinding.ItemMultipleImageTextBinding;
import com.qualeza.latte.ui.databinding.ItemMultipleTextBinding;
import com.qualeza.latte.ui.databinding.ItemVideoFullBinding;
import com.qualeza.latte.ui.databinding.JzLayoutAfterFullScreenBinding;
import com.qualeza.latte.ui.databinding.JzLayoutAfterFullScreenWithMuteBinding;
import com.qualeza.latte.ui.databinding.LayoutDefaultItemSkeletonBinding;
import com.qualeza.latte.ui.databinding.LayoutFillerWidgetBinding;
import com.qualeza.latte.ui.databinding.LayoutFillerWidgetWithTypeBinding;
import com.qualeza.latte.ui.databinding.LayoutGoodBannerBinding;
import com.qualeza.latte.ui.databinding.LayoutItemMaterialList2Binding;
import com.qualeza.latte.ui.databinding.LayoutItemMaterialListBinding;
import com.qualeza.latte.ui.databinding.LayoutJzstdListBinding;
import com.qualeza.latte.ui.databinding.LayoutJzstdListHomeBinding;
import com.qualeza.latte.ui.databinding.LayoutSearchFillerWidgetBinding;
import com.qualeza.latte.ui.databinding.LayoutShimmerBinding;
import com.qualeza.latte.ui.databinding.LayoutSkuItemBinding;
import com.qualeza.latte.ui.databinding.LayoutSkuItemChildBinding;
import com.qualeza.latte.ui.databinding.LayoutSkuSelectViewBinding;
import com.qualeza.latte.ui.databinding.LayoutTypeChooseBinding;
import com.qualeza.latte.ui.databinding.LoadingLottieBinding;
import com.qualeza.latte.ui.databinding.RpItemLabelNormalBinding;
import com.qualeza.latte.ui.databinding.SharePopDotLayoutBinding;
import com.qualeza.latte.ui.databinding.UiItemTypeChooseBinding;
import com.qualeza.latte.ui.databinding.UiLayoutSearchviewBinding;
import com.qualeza.latte.ui.databinding.VideoLiveLayoutStandardBinding;
import com.tormevel.yrg.databinding.ActivityMainBinding;
import com.tormevel.yrg.databinding.ActivitySystemConfigBinding;
import com.tormevel.yrg.databinding.ActivityTipLayoutBinding;
import com.tormevel.yrg.databinding.ActivityViolationPopBinding;
import com.tormevel.yrg.databinding.BottomItemImageTextLayoutBinding;
import com.tormevel.yrg.databinding.DelegateExampleBinding;
import com.tormevel.yrg.databinding.SampleVideoBinding;
import com.tormevel.yrg.databinding.TipDoubleDialogLayoutBinding;
import com.tormevel.yrg.databinding.TipDoubleSureDialogLayoutBinding;
import com.tormevel.yrg.databinding.VideoLayoutCoverBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout holds the views its binding class binds, each under its id and of the class the binding
 * declares: each binding below inflates through its own inflate, under the app theme, into a parent.
 * A bound view that the layout lacks fails with "Missing required view with ID", one of another class
 * with a ClassCastException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /** All 131 binding classes of the app. */
    private static final Class<?>[] BINDINGS = {
            ActivityAddressAddBinding.class,
            ActivityAddressManagerBinding.class,
            ActivityChangePassordBinding.class,
            ActivityDetailAcLayoutBinding.class,
            ActivityFlutterEcBinding.class,
            ActivityForgetPasswordBinding.class,
            ActivityIndexAcLayoutBinding.class,
            ActivityIndexAcPayLayoutBinding.class,
            ActivityOrderDetailBinding.class,
            ActivityPurchaseLayoutBinding.class,
            ActivityScannerBankBinding.class,
            ActivityShopAuthBinding.class,
            ActivityShopInfoApplyStatusBinding.class,
            ActivitySignInCodeBinding.class,
            ActivitySignInPhoneBinding.class,
            AdapterGoodItemTextAcBinding.class,
            AdapterGoodItemTextBinding.class,
            AdapterGoodItemTextTipBinding.class,
            AdapterGoodTagLayoutBinding.class,
            AdapterPopItemAcBinding.class,
            AdapterPopItemActivityListBinding.class,
            AdapterPopItemActivityTitleBinding.class,
            AdapterPopItemGiveGoodsBinding.class,
            AdapterPopItemGiveTitleBinding.class,
            AdapterPopItemGoodsBinding.class,
            AdapterPopItemTitleBinding.class,
            AdapterPurchaseGoodsLayoutBinding.class,
            AdapterSearchItemBinding.class,
            AddressSelectorBinding.class,
            DelegateCloudGoodsLayoutBinding.class,
            DelegateCloudSearchLayoutBinding.class,
            DelegateCloudvGoodsLayoutBinding.class,
            DelegateFlowDetailBinding.class,
            DelegateOrderSureBinding.class,
            DialogGoodStandardBinding.class,
            DialogPictureCodeBinding.class,
            EmptyLayoutCloudBinding.class,
            FragCloudHomeBinding.class,
            FragCloudItemLayoutBinding.class,
            FragIndexHomeBinding.class,
            FragMineHomeBinding.class,
            FragOrderDetailJinhuoBinding.class,
            FragOrderHomeBinding.class,
            FragSearchItemLayoutBinding.class,
            FragSmartListBinding.class,
            ItemAddressNLayoutBinding.class,
            ItemAreaBinding.class,
            ItemCloudAcBannerLayoutBinding.class,
            ItemCloudAcGoodsBinding.class,
            ItemCloudComLayoutBinding.class,
            ItemCloudGoodsBinding.class,
            ItemCloudGoodsStyleBinding.class,
            ItemCloudGoodsTextBinding.class,
            ItemCloudSortHollowLayoutBinding.class,
            ItemCloudSortLayoutBinding.class,
            ItemGoodActivityLayoutBinding.class,
            ItemGoodBaseLayoutBinding.class,
            ItemGoodDetailBannerAcBinding.class,
            ItemGoodDetailBannerBinding.class,
            ItemGoodDetailDetailBinding.class,
            ItemGoodDetailShowMoreDetailBinding.class,
            ItemGoodDetailSplitBinding.class,
            ItemGoodInfoLayoutBinding.class,
            ItemGoodParamTextTextBinding.class,
            ItemGoodTipLayoutBinding.class,
            ItemGoodTitleLayoutBinding.class,
            ItemGoodsParamTextTextBinding.class,
            ItemIndexContentBinding.class,
            ItemIndexTitleBinding.class,
            ItemOrderDetailGoodBinding.class,
            ItemOrderDetailGoodRewordBinding.class,
            ItemOrderHomeBinding.class,
            ItemOrderHomeGoodBinding.class,
            ItemOrderSureGoodBinding.class,
            ItemPopComLayoutBinding.class,
            ItemTagLayoutBinding.class,
            ItemTextTagTextBinding.class,
            ItemTextTextBinding.class,
            LayoutItemGoodDetailParamsBinding.class,
            PickerviewCustomTimeBinding.class,
            PopCloudActivityLayoutBinding.class,
            PopCloudGoodsItemLayoutBinding.class,
            PopCloudGoodsLayoutBinding.class,
            PopCloudGoodsWindowLayoutBinding.class,
            PopCloundComMixLayoutBinding.class,
            PopIndexTipBinding.class,
            PopIndexTipsLayoutBinding.class,
            DelegateMessageDetailBinding.class,
            DialogMineProfiteChooseBinding.class,
            IncludeToolbarTextBinding.class,
            IncludeToolbarTextTextVBinding.class,
            IncludeToolbarTextVBinding.class,
            ItemFilterTimeBinding.class,
            ItemHeaderLayoutBinding.class,
            ItemMultipleBannerBinding.class,
            ItemMultipleImageBinding.class,
            ItemMultipleImageTextBinding.class,
            ItemMultipleTextBinding.class,
            ItemVideoFullBinding.class,
            JzLayoutAfterFullScreenBinding.class,
            JzLayoutAfterFullScreenWithMuteBinding.class,
            LayoutDefaultItemSkeletonBinding.class,
            LayoutFillerWidgetBinding.class,
            LayoutFillerWidgetWithTypeBinding.class,
            LayoutGoodBannerBinding.class,
            LayoutItemMaterialList2Binding.class,
            LayoutItemMaterialListBinding.class,
            LayoutJzstdListBinding.class,
            LayoutJzstdListHomeBinding.class,
            LayoutSearchFillerWidgetBinding.class,
            LayoutShimmerBinding.class,
            LayoutSkuItemBinding.class,
            LayoutSkuItemChildBinding.class,
            LayoutSkuSelectViewBinding.class,
            LayoutTypeChooseBinding.class,
            LoadingLottieBinding.class,
            RpItemLabelNormalBinding.class,
            SharePopDotLayoutBinding.class,
            UiItemTypeChooseBinding.class,
            UiLayoutSearchviewBinding.class,
            VideoLiveLayoutStandardBinding.class,
            ActivityMainBinding.class,
            ActivitySystemConfigBinding.class,
            ActivityTipLayoutBinding.class,
            ActivityViolationPopBinding.class,
            BottomItemImageTextLayoutBinding.class,
            DelegateExampleBinding.class,
            SampleVideoBinding.class,
            TipDoubleDialogLayoutBinding.class,
            TipDoubleSureDialogLayoutBinding.class,
            VideoLayoutCoverBinding.class,
    };

    /**
     * The only test method. It declares ReflectiveOperationException, so a binding whose inflate
     * cannot be looked up or called ends the run at once; failures thrown from inside inflate are
     * collected instead.
     */
    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws ReflectiveOperationException {
        // Wraps the application context in R.style.AppTheme, so layouts that resolve theme
        // attributes, such as ?attr colours or styles, find values. Every binding inflates through
        // this one themed context, so all layouts are checked under the same theme.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        // One inflater, built from the themed context, serves every binding; the theme reaches
        // each layout and whatever that layout includes.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Holds one line per broken binding, in "SimpleName: reason" form; it stays empty when
        // every binding inflates, binds and attaches.
        List<String> failures = new ArrayList<>();
        // Walks BINDINGS in array order, so failure lines come out in that order.
        for (Class<?> binding : BINDINGS) {
            // A new parent for each binding keeps each check separate: the root attaches only to
            // this parent, so the attach check concerns this binding alone, and earlier roots
            // don't pile up as children of a shared parent. Inflating against a FrameLayout also
            // turns the root's width and height attributes into FrameLayout layout parameters.
            FrameLayout parent = new FrameLayout(context);
            // Only InvocationTargetException is caught here, which is how reflection reports an
            // exception thrown inside inflate or bind. Lookup and access errors pass through and
            // end the test.
            try {
                // Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) and
                // calls it with a null receiver, because the method is static; true asks it to add
                // the root to parent. A binding class without this three-argument overload makes
                // getMethod throw NoSuchMethodException, which escapes the test rather than
                // joining failures. The cast to ViewBinding lets getRoot be called the same way on
                // any of the classes.
                ViewBinding b = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                        boolean.class).invoke(null, inflater, parent, true);
                // Checks that inflate with true really added the root to this binding's own
                // parent. A root that is attached elsewhere, or not at all, is recorded rather
                // than ignored.
                if (b.getRoot().getParent() != parent) {
                    // For example, "ItemAreaBinding: root not attached" would appear if that
                    // binding's root ended up outside its parent.
                    failures.add(binding.getSimpleName() + ": root not attached");
                }
            } catch (InvocationTargetException e) {
                // getCause unwraps the exception inflate or bind actually threw. Its toString, the
                // class name plus message, follows the binding's simple name, for example the
                // missing-view message with the id's name, or a ClassCastException for a view of
                // the wrong class.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // Joins the failures with newlines and compares the result with "". With no failures the
        // join is "" and the test passes. With two failures, the assertion message shows both
        // lines, "A: …" and "B: …", against the expected empty string.
        assertEquals("", String.join("\n", failures));
    }
}
