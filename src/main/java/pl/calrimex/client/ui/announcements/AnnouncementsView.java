/*
 * Contract a presenter uses to drive the announcements screen: show FullAnnouncement lists, toggle
 * refreshing, open one item's details.
 */
package pl.calrimex.client.ui.announcements;

import java.util.List;

import pl.calrimex.client.domain.announcement.FullAnnouncement;
import pl.calrimex.client.ui.MainView;

public interface AnnouncementsView extends MainView<List<FullAnnouncement>> {

  @Override
  void setRefreshing(boolean flag);

  void displayDetails(AnnouncementItem announcementItem);
}
