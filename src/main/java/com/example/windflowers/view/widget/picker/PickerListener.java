package com.example.windflowers.view.widget.picker;

/**
 * Callbacks that pickers call: onSelected receives the chosen value already formatted as text, and
 * onCancel reports that the picker was cancelled or closed.
 */
public interface PickerListener {

    void onSelected(String value);

    void onCancel();
}
