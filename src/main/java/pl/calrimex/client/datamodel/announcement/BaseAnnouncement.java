/*
 * Abstract columns shared by announcements: an id key, subject, content, start and end dates, and
 * an optional author id. The requery superclass marker makes subclasses inherit them, and Jackson
 * annotations map the dates and the AddedBy field.
 */
package pl.calrimex.client.datamodel.announcement;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.Optional;

import io.requery.Column;
import io.requery.Key;
import io.requery.Superclass;

import java.io.Serializable;

import org.joda.time.LocalDate;

import pl.calrimex.client.api.IdOptionalDeserializer;
import pl.calrimex.client.datamodel.Identifiable;

@Superclass
public abstract class BaseAnnouncement implements Identifiable, Serializable {
  @Override
  @Key
  @Column
  public abstract String id();

  @Column
  public abstract String subject();

  @Column
  public abstract String content();

  /**
   * Written and read in JSON as a year-month-day string and held as a Joda LocalDate, with no time
   * part.
   */
  @Column
  @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
  public abstract LocalDate startDate();

  @Column
  @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
  public abstract LocalDate endDate();

  /**
   * @return teacher's id
   */
  @Column
  @JsonProperty("AddedBy")
  @JsonDeserialize(using = IdOptionalDeserializer.class)
  public abstract Optional<String> addedById();
}
