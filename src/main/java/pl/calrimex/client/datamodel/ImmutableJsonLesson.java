package pl.calrimex.client.datamodel;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.primitives.Booleans;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.api.IdDeserializer;

/**
 * Instances are immutable. Every with method returns either this or a fresh instance, and a change
 * never alters an existing object.
 */
public final class ImmutableJsonLesson extends JsonLesson {
	private final int lessonNo;
	private final int dayNo;
	private final LessonSubject subject;
	private final LessonTeacher teacher;
	private final boolean substitutionClass;
	private final boolean cancelled;
	private final LocalTime hourFrom;
	private final LocalTime hourTo;
	private final @Nullable String substitutionNote;
	private final @Nullable LocalDate orgDate;
	private final @Nullable Integer orgLessonNo;
	private final @Nullable String orgLesson;
	private final @Nullable String orgSubject;
	private final @Nullable String orgTeacher;

	/**
	 * There is no validation here; every caller (build and the with methods) must already have
	 * ensured that the non-null attributes are present.
	 */
	private ImmutableJsonLesson(
			int lessonNo,
			int dayNo,
			LessonSubject subject,
			LessonTeacher teacher,
			boolean substitutionClass,
			boolean cancelled,
			LocalTime hourFrom,
			LocalTime hourTo,
			@Nullable String substitutionNote,
			@Nullable LocalDate orgDate,
			@Nullable Integer orgLessonNo,
			@Nullable String orgLesson,
			@Nullable String orgSubject,
			@Nullable String orgTeacher) {
		this.lessonNo = lessonNo;
		this.dayNo = dayNo;
		this.subject = subject;
		this.teacher = teacher;
		this.substitutionClass = substitutionClass;
		this.cancelled = cancelled;
		this.hourFrom = hourFrom;
		this.hourTo = hourTo;
		this.substitutionNote = substitutionNote;
		this.orgDate = orgDate;
		this.orgLessonNo = orgLessonNo;
		this.orgLesson = orgLesson;
		this.orgSubject = orgSubject;
		this.orgTeacher = orgTeacher;
	}

	/**
	 * Lesson number
	 * @return A {@code int} value
	 */
	@Override
	@JsonProperty("lessonNo")
	public int lessonNo() {
		return lessonNo;
	}

	/**
	 * Day number
	 * @return A {@code int} value
	 */
	@Override
	@JsonProperty("dayNo")
	public int dayNo() {
		return dayNo;
	}

	/**
	 * Lesson subject
	 * @return A non-null {@code LessonSubject} value
	 */
	@Override
	@JsonProperty("subject")
	public LessonSubject subject() {
		return subject;
	}

	/**
	 * Lesson teacher
	 * @return A non-null {@code LessonTeacher} value
	 */
	@Override
	@JsonProperty("teacher")
	public LessonTeacher teacher() {
		return teacher;
	}

	/**
	 * Is this substitution lesson
	 * @return A {@code boolean} value
	 */
	@Override
	@JsonProperty("IsSubstitutionClass")
	public boolean substitutionClass() {
		return substitutionClass;
	}

	/**
	 * Whether this lesson is cancelled
	 * @return A {@code boolean} value
	 */
	@Override
	@JsonProperty("IsCanceled")
	public boolean cancelled() {
		return cancelled;
	}

	/**
	 * Lesson starting time
	 * @return A non-null {@code LocalTime} value
	 */
	@Override
	@JsonProperty("hourFrom")
	public LocalTime hourFrom() {
		return hourFrom;
	}

	/**
	 * Lesson ending time
	 * @return A non-null {@code LocalTime} value
	 */
	@Override
	@JsonProperty("hourTo")
	public LocalTime hourTo() {
		return hourTo;
	}

	/**
	 * Substitution note
	 * @return A {@code String} value
	 */
	@Override
	@JsonProperty("substitutionNote")
	public @Nullable String substitutionNote() {
		return substitutionNote;
	}

	/**
	 * Original lesson date in case of substitution
	 * @return A {@code org.joda.time.LocalDate} value
	 */
	@Override
	@JsonProperty("orgDate")
	public @Nullable LocalDate orgDate() {
		return orgDate;
	}

