// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.enums.SidePattern（只含调用方用到的常量），按调用方写成，非其源码。
package com.lzf.easyfloat.enums;

public enum SidePattern {
    // 拖动结束后贴靠左右两侧
    RESULT_HORIZONTAL,
    // 拖动结束后贴靠上下两侧
    RESULT_VERTICAL
}
