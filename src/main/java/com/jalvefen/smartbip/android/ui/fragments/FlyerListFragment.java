/*
 * Shows the flyers of the favorite shop in a list with a header and a retry footer. loadFlyers
 * opens a progress dialog and starts FlyerLoadTask on a new thread. FlyerNetworkListener moves the
 * result to the UI thread, where FlyerLoadSuccessTask appends the matching flyers and calls
 * updateFlyerList to rebuild the adapter. onViewCreated creates the adapter, list and footer that
 * this path uses, so it must run before loadFlyers.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.dto.FlyerDto;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.jalvefen.smartbip.android.util.ViewUtils;
import com.squareup.picasso.Picasso;

import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.ArrayList;
import java.util.List;

public class FlyerListFragment extends Fragment {
  private Picasso picasso;
  /**
   * The content service is read from the session once, when the fragment is constructed.
   */
  final ContentService flyerService = AppRegistry.getSession().getContentService();
  private DtoListAdapter<Flyer, FlyerDto> adapter;
  private ListView listView;
  private View footerView;
  List<Flyer> flyers = new ArrayList<Flyer>();
  /**
   * Holds the offset plus the page size of the last successful response and is passed to
   * fetchFlyers on the next load. It is null until the first success.
   */
  Integer totalFlyers;
  /**
   * Holds the number of VOLCAR flyers kept by the last successful response. When the adapter count
   * equals it, the footer is removed.
   */
  Integer validFlyers;
  ProgressDialog progressDialog;

  LoggingCallListener networkListener = new FlyerNetworkListener(this);

  final void openFlyerDetail(Flyer flyer) {
    Intent intent = new Intent(getActivity(),
        AppRegistry.getActivityFactory().getActivityClass(ActivityType.FlyerDetail));
    intent.putExtra("Extra_Flyer", flyer);
    // Request code 43 is the one onActivityResult checks for.
    startActivityForResult(intent, 43);
  }

  final void updateFlyerList() {
    // The adapter is rebuilt from the whole flyers list. Success tasks only append to that list,
    // so it grows across loads.
    adapter.clear();
    for (Flyer flyer : flyers) {
      adapter.add(new FlyerDto(picasso, flyer));
    }
    adapter.notifyDataSetChanged();

    // The Integer is unboxed for the comparison. On a first load that keeps 5 flyers both sides
    // are 5 and the footer goes. After a later load, getCount is the running total while
    // validFlyers counts only the last response.
    if (validFlyers != null && adapter.getCount() == validFlyers) {
      this.listView.removeFooterView(this.footerView);
    }

    // The empty-list text is set only when no flyer has been kept.
    if (flyers.isEmpty()) {
      ViewUtils.setText(getActivity(), ViewIds.flyer_list_textview, "NON CI SONO VOLANTINI PER IL NEGOZIO SELEZIONATO");
    }
  }

  public void loadFlyers() {
    Shop shop = SmartBipApplication.loadFavoriteShop();

    // Without a favorite shop nothing is loaded and no dialog appears.
    if (shop != null) {
      // The success or error task dismisses this dialog on the UI thread.
      progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
      new Thread(new FlyerLoadTask(this, shop)).start();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 1 from the detail screen opens the promo fragment, but only when the host is
    // HomeSlidingMenuActivity.
    if (requestCode == 43 && resultCode == 1 && getActivity() instanceof HomeSlidingMenuActivity) {
      ((HomeSlidingMenuActivity) getActivity()).showFragment(
          AppRegistry.getActivityFactory().createFragment(ActivityType.PromoFragment, null),
          1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(Layout.flyer_list_fragment, null);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (getActivity() instanceof HomeSlidingMenuActivity) {
      final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) getActivity();
      activity.getSlidingMenu().showContent();
    }
    AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_flyers));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    picasso = PicassoProvider.createPicasso(getActivity());

    adapter = new DtoListAdapter<Flyer, FlyerDto>(getActivity());

    listView = (ListView) view.findViewById(ViewIds.flyer_listview);

    View header = LayoutInflater.from(getActivity()).inflate(Layout.flyer_list_header, null);
    // Passing false makes the header unselectable, so taps on it do not reach the item click
    // listener.
    listView.addHeaderView(header, null, false);

    footerView = LayoutInflater.from(getActivity()).inflate(Layout.footer_listview, null);
    ViewUtils.setOnClickListener(footerView, ViewIds.footer_listview_button, new FlyerRetryClickListener(this));
    // The header and footer are added before setAdapter, which older Android versions require of a
    // ListView.
    listView.addFooterView(footerView);

    listView.setAdapter(adapter);
    adapter.setClickListener(new FlyerItemClickListener(this));

    // Loading starts only after the adapter, list and footer exist, because the success path
    // touches all three.
    loadFlyers();
  }
}
