// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.interfaces.OnInvokeView，按调用方写成，非其源码。
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    // 布局加载后交给调用方设置控件
    void invoke(View view);
}
