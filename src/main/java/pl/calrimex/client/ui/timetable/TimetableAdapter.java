/*
 * FlexibleAdapter over IFlexible timetable items, with a load-more callback that does nothing
 * until a caller replaces it.
 */
package pl.calrimex.client.ui.timetable;

import android.support.annotation.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

class TimetableAdapter extends FlexibleAdapter<IFlexible> {
  /**
   * Starting as a no-op lets the adapter invoke the callback before a real listener has been
   * assigned.
   */
  OnLoadMoreListener onLoadMoreListener = () -> {};


  interface OnLoadMoreListener {
    void onLoadMore();
  }

  TimetableAdapter(@Nullable List<IFlexible> items) {
    super(items);
  }
}
