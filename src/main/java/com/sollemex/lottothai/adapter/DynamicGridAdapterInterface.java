/*
 * Lets a grid report its column count, check which positions may move, and reorder items.
 */
package com.sollemex.lottothai.adapter;

public interface DynamicGridAdapterInterface {
    void reorderItems(int originalPosition, int newPosition);

    boolean canReorder(int position);

    int getColumnCount();
}
