/*
 * Feeds a ViewPager with one banner page per communication, in list order. Each page is a freshly
 * inflated banner_viewpager layout whose image Picasso loads from the content service's base URL
 * joined to the communication's image path, and whose title comes from the communication. Each
 * page gets its own BannerClickListener bound to its position, which reads the activity and
 * communications fields back to open the communication detail; all pages share one touch listener.
 * The page's FrameLayout is itself the key object that the pager hands back to destroyItem and
 * isViewFromObject.
 */
package com.jalvefen.smartbip.android.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.DrawableResources;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.models.Comunication;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.PicassoProvider;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * @see {@link PagerAdapter} per i banner delle comunicazioni<br>
 *      tutto il layout usato per il paging è definito in banner_viewpager
 * 
 */
public class BannerPagerAdapter extends PagerAdapter {

  /**
   * Package-visible so that BannerClickListener can call showFragment on it.
   */
  final HomeSlidingMenuActivity activity;
  /**
   * Read by position in getCount, instantiateItem and BannerClickListener; the adapter keeps the
   * caller's list, so changes to it reach the pager only after notifyDataSetChanged.
   */
  final List<Comunication> comunications;

  /**
   * Resolved once, from the current session, when the adapter is built; it supplies the base URL
   * that image paths are appended to.
   */
  protected final ContentService service = AppRegistry.getSession().getContentService();

  private final View.OnTouchListener touchListener;
  private Picasso picasso;

  public BannerPagerAdapter(HomeSlidingMenuActivity activity, List<Comunication> comunications, View.OnTouchListener touchListener) {
    this.activity = activity;
    this.comunications = comunications;
    this.touchListener = touchListener;
    // One Picasso instance per adapter, reused for every page's image load.
    picasso = PicassoProvider.createPicasso(activity);
  }

  /*
   * (non-Javadoc)
   *
   * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
   */
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView((FrameLayout) object);

  }

  /*
   * (non-Javadoc)
   *
   * @see android.support.v4.view.PagerAdapter#getCount()
   */
  @Override
  public int getCount() {
    // The page count equals the list size, so an empty list gives a pager with no pages.
    return comunications.size();
  }

  /*
   * (non-Javadoc)
   *
   * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
   */
  @Override
  public Object instantiateItem(View container, int position) {
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent so that nothing is attached yet; the page is added to the pager at
    // the end of this method.
    FrameLayout frameLayout = (FrameLayout) inflater.inflate(Layout.banner_viewpager, null);

    // Plain concatenation, so no separator is inserted between the base URL and the image path.
    String url = service.getContentsBaseUrl() + comunications.get(position).getImage();
    ImageView lastImageView = (ImageView) frameLayout.findViewById(ViewIds.banner_viewpager_imageview);
    // The placeholder drawable shows until the download completes.
    picasso.load(url).placeholder(DrawableResources.placeholder).into(lastImageView);

    TextView titleTextView = (TextView) frameLayout.findViewById(ViewIds.banner_viewpager_title);
    titleTextView.setText(comunications.get(position).getTitle());

    // The listener captures this position, so a tap on page 2 sends communication 2 to the detail
    // fragment.
    frameLayout.setOnClickListener(new BannerClickListener(this, position));
    frameLayout.setOnTouchListener(touchListener);

    ((ViewPager) container).addView(frameLayout, 0);
    // Returned as the key object: destroyItem removes it, and isViewFromObject matches it by
    // identity.
    return frameLayout;
  }

  /*
   * (non-Javadoc)
   *
   * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
   */
  @Override
  public boolean isViewFromObject(View container, Object object) {
    return container == ((FrameLayout) object);
  }

}
