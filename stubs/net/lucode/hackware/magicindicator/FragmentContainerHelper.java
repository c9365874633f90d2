package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's FragmentContainerHelper (library not served here): selects a
 * title on every attached MagicIndicator where no pager drives it.
 */
public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
            magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }
}
