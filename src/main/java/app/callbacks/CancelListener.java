/*
 * On dialog cancel, only dereferences the stored host, so a null host makes onCancel throw
 * NullPointerException.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost owner;

    public CancelListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        owner.getClass();
    }
}
