/*
 * On dialog dismiss, only dereferences the stored host, so a null host makes onDismiss throw
 * NullPointerException.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost owner;

    public DismissListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        owner.getClass();
    }
}
