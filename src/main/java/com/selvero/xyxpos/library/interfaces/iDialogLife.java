/*
 * Declares a single onDestroy callback for objects tied to a dialog.
 */
package com.selvero.xyxpos.library.interfaces;

/**
 * 用于在Dialog上下文环境中控制生命周期的接口
 */

public interface iDialogLife {

    void onDestroy();

}
