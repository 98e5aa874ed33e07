package com.example.windflowers.view;

/**
 * Implemented by an activity that wants to know when a BasePopup opens over it and closes.
 */
public interface PopupHost {

    void beforePopupShow();

    void afterPopupDismiss();
}
