/*
 * Callback that receives whether the requested permissions were granted.
 */
package com.gallano.yx.wdbase;

public interface McPermissionsListener {
    void complete(boolean allGranted);
}
