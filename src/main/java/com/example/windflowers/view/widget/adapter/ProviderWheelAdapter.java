/*
 * Wheel adapter whose row texts and item count both come from an ItemProvider, so the provider
 * alone decides what the wheel lists. Rows use the parent's code-built TextViews.
 */
package com.example.windflowers.view.widget.adapter;

import android.content.Context;

import com.example.windflowers.view.widget.ItemProvider;

public class ProviderWheelAdapter extends AbstractWheelAdapter {
    private ItemProvider provider;

    public ProviderWheelAdapter(Context context, ItemProvider provider) {
        super(context);
        this.provider = provider;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // getItem has already checked the index against getItemsCount, which reads the same
        // provider.
        return provider.getItem(index);
    }

    public ItemProvider getProvider() {
        return provider;
    }

    @Override
    public int getItemsCount() {
        return provider.getItemsCount();
    }


}
