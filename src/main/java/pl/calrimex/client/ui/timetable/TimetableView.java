/*
 * Contract for the timetable screen: show weeks, toggle progress, scroll to a date, show more for
 * one week, open lesson details.
 */
package pl.calrimex.client.ui.timetable;

import java.util.List;

import org.joda.time.LocalDate;

import pl.calrimex.client.domain.lesson.FullLesson;
import pl.calrimex.client.domain.lesson.SchoolWeek;
import pl.calrimex.client.ui.MainView;

public interface TimetableView extends MainView<List<SchoolWeek>> {

  void setProgress(boolean flag);

  void scrollToDay(LocalDate date);

  void displayMore(SchoolWeek schoolWeek);

  void displayDetails(FullLesson fullLesson);
}
