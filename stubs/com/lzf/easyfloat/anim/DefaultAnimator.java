// 替代品：EasyFloat 1.x 的 com.lzf.easyfloat.anim.DefaultAnimator，按调用方写成，非其源码。
// 调用方只把它交给 Builder.setAnimator；本替代品不做进出动画。
package com.lzf.easyfloat.anim;

public class DefaultAnimator {
}
