package com.jalvefen.smartbip.android.adapters;

import android.os.Bundle;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;

import java.io.Serializable;

/**
 * Listener per il CLICK sui banner del paging delle comunicazioni <br>
 * crea il bundle con la comunicazione corretta in base alla sua posizione (Position) nel pager
 *
 */

class BannerClickListener implements View.OnClickListener {
  /**
   * This is the index into adapter.comunications at the time the page was built.
   */
  final int    position;
  final BannerPagerAdapter adapter;

  BannerClickListener(BannerPagerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {

    Bundle bundle = new Bundle();
    // The cast throws ClassCastException unless the communication object is Serializable at
    // runtime.
    bundle.putSerializable("Extra_Comunication", (Serializable) adapter.comunications.get(position));

    adapter.activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.ComunicationDetailFragment, bundle), 2);
  }

}
