package com.example.windflowers.view.widget;

/**
 * Source of a wheel's item count and texts, for ProviderWheelAdapter.
 */
public interface ItemProvider {

    int getItemsCount();

    CharSequence getItem(int index);
}
