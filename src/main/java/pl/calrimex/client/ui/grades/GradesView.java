/*
 * Contract for the grades screen: show per-subject grade lists, refresh one grade, and open a
 * grade's details.
 */
package pl.calrimex.client.ui.grades;

import java.util.List;

import pl.calrimex.client.domain.grade.FullGrade;
import pl.calrimex.client.domain.grade.GradesForSubject;
import pl.calrimex.client.ui.MainView;

public interface GradesView extends MainView<List<GradesForSubject>> {

  @Override
  void setRefreshing(boolean flag);

  /**
   * Identifies the grade only by an int hash code, not by a grade object.
   */
  void updateGrade(int gradeHashcode);

  void displayGradeDetails(FullGrade fullGrade);

}
