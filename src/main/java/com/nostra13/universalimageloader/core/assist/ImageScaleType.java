package com.nostra13.universalimageloader.core.assist;

/**
 * How a decoded image is fitted to the target size.
 */
public enum ImageScaleType {
    /** 按2的幂次缩小采样, 直到不小于目标尺寸 */
    IN_SAMPLE_POWER_OF_2,
    /** 缩小到目标尺寸 (不放大) */
    EXACTLY,
    /** 缩放到目标尺寸 (可放大) */
    EXACTLY_STRETCHED
}
