/*
 * Contract for the attendances screen: show FullAttendance lists and a popup for one chosen
 * attendance.
 */
package pl.calrimex.client.ui.attendances;

import java.util.List;

import pl.calrimex.client.domain.attendance.FullAttendance;
import pl.calrimex.client.ui.MainView;

public interface AttendancesView extends MainView<List<FullAttendance>> {

  void displayPopup(FullAttendance attendance);
}
