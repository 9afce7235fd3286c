/*
 * Rebuilds the side menu on the UI thread: rows from buildMenuRows replace the adapter's content,
 * each wrapped into a DTO created together with the fragment, and the list is then redrawn.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.models.MenuRow;

import java.util.List;

class MenuRefreshTask implements Runnable {

 final MenuFragment fragment;

 MenuRefreshTask(MenuFragment fragment) { this.fragment = fragment; }

 @Override
 public void run(){
  List<MenuRow> rows = fragment.buildMenuRows();
  fragment.adapter.clear();
  for (MenuRow row : rows) {
   fragment.adapter.add(AppRegistry.getDto().createMenuRowDto(row, fragment));
  }
  fragment.adapter.notifyDataSetChanged();
 }
}
