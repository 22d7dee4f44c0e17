// Stand-in for the vendor ext-service client's install result listener (the vendor library
// cannot be had).
package com.fensarel.extmanager.installer.callback;

public interface PackageStatusListener {
    void result(boolean success);
}
