// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.enums.ShowPattern（只含调用方用到的常量），按调用方写成，非其源码。
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    // 只在应用前台显示
    FOREGROUND
}
