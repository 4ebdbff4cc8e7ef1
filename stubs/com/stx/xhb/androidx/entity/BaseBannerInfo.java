// Stand-in for XBanner's BaseBannerInfo: what a banner item offers the banner, its picture and its caption.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    /** The picture to show: a URL, a file or a resource. */
    Object getXBannerUrl();

    String getXBannerTitle();
}
