/*
 * Replacement for androidx.viewbinding (not served by this machine's registries): the interface every
 * generated *Binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
