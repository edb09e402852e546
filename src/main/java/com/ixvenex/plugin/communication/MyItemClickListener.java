/*
 * Declares two callbacks: item click by string id, delete by position.
 */
package com.ixvenex.plugin.communication;

import android.view.View;

public interface MyItemClickListener
{
    public void onItemClick(View view, String id);

    public void onDeleteCilck(View view, int postion);
}
