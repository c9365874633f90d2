package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner 2.0.x's CBViewHolderCreator (library not served here): gives a
 * new Holder for each page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