	/**
	 * Original lesson number in case of substitution
	 * @return A {@code Integer} value
	 */
	@Override
	@JsonProperty("orgLessonNo")
	public @Nullable Integer orgLessonNo() {
		return orgLessonNo;
	}

	/**
	 * Original lesson in case of substitution
	 * @return A {@code String} value
	 */
	@Override
	@JsonProperty("orgLesson")
	@JsonDeserialize(using = IdDeserializer.class)
	public @Nullable String orgLesson() {
		return orgLesson;
	}

	/**
	 * Original subject in case of substitution
	 * @return A {@code String} value
	 */
	@Override
	@JsonProperty("orgSubject")
	@JsonDeserialize(using = IdDeserializer.class)
	public @Nullable String orgSubject() {
		return orgSubject;
	}

	/**
	 * Original lesson instructor in case of substitution
	 * @return A {@code String} value
	 */
	@Override
	@JsonProperty("orgTeacher")
	@JsonDeserialize(using = IdDeserializer.class)
	public @Nullable String orgTeacher() {
		return orgTeacher;
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#lessonNo() lessonNo} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for lessonNo
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withLessonNo(int value) {
		// When the value is unchanged the same instance is returned, so callers must not rely on
		// receiving a distinct object.
		if (this.lessonNo == value) return this;
		return new ImmutableJsonLesson(
				value,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#dayNo() dayNo} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for dayNo
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withDayNo(int value) {
		if (this.dayNo == value) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				value,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#subject() subject} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for subject
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withSubject(LessonSubject value) {
		// A reference check is used, so an equal but distinct object still yields a new copy. A
		// null argument fails checkNotNull and throws a NullPointerException naming the attribute,
		// because this field is never allowed to be null.
		if (this.subject == value) return this;
		LessonSubject newValue = Preconditions.checkNotNull(value, "subject");
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				newValue,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#teacher() teacher} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for teacher
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withTeacher(LessonTeacher value) {
		if (this.teacher == value) return this;
		LessonTeacher newValue = Preconditions.checkNotNull(value, "teacher");
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				newValue,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#substitutionClass() substitutionClass} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for substitutionClass
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withSubstitutionClass(boolean value) {
		if (this.substitutionClass == value) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				value,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#cancelled() cancelled} attribute.
	 * A value equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for cancelled
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withCancelled(boolean value) {
		if (this.cancelled == value) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				value,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#hourFrom() hourFrom} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for hourFrom
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withHourFrom(LocalTime value) {
		if (this.hourFrom == value) return this;
		LocalTime newValue = Preconditions.checkNotNull(value, "hourFrom");
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				newValue,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#hourTo() hourTo} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for hourTo
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withHourTo(LocalTime value) {
		if (this.hourTo == value) return this;
		LocalTime newValue = Preconditions.checkNotNull(value, "hourTo");
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				newValue,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#substitutionNote() substitutionNote} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for substitutionNote (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withSubstitutionNote(@Nullable String value) {
		// Objects.equal treats two nulls as equal and is null-safe, so clearing an already-null
		// note returns this unchanged.
		if (Objects.equal(this.substitutionNote, value)) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				value,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#orgDate() orgDate} attribute.
	 * A reference equality check is used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for orgDate (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withOrgDate(@Nullable LocalDate value) {
		// orgDate is compared by reference rather than with equals, so passing an equal but
		// different LocalDate still creates a new instance. Passing null when the field is already
		// null returns this.
		if (this.orgDate == value) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				value,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#orgLessonNo() orgLessonNo} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for orgLessonNo (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withOrgLessonNo(@Nullable Integer value) {
		if (Objects.equal(this.orgLessonNo, value)) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				value,
				this.orgLesson,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#orgLesson() orgLesson} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for orgLesson (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withOrgLesson(@Nullable String value) {
		if (Objects.equal(this.orgLesson, value)) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				value,
				this.orgSubject,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#orgSubject() orgSubject} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for orgSubject (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withOrgSubject(@Nullable String value) {
		if (Objects.equal(this.orgSubject, value)) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				value,
				this.orgTeacher);
	}

	/**
	 * Copy the current immutable object by setting a value for the {@link JsonLesson#orgTeacher() orgTeacher} attribute.
	 * An equals check used to prevent copying of the same value by returning {@code this}.
	 * @param value A new value for orgTeacher (can be {@code null})
	 * @return A modified copy of the {@code this} object
	 */
	public final ImmutableJsonLesson withOrgTeacher(@Nullable String value) {
		if (Objects.equal(this.orgTeacher, value)) return this;
		return new ImmutableJsonLesson(
				this.lessonNo,
				this.dayNo,
				this.subject,
				this.teacher,
				this.substitutionClass,
				this.cancelled,
				this.hourFrom,
				this.hourTo,
				this.substitutionNote,
				this.orgDate,
				this.orgLessonNo,
				this.orgLesson,
				this.orgSubject,
				value);
	}

	/**
	 * This instance is equal to all instances of {@code ImmutableJsonLesson} that have equal attribute values.
	 * @return {@code true} if {@code this} is equal to {@code another} instance
	 */
	@Override
	public boolean equals(Object another) {
		if (this == another) return true;
		return another instanceof ImmutableJsonLesson
				&& equalTo((ImmutableJsonLesson) another);
	}

	/**
	 * subject, teacher, hourFrom and hourTo are dereferenced directly because build() and the with
	 * methods guarantee they are non-null. The optional attributes use the null-safe
	 * Objects.equal.
	 */
	private boolean equalTo(ImmutableJsonLesson another) {
		return lessonNo == another.lessonNo
				&& dayNo == another.dayNo
				&& subject.equals(another.subject)
				&& teacher.equals(another.teacher)
				&& substitutionClass == another.substitutionClass
				&& cancelled == another.cancelled
				&& hourFrom.equals(another.hourFrom)
				&& hourTo.equals(another.hourTo)
				&& Objects.equal(substitutionNote, another.substitutionNote)
				&& Objects.equal(orgDate, another.orgDate)
				&& Objects.equal(orgLessonNo, another.orgLessonNo)
				&& Objects.equal(orgLesson, another.orgLesson)
				&& Objects.equal(orgSubject, another.orgSubject)
				&& Objects.equal(orgTeacher, another.orgTeacher);
	}

	/**
	 * Computes a hash code from attributes: {@code lessonNo}, {@code dayNo}, {@code subject}, {@code teacher}, {@code substitutionClass}, {@code cancelled}, {@code hourFrom}, {@code hourTo}, {@code substitutionNote}, {@code orgDate}, {@code orgLessonNo}, {@code orgLesson}, {@code orgSubject}, {@code orgTeacher}.
	 * @return hashCode value
	 */
	@Override
	public int hashCode() {
		// This is a djb2-style fold: each step computes h = h * 33 + field. For example, starting
		// from 5381 with lessonNo 2, h becomes 5381 + 172192 + 2 = 177575. Overflow just wraps,
		// which is harmless for hashing.
		int h = 5381;
		h += (h << 5) + lessonNo;
		h += (h << 5) + dayNo;
		h += (h << 5) + subject.hashCode();
		h += (h << 5) + teacher.hashCode();
		// Booleans.hashCode maps true to 1231 and false to 1237, so flipping either flag changes
		// the hash.
		h += (h << 5) + Booleans.hashCode(substitutionClass);
		h += (h << 5) + Booleans.hashCode(cancelled);
		h += (h << 5) + hourFrom.hashCode();
		h += (h << 5) + hourTo.hashCode();
		// Optional attributes go through the null-safe Objects.hashCode so that a null contributes
		// 0 instead of throwing.
		h += (h << 5) + Objects.hashCode(substitutionNote);
		h += (h << 5) + Objects.hashCode(orgDate);
		h += (h << 5) + Objects.hashCode(orgLessonNo);
		h += (h << 5) + Objects.hashCode(orgLesson);
		h += (h << 5) + Objects.hashCode(orgSubject);
		h += (h << 5) + Objects.hashCode(orgTeacher);
		return h;
	}

	/**
	 * Prints the immutable value {@code JsonLesson} with attribute values.
	 * @return A string representation of the value
	 */
	@Override
	public String toString() {
		// Because of omitNullValues, absent optional attributes are left out of the output
		// entirely rather than printed as null. Primitive attributes always appear.
		return MoreObjects.toStringHelper("JsonLesson")
				.omitNullValues()
				.add("lessonNo", lessonNo)
				.add("dayNo", dayNo)
				.add("subject", subject)
				.add("teacher", teacher)
				.add("substitutionClass", substitutionClass)
				.add("cancelled", cancelled)
				.add("hourFrom", hourFrom)
				.add("hourTo", hourTo)
				.add("substitutionNote", substitutionNote)
				.add("orgDate", orgDate)
				.add("orgLessonNo", orgLessonNo)
				.add("orgLesson", orgLesson)
				.add("orgSubject", orgSubject)
				.add("orgTeacher", orgTeacher)
				.toString();
	}

	/**
	 * Builds an immutable {@code JsonLesson} instance from the values Jackson collected in a {@link Json} holder.
	 * @param json The deserialized holder
	 * @return An immutable JsonLesson instance
	 */
	@Deprecated
	@JsonCreator(mode = JsonCreator.Mode.DELEGATING)
	static ImmutableJsonLesson fromJson(Json json) {
		Builder builder = ImmutableJsonLesson.builder();
		// Primitives are forwarded only when their flag is set and references only when non-null.
		// Anything absent leaves its init bit set, so build() throws IllegalStateException naming
		// the missing attributes rather than producing a lesson with default values.
		if (json.lessonNoIsSet) {
			builder.lessonNo(json.lessonNo);
		}
		if (json.dayNoIsSet) {
			builder.dayNo(json.dayNo);
		}
		// A JSON null for subject lands here the same as an absent field. Skipping it avoids the
		// NullPointerException from the builder's checkNotNull and reports the attribute as
		// missing instead.
		if (json.subject != null) {
			builder.subject(json.subject);
		}
		if (json.teacher != null) {
			builder.teacher(json.teacher);
		}
		if (json.substitutionClassIsSet) {
			builder.substitutionClass(json.substitutionClass);
		}
		if (json.cancelledIsSet) {
			builder.cancelled(json.cancelled);
		}
		if (json.hourFrom != null) {
			builder.hourFrom(json.hourFrom);
		}
		if (json.hourTo != null) {
			builder.hourTo(json.hourTo);
		}
		if (json.substitutionNote != null) {
			builder.substitutionNote(json.substitutionNote);
		}
		if (json.orgDate != null) {
			builder.orgDate(json.orgDate);
		}
		if (json.orgLessonNo != null) {
			builder.orgLessonNo(json.orgLessonNo);
		}
		if (json.orgLesson != null) {
			builder.orgLesson(json.orgLesson);
		}
		if (json.orgSubject != null) {
			builder.orgSubject(json.orgSubject);
		}
		if (json.orgTeacher != null) {
			builder.orgTeacher(json.orgTeacher);
		}
		return builder.build();
	}

	/**
	 * Creates an immutable copy of a {@link JsonLesson} value.
	 * Uses accessors to get values to initialize the new immutable instance.
	 * If an instance is already immutable, it is returned as is.
	 * @param instance The instance to copy
	 * @return A copied immutable JsonLesson instance
	 */
	public static ImmutableJsonLesson copyOf(JsonLesson instance) {
		// An existing immutable instance is returned as is, with no copy. Any other implementation
		// is read through its accessors, and build() throws if a required accessor returns null.
		if (instance instanceof ImmutableJsonLesson) {
			return (ImmutableJsonLesson) instance;
		}
		return ImmutableJsonLesson.builder()
				.from(instance)
				.build();
	}

	/**
	 * Creates a builder for {@link ImmutableJsonLesson ImmutableJsonLesson}.
	 * <pre>
	 * ImmutableJsonLesson.builder()
	 *    .lessonNo(int) // required {@link JsonLesson#lessonNo() lessonNo}
	 *    .dayNo(int) // required {@link JsonLesson#dayNo() dayNo}
	 *    .subject(pl.calrimex.client.datamodel.LessonSubject) // required {@link JsonLesson#subject() subject}
	 *    .teacher(pl.calrimex.client.datamodel.LessonTeacher) // required {@link JsonLesson#teacher() teacher}
	 *    .substitutionClass(boolean) // required {@link JsonLesson#substitutionClass() substitutionClass}
	 *    .cancelled(boolean) // required {@link JsonLesson#cancelled() cancelled}
	 *    .hourFrom(org.joda.time.LocalTime) // required {@link JsonLesson#hourFrom() hourFrom}
	 *    .hourTo(org.joda.time.LocalTime) // required {@link JsonLesson#hourTo() hourTo}
	 *    .substitutionNote(String) // optional {@link JsonLesson#substitutionNote() substitutionNote}
	 *    .orgDate(org.joda.time.LocalDate) // optional {@link JsonLesson#orgDate() orgDate}
	 *    .orgLessonNo(Integer) // optional {@link JsonLesson#orgLessonNo() orgLessonNo}
	 *    .orgLesson(String) // optional {@link JsonLesson#orgLesson() orgLesson}
	 *    .orgSubject(String) // optional {@link JsonLesson#orgSubject() orgSubject}
	 *    .orgTeacher(String) // optional {@link JsonLesson#orgTeacher() orgTeacher}
	 *    .build();
	 * </pre>
	 * @return A new ImmutableJsonLesson builder
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Builds instances of type {@link ImmutableJsonLesson ImmutableJsonLesson}.
	 * Initialize attributes and then invoke the {@link #build()} method to create an
	 * immutable instance.
	 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
	 * but instead used immediately to create instances.</em>
	 */
	public static final class Builder {
		/**
		 * Each required attribute owns one bit; their sum is the 0xff starting mask below.
		 */
		private static final long INIT_BIT_LESSON_NO = 0x1L;
		private static final long INIT_BIT_DAY_NO = 0x2L;
		private static final long INIT_BIT_SUBJECT = 0x4L;
		private static final long INIT_BIT_TEACHER = 0x8L;
		private static final long INIT_BIT_SUBSTITUTION_CLASS = 0x10L;
		private static final long INIT_BIT_CANCELLED = 0x20L;
		private static final long INIT_BIT_HOUR_FROM = 0x40L;
		private static final long INIT_BIT_HOUR_TO = 0x80L;
		/**
		 * Bits 0x1 to 0x80 match the eight required attributes, so 0xff marks all of them as
		 * unset. Adding a required attribute needs a new bit here and in the initial mask, or
		 * build() will not detect it as missing.
		 */
		private long initBits = 0xffL;

		private int lessonNo;
		private int dayNo;
		private LessonSubject subject;
		private LessonTeacher teacher;
		private boolean substitutionClass;
		private boolean cancelled;
		private LocalTime hourFrom;
		private LocalTime hourTo;
		private String substitutionNote;
		private LocalDate orgDate;
		private Integer orgLessonNo;
		private String orgLesson;
		private String orgSubject;
		private String orgTeacher;

		private Builder() {
		}

		/**
		 * Fill a builder with attribute values from the provided {@code BaseLesson} instance.
		 * Regular attribute values will be replaced with those from the given instance.
		 * Absent optional values will not replace present values.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		public final Builder from(BaseLesson instance) {
			// A null source fails fast here instead of silently leaving the builder untouched
			// inside from(Object).
			Preconditions.checkNotNull(instance, "instance");
			from((Object) instance);
			return this;
		}

		/**
		 * Fill a builder with attribute values from the provided {@code JsonLesson} instance.
		 * Regular attribute values will be replaced with those from the given instance.
		 * Absent optional values will not replace present values.
		 * @param instance The instance from which to copy values
		 * @return {@code this} builder for use in a chained invocation
		 */
		public final Builder from(JsonLesson instance) {
			Preconditions.checkNotNull(instance, "instance");
			from((Object) instance);
			return this;
		}

		/**
		 * Both public from overloads funnel into this method, so an instance that implements both
		 * interfaces is read once. Objects that are not a BaseLesson leave the builder unchanged.
		 */
		private void from(Object object) {
			if (object instanceof BaseLesson) {
				BaseLesson instance = (BaseLesson) object;
				lessonNo(instance.lessonNo());
				// Optional values are assigned only when non-null, so a null on the source keeps
				// whatever the builder already holds instead of clearing it. Required values
				// always overwrite.
				String orgSubjectValue = instance.orgSubject();
				if (orgSubjectValue != null) {
					orgSubject(orgSubjectValue);
				}
				subject(instance.subject());
				Integer orgLessonNoValue = instance.orgLessonNo();
				if (orgLessonNoValue != null) {
					orgLessonNo(orgLessonNoValue);
				}
				String orgTeacherValue = instance.orgTeacher();
				if (orgTeacherValue != null) {
					orgTeacher(orgTeacherValue);
				}
				substitutionClass(instance.substitutionClass());
				String substitutionNoteValue = instance.substitutionNote();
				if (substitutionNoteValue != null) {
					substitutionNote(substitutionNoteValue);
				}
				dayNo(instance.dayNo());
				hourFrom(instance.hourFrom());
				teacher(instance.teacher());
				hourTo(instance.hourTo());
				String orgLessonValue = instance.orgLesson();
				if (orgLessonValue != null) {
					orgLesson(orgLessonValue);
				}
				cancelled(instance.cancelled());
				LocalDate orgDateValue = instance.orgDate();
				if (orgDateValue != null) {
					orgDate(orgDateValue);
				}
			}
		}

		/**
		 * Initializes the value for the {@link JsonLesson#lessonNo() lessonNo} attribute.
		 * @param lessonNo The value for lessonNo 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("lessonNo")
		public final Builder lessonNo(int lessonNo) {
			this.lessonNo = lessonNo;
			initBits &= ~INIT_BIT_LESSON_NO;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#dayNo() dayNo} attribute.
		 * @param dayNo The value for dayNo 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("dayNo")
		public final Builder dayNo(int dayNo) {
			this.dayNo = dayNo;
			initBits &= ~INIT_BIT_DAY_NO;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#subject() subject} attribute.
		 * @param subject The value for subject 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("subject")
		public final Builder subject(LessonSubject subject) {
			// This is checked at set time, so a null fails immediately with the attribute name
			// rather than later in build().
			this.subject = Preconditions.checkNotNull(subject, "subject");
			initBits &= ~INIT_BIT_SUBJECT;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#teacher() teacher} attribute.
		 * @param teacher The value for teacher 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("teacher")
		public final Builder teacher(LessonTeacher teacher) {
			this.teacher = Preconditions.checkNotNull(teacher, "teacher");
			initBits &= ~INIT_BIT_TEACHER;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#substitutionClass() substitutionClass} attribute.
		 * @param substitutionClass The value for substitutionClass 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("IsSubstitutionClass")
		public final Builder substitutionClass(boolean substitutionClass) {
			this.substitutionClass = substitutionClass;
			initBits &= ~INIT_BIT_SUBSTITUTION_CLASS;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#cancelled() cancelled} attribute.
		 * @param cancelled The value for cancelled 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("IsCanceled")
		public final Builder cancelled(boolean cancelled) {
			this.cancelled = cancelled;
			initBits &= ~INIT_BIT_CANCELLED;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#hourFrom() hourFrom} attribute.
		 * @param hourFrom The value for hourFrom 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("hourFrom")
		public final Builder hourFrom(LocalTime hourFrom) {
			this.hourFrom = Preconditions.checkNotNull(hourFrom, "hourFrom");
			initBits &= ~INIT_BIT_HOUR_FROM;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#hourTo() hourTo} attribute.
		 * @param hourTo The value for hourTo 
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("hourTo")
		public final Builder hourTo(LocalTime hourTo) {
			this.hourTo = Preconditions.checkNotNull(hourTo, "hourTo");
			initBits &= ~INIT_BIT_HOUR_TO;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#substitutionNote() substitutionNote} attribute.
		 * @param substitutionNote The value for substitutionNote (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("substitutionNote")
		public final Builder substitutionNote(@Nullable String substitutionNote) {
			// Optional setters do not touch initBits, and passing null here clears a value set
			// earlier.
			this.substitutionNote = substitutionNote;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#orgDate() orgDate} attribute.
		 * @param orgDate The value for orgDate (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("orgDate")
		public final Builder orgDate(@Nullable LocalDate orgDate) {
			this.orgDate = orgDate;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#orgLessonNo() orgLessonNo} attribute.
		 * @param orgLessonNo The value for orgLessonNo (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("orgLessonNo")
		public final Builder orgLessonNo(@Nullable Integer orgLessonNo) {
			this.orgLessonNo = orgLessonNo;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#orgLesson() orgLesson} attribute.
		 * @param orgLesson The value for orgLesson (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("orgLesson")
		@JsonDeserialize(using = IdDeserializer.class)
		public final Builder orgLesson(@Nullable String orgLesson) {
			this.orgLesson = orgLesson;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#orgSubject() orgSubject} attribute.
		 * @param orgSubject The value for orgSubject (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("orgSubject")
		@JsonDeserialize(using = IdDeserializer.class)
		public final Builder orgSubject(@Nullable String orgSubject) {
			this.orgSubject = orgSubject;
			return this;
		}

		/**
		 * Initializes the value for the {@link JsonLesson#orgTeacher() orgTeacher} attribute.
		 * @param orgTeacher The value for orgTeacher (can be {@code null})
		 * @return {@code this} builder for use in a chained invocation
		 */
		@JsonProperty("orgTeacher")
		@JsonDeserialize(using = IdDeserializer.class)
		public final Builder orgTeacher(@Nullable String orgTeacher) {
			this.orgTeacher = orgTeacher;
			return this;
		}

		/**
		 * Builds a new {@link ImmutableJsonLesson ImmutableJsonLesson}.
		 * @return An immutable instance of JsonLesson
		 * @throws java.lang.IllegalStateException if any required attributes are missing
		 */
		public ImmutableJsonLesson build() {
			// initBits starts with all eight required-attribute bits set (0xff) and each required
			// setter clears its own bit, so any non-zero value means at least one required
			// attribute was never assigned. Optional attributes have no bit and may stay null.
			if (initBits != 0) {
				throw new IllegalStateException(formatRequiredAttributesMessage());
			}
			return new ImmutableJsonLesson(
					lessonNo,
					dayNo,
					subject,
					teacher,
					substitutionClass,
					cancelled,
					hourFrom,
					hourTo,
					substitutionNote,
					orgDate,
					orgLessonNo,
					orgLesson,
					orgSubject,
					orgTeacher);
		}

		/**
		 * This lists only the required attributes whose bits are still set, in declaration order.
		 * For example, with initBits 0x3 it produces "[lessonNo, dayNo]".
		 */
		private String formatRequiredAttributesMessage() {
			List<String> attributes = Lists.newArrayList();
			if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
			if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
			if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
			if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
			if ((initBits & INIT_BIT_SUBSTITUTION_CLASS) != 0) attributes.add("substitutionClass");
			if ((initBits & INIT_BIT_CANCELLED) != 0) attributes.add("cancelled");
			if ((initBits & INIT_BIT_HOUR_FROM) != 0) attributes.add("hourFrom");
			if ((initBits & INIT_BIT_HOUR_TO) != 0) attributes.add("hourTo");
			return "Cannot build JsonLesson, some of required attributes are not set " + attributes;
		}
	}

	/**
	 * @deprecated Do not use this class. Used for Jackson.
	 */
	@Deprecated
	@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
	@JsonDeserialize
	static final class Json extends JsonLesson {
		/**
		 * Primitive fields cannot be null, so these flags record whether Jackson actually called
		 * the setter. Without them a missing lessonNo would look like an explicit 0 and pass the
		 * builder's required check.
		 */
		boolean lessonNoIsSet;
		boolean dayNoIsSet;
		boolean substitutionClassIsSet;
		boolean cancelledIsSet;
		int lessonNo;
		int dayNo;
		LessonSubject subject;
		LessonTeacher teacher;
		boolean substitutionClass;
		boolean cancelled;
		LocalTime hourFrom;
		LocalTime hourTo;
		@Nullable String substitutionNote;
		@Nullable LocalDate orgDate;
		@Nullable Integer orgLessonNo;
		@Nullable String orgLesson;
		@Nullable String orgSubject;
		@Nullable String orgTeacher;

		@JsonProperty("lessonNo")
		public void setLessonNo(int lessonNo) {
			this.lessonNo = lessonNo;
			this.lessonNoIsSet = true;
		}

		@JsonProperty("dayNo")
		public void setDayNo(int dayNo) {
			this.dayNo = dayNo;
			this.dayNoIsSet = true;
		}

		@JsonProperty("subject")
		public void setSubject(LessonSubject subject) {
			this.subject = subject;
		}

		@JsonProperty("teacher")
		public void setTeacher(LessonTeacher teacher) {
			this.teacher = teacher;
		}

		@JsonProperty("IsSubstitutionClass")
		public void setSubstitutionClass(boolean substitutionClass) {
			this.substitutionClass = substitutionClass;
			this.substitutionClassIsSet = true;
		}

		@JsonProperty("IsCanceled")
		public void setCancelled(boolean cancelled) {
			this.cancelled = cancelled;
			this.cancelledIsSet = true;
		}

		@JsonProperty("hourFrom")
		public void setHourFrom(LocalTime hourFrom) {
			this.hourFrom = hourFrom;
		}

		@JsonProperty("hourTo")
		public void setHourTo(LocalTime hourTo) {
			this.hourTo = hourTo;
		}

		@JsonProperty("substitutionNote")
		public void setSubstitutionNote(@Nullable String substitutionNote) {
			this.substitutionNote = substitutionNote;
		}

		@JsonProperty("orgDate")
		public void setOrgDate(@Nullable LocalDate orgDate) {
			this.orgDate = orgDate;
		}

		@JsonProperty("orgLessonNo")
		public void setOrgLessonNo(@Nullable Integer orgLessonNo) {
			this.orgLessonNo = orgLessonNo;
		}

		/**
		 * IdDeserializer must be declared on both this setter and the builder and accessor
		 * counterparts, so that orgLesson, orgSubject and orgTeacher are read the same way
		 * whichever path Jackson binds through.
		 */
		@JsonProperty("orgLesson")
		@JsonDeserialize(using = IdDeserializer.class)
		public void setOrgLesson(@Nullable String orgLesson) {
			this.orgLesson = orgLesson;
		}

		@JsonProperty("orgSubject")
		@JsonDeserialize(using = IdDeserializer.class)
		public void setOrgSubject(@Nullable String orgSubject) {
			this.orgSubject = orgSubject;
		}

		@JsonProperty("orgTeacher")
		@JsonDeserialize(using = IdDeserializer.class)
		public void setOrgTeacher(@Nullable String orgTeacher) {
			this.orgTeacher = orgTeacher;
		}

		/**
		 * The holder is only a data carrier for Jackson. Its accessors throw so that it can never
		 * be used as a real JsonLesson; callers must go through fromJson.
		 */
		@Override
		public int lessonNo() { throw new UnsupportedOperationException(); }

		@Override
		public int dayNo() { throw new UnsupportedOperationException(); }

		@Override
		public LessonSubject subject() { throw new UnsupportedOperationException(); }

		@Override
		public LessonTeacher teacher() { throw new UnsupportedOperationException(); }

		@Override
		public boolean substitutionClass() { throw new UnsupportedOperationException(); }

		@Override
		public boolean cancelled() { throw new UnsupportedOperationException(); }

		@Override
		public LocalTime hourFrom() { throw new UnsupportedOperationException(); }

		@Override
		public LocalTime hourTo() { throw new UnsupportedOperationException(); }

		@Override
		public String substitutionNote() { throw new UnsupportedOperationException(); }

		@Override
		public LocalDate orgDate() { throw new UnsupportedOperationException(); }

		@Override
		public Integer orgLessonNo() { throw new UnsupportedOperationException(); }

		@Override
		public String orgLesson() { throw new UnsupportedOperationException(); }

		@Override
		public String orgSubject() { throw new UnsupportedOperationException(); }

		@Override
		public String orgTeacher() { throw new UnsupportedOperationException(); }
	}
}
