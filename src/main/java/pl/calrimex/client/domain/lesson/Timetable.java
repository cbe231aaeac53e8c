/*
 * Maps each date to a list of lists of JsonLesson, using HashMap behavior unchanged.
 */
package pl.calrimex.client.domain.lesson;

import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

public class Timetable extends HashMap<LocalDate, List<List<JsonLesson>>> {
}
