// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.interfaces.OnPermissionResult，按调用方写成，非其源码。
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    // 悬浮窗权限申请结果
    void permissionResult(boolean isOpen);
}
