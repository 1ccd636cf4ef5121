/*
 * A callback that receives the index of the tapped item.
 */
package com.evdeto.augustone.util;

public interface OnItemClickListener {
    void click(int index);
}
