/*
 * ItemPickerBase.show installs this on its dialog, so onCancel also runs after a confirm closes
 * the dialog.
 */
package com.example.windflowers.view.widget.picker;

import android.content.DialogInterface;

/**
 * Forwards any dialog dismissal to the picker's onCancel.
 */
class PickerDismissListener implements DialogInterface.OnDismissListener {
    final ItemPickerBase picker;

    PickerDismissListener(ItemPickerBase picker) {
        this.picker = picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        picker.onCancel();
    }
}
