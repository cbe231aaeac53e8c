/*
 * Holds one lesson as an immutable value: lesson and day numbers, subject, teacher, two Boolean
 * flags, and optional times, note and org* details. Jackson binds a JSON object to the mutable
 * Json holder, and the delegating creator fromJson passes only the attributes that arrived into a
 * Builder. Builder.build checks four required attributes and then calls the builder constructor,
 * which settles substitutionClass and cancelled through a temporary InitShim. InitShim falls back
 * to superclass values for any flag the builder lacks, and the constructor discards it afterwards.
 * Each with method returns the same instance when nothing changes and otherwise a copy made
 * through the all-attribute constructor; equals, hashCode and toString cover all fourteen
 * attributes.
 */
package pl.calrimex.client.domain.lesson;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import pl.calrimex.client.data.server.IdOptionalDeserializer;

/**
 * Instances come only from the Builder, fromJson or copyOf, because both constructors are private;
 * every accessor except substitutionClass and cancelled simply returns its final field.
 */
@SuppressWarnings("all")
public final class ImmutableJsonLesson extends JsonLesson {
    /**
     * InitShim tracks a build stage for each flag; INITIALIZING marks a value whose default is
     * being computed, so reaching it again means the defaults depend on each other in a loop.
     */
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZED = 1;
    /**
     * Created by the field initializer before either constructor body runs and set to null as the
     * last step of both, so it is non-null only during construction. While it is non-null,
     * substitutionClass() and cancelled() answer from it rather than from the final fields, which
     * are not yet assigned.
     */
    private transient volatile InitShim initShim = new InitShim();
    private final int lessonNo;
    private final int dayNo;
    private final LessonSubject subject;
    private final LessonTeacher teacher;
    /**
     * Boxed flag that is non-null once construction ends: the builder path stores either a checked
     * value or a superclass default that passed checkNotNull, and the with methods reject null.
     */
    private final Boolean substitutionClass;
    private final Boolean cancelled;
    /**
     * Unset Optional attributes hold Optional.absent(), which the builder uses as the starting
     * value for each of them.
     */
    private final Optional<LocalTime> hourFrom;
    private final Optional<LocalTime> hourTo;
    private final Optional<String> substitutionNote;
    private final Optional<LocalDate> orgDate;
    private final Optional<Integer> orgLessonNo;
    private final Optional<String> orgLesson;
    private final Optional<String> orgSubject;
    private final Optional<String> orgTeacherId;

    /**
     * Builder path: copies the plain attributes, then settles the two flags through initShim. Both
     * given values are seeded before either is read, so a superclass default computed for one flag
     * sees the builder's value for the other. Example: with cancelled(true) set and
     * substitutionClass unset, the shim marks cancelled INITIALIZED, and any cancelled() call made
     * while super.substitutionClass() runs returns true.
     */
    private ImmutableJsonLesson(ImmutableJsonLesson.Builder builder) {
        this.lessonNo = builder.lessonNo;
        this.dayNo = builder.dayNo;
        this.subject = builder.subject;
        this.teacher = builder.teacher;
        this.hourFrom = builder.hourFrom;
        this.hourTo = builder.hourTo;
        this.substitutionNote = builder.substitutionNote;
        this.orgDate = builder.orgDate;
        this.orgLessonNo = builder.orgLessonNo;
        this.orgLesson = builder.orgLesson;
        this.orgSubject = builder.orgSubject;
        this.orgTeacherId = builder.orgTeacherId;
        // A null builder flag can only mean it was never set, because the builder setter rejects
        // null; the shim stage then stays UNINITIALIZED and the read below computes the superclass
        // default.
        if (builder.substitutionClass != null) {
            initShim.substitutionClass(builder.substitutionClass);
        }
        if (builder.cancelled != null) {
            initShim.cancelled(builder.cancelled);
        }
        // Reading through the shim fills in any default. If computing a default loops back to the
        // flag being computed, the shim throws IllegalStateException and no instance is produced.
        this.substitutionClass = initShim.substitutionClass();
        this.cancelled = initShim.cancelled();
        // From this point the flag accessors read the final fields instead of the shim.
        this.initShim = null;
    }

    /**
     * All-attribute path used by the with methods. It stores values as given without checks,
     * because callers pass either this instance's fields or a value they have already checked, and
     * it skips the default logic of InitShim.
     */
    private ImmutableJsonLesson(
            int lessonNo,
            int dayNo,
            LessonSubject subject,
            LessonTeacher teacher,
            Boolean substitutionClass,
            Boolean cancelled,
            Optional<LocalTime> hourFrom,
            Optional<LocalTime> hourTo,
            Optional<String> substitutionNote,
            Optional<LocalDate> orgDate,
            Optional<Integer> orgLessonNo,
            Optional<String> orgLesson,
            Optional<String> orgSubject,
            Optional<String> orgTeacherId) {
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
        this.orgTeacherId = orgTeacherId;
        // The field initializer created a shim before this body ran; clearing it makes the flag
        // accessors read the fields just assigned.
        this.initShim = null;
    }

    @JsonProperty("lessonNo")
    @Override
    public int lessonNo() {
        return lessonNo;
    }

    @JsonProperty("dayNo")
    @Override
    public int dayNo() {
        return dayNo;
    }

    @JsonProperty("subject")
    @Override
    public LessonSubject subject() {
        return subject;
    }

    @JsonProperty("teacher")
    @Override
    public LessonTeacher teacher() {
        return teacher;
    }

    /**
     * The JSON key IsSubstitutionClass differs from the attribute name.
     */
    @JsonProperty("IsSubstitutionClass")
    @Override
    public Boolean substitutionClass() {
        // The volatile shim is read once into a local, so the null test and the call use the same
        // reference.
        InitShim shim = this.initShim;
        return shim != null
                ? shim.substitutionClass()
                : this.substitutionClass;
    }

    /**
     * Serialized under the key IsCanceled.
     */
    @JsonProperty("IsCanceled")
    @Override
    public Boolean cancelled() {
        // Same pattern as substitutionClass(): during construction this answers from the shim,
        // which may compute the superclass default on the first read.
        InitShim shim = this.initShim;
        return shim != null
                ? shim.cancelled()
                : this.cancelled;
    }

    @JsonProperty("hourFrom")
    @Override
    public Optional<LocalTime> hourFrom() {
        return hourFrom;
    }

    @JsonProperty("hourTo")
    @Override
    public Optional<LocalTime> hourTo() {
        return hourTo;
    }

    @JsonProperty("substitutionNote")
    @Override
    public Optional<String> substitutionNote() {
        return substitutionNote;
    }

    @JsonProperty("orgDate")
    @Override
    public Optional<LocalDate> orgDate() {
        return orgDate;
    }

    @JsonProperty("orgLessonNo")
    @Override
    public Optional<Integer> orgLessonNo() {
        return orgLessonNo;
    }

    /**
     * orgLesson, orgSubject and orgTeacher are read with IdOptionalDeserializer instead of
     * Jackson's default handling of Optional.
     */
    @JsonProperty("orgLesson")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    @Override
    public Optional<String> orgLesson() {
        return orgLesson;
    }

    @JsonProperty("orgSubject")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    @Override
    public Optional<String> orgSubject() {
        return orgSubject;
    }

    /**
     * The JSON key is orgTeacher even though the attribute is orgTeacherId.
     */
    @JsonProperty("orgTeacher")
    @JsonDeserialize(using = IdOptionalDeserializer.class)
    @Override
    public Optional<String> orgTeacherId() {
        return orgTeacherId;
    }

    /**
     * Returns this when the number is unchanged; otherwise it builds a copy that differs only in
     * lessonNo. No range check is made, so zero or negative numbers pass through.
     */
    public final ImmutableJsonLesson withLessonNo(int value) {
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
                this.orgTeacherId);
    }

    /**
     * Same shortcut as withLessonNo: an equal dayNo keeps this instance.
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
                this.orgTeacherId);
    }

    /**
     * The identity test runs before the null check. Passing the current subject returns this.
     * Passing null fails the test, because the field is never null, and checkNotNull then throws
     * NullPointerException. An equal but distinct subject object produces a new instance.
     */
    public final ImmutableJsonLesson withSubject(LessonSubject value) {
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
                this.orgTeacherId);
    }

    /**
     * Same contract as withSubject, applied to teacher.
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
                this.orgTeacherId);
    }

    /**
     * Compares with equals on the stored non-null flag, so Boolean.TRUE against a stored true
     * returns this. Null compares unequal and is then rejected by checkNotNull.
     */
    public final ImmutableJsonLesson withSubstitutionClass(Boolean value) {
        if (this.substitutionClass.equals(value)) return this;
        Boolean newValue = Preconditions.checkNotNull(value, "substitutionClass");
        return new ImmutableJsonLesson(
                this.lessonNo,
                this.dayNo,
                this.subject,
                this.teacher,
                newValue,
                this.cancelled,
                this.hourFrom,
                this.hourTo,
                this.substitutionNote,
                this.orgDate,
                this.orgLessonNo,
                this.orgLesson,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * Mirrors withSubstitutionClass for the cancelled flag.
     */
    public final ImmutableJsonLesson withCancelled(Boolean value) {
        if (this.cancelled.equals(value)) return this;
        Boolean newValue = Preconditions.checkNotNull(value, "cancelled");
        return new ImmutableJsonLesson(
                this.lessonNo,
                this.dayNo,
                this.subject,
                this.teacher,
                this.substitutionClass,
                newValue,
                this.hourFrom,
                this.hourTo,
                this.substitutionNote,
                this.orgDate,
                this.orgLessonNo,
                this.orgLesson,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * Optional.of runs first, so a null time throws NullPointerException before any comparison.
     * This is kept only when a time is present and the very same object is passed; otherwise the
     * copy holds the new time.
     */
    public final ImmutableJsonLesson withHourFrom(LocalTime value) {
        Optional<LocalTime> newValue = Optional.of(value);
        if (this.hourFrom.isPresent() && this.hourFrom.get() == (value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * Accepts an Optional of any LocalTime subtype; the unchecked cast holds because the Optional
     * is only read. Two absent values return this. A copy is made when at least one side holds a
     * time, unless both are present and hold the same object.
     */
    public final ImmutableJsonLesson withHourFrom(Optional<? extends LocalTime> optional) {
        Optional<LocalTime> value = (Optional<LocalTime>) optional;
        if ((this.hourFrom.isPresent() || value.isPresent())
                && (!this.hourFrom.isPresent() || !value.isPresent() || this.hourFrom.get() != (value.get())))
            return new ImmutableJsonLesson(
                    this.lessonNo,
                    this.dayNo,
                    this.subject,
                    this.teacher,
                    this.substitutionClass,
                    this.cancelled,
                    value,
                    this.hourTo,
                    this.substitutionNote,
                    this.orgDate,
                    this.orgLessonNo,
                    this.orgLesson,
                    this.orgSubject,
                    this.orgTeacherId);
        return this;
    }

    /**
     * Same rules as withHourFrom(LocalTime), applied to hourTo.
     */
    public final ImmutableJsonLesson withHourTo(LocalTime value) {
        Optional<LocalTime> newValue = Optional.of(value);
        if (this.hourTo.isPresent() && this.hourTo.get() == (value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * Same present/absent comparison as withHourFrom(Optional); absent against absent returns
     * this.
     */
    public final ImmutableJsonLesson withHourTo(Optional<? extends LocalTime> optional) {
        Optional<LocalTime> value = (Optional<LocalTime>) optional;
        if ((this.hourTo.isPresent() || value.isPresent())
                && (!this.hourTo.isPresent() || !value.isPresent() || this.hourTo.get() != (value.get())))
            return new ImmutableJsonLesson(
                    this.lessonNo, this.dayNo,
                    this.subject,
                    this.teacher,
                    this.substitutionClass,
                    this.cancelled,
                    this.hourFrom,
                    value,
                    this.substitutionNote,
                    this.orgDate,
                    this.orgLessonNo,
                    this.orgLesson,
                    this.orgSubject,
                    this.orgTeacherId);
        return this;
    }

    /**
     * Wraps the note with Optional.of, which throws on null, then compares with Optional.equals,
     * so an equal string already stored returns this. Example: a stored Optional.of("x") with
     * value "x" gives this; an absent note with value "x" gives a copy.
     */
    public final ImmutableJsonLesson withSubstitutionNote(String value) {
        Optional<String> newValue = Optional.of(value);
        if (this.substitutionNote.equals(newValue)) return this;
        return new ImmutableJsonLesson(
                this.lessonNo,
                this.dayNo,
                this.subject,
                this.teacher,
                this.substitutionClass,
                this.cancelled,
                this.hourFrom,
                this.hourTo,
                newValue,
                this.orgDate,
                this.orgLessonNo,
                this.orgLesson,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * Passing Optional.absent() clears the note; an Optional equal to the stored one returns this
     * instance.
     */
    public final ImmutableJsonLesson withSubstitutionNote(Optional<String> optional) {
        Optional<String> value = optional;
        if (this.substitutionNote.equals(value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * A null date throws from Optional.of; as in withHourFrom, the shortcut applies only when the
     * stored date is the same object as value.
     */
    public final ImmutableJsonLesson withOrgDate(LocalDate value) {
        Optional<LocalDate> newValue = Optional.of(value);
        if (this.orgDate.isPresent() && this.orgDate.get() == (value)) return this;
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
                newValue,
                this.orgLessonNo,
                this.orgLesson,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * Same present/absent comparison as withHourFrom(Optional), applied to orgDate.
     */
    public final ImmutableJsonLesson withOrgDate(Optional<? extends LocalDate> optional) {
        Optional<LocalDate> value = (Optional<LocalDate>) optional;
        if ((this.orgDate.isPresent() || value.isPresent())
                && (!this.orgDate.isPresent() || !value.isPresent() || this.orgDate.get() != (value.get())))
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
                    this.orgTeacherId);
        return this;
    }

    /**
     * The int is boxed to Integer inside Optional.of, so Optional.equals compares numeric values:
     * a stored Optional.of(5) with value 5 returns this.
     */
    public final ImmutableJsonLesson withOrgLessonNo(int value) {
        Optional<Integer> newValue = Optional.of(value);
        if (this.orgLessonNo.equals(newValue)) return this;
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
                newValue,
                this.orgLesson,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * An equal Optional, including absent against absent, returns this; anything else becomes the
     * new orgLessonNo.
     */
    public final ImmutableJsonLesson withOrgLessonNo(Optional<Integer> optional) {
        Optional<Integer> value = optional;
        if (this.orgLessonNo.equals(value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * Same rules as withSubstitutionNote(String), applied to orgLesson: null throws and an equal
     * string keeps this.
     */
    public final ImmutableJsonLesson withOrgLesson(String value) {
        Optional<String> newValue = Optional.of(value);
        if (this.orgLesson.equals(newValue)) return this;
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
                newValue,
                this.orgSubject,
                this.orgTeacherId);
    }

    /**
     * Absent clears orgLesson; an equal Optional returns this.
     */
    public final ImmutableJsonLesson withOrgLesson(Optional<String> optional) {
        Optional<String> value = optional;
        if (this.orgLesson.equals(value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * Same rules as withOrgLesson(String), applied to orgSubject.
     */
    public final ImmutableJsonLesson withOrgSubject(String value) {
        Optional<String> newValue = Optional.of(value);
        if (this.orgSubject.equals(newValue)) return this;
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
                newValue,
                this.orgTeacherId);
    }

    public final ImmutableJsonLesson withOrgSubject(Optional<String> optional) {
        Optional<String> value = optional;
        if (this.orgSubject.equals(value)) return this;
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
                this.orgTeacherId);
    }

    /**
     * Same rules as withOrgLesson(String), applied to orgTeacherId.
     */
    public final ImmutableJsonLesson withOrgTeacherId(String value) {
        Optional<String> newValue = Optional.of(value);
        if (this.orgTeacherId.equals(newValue)) return this;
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
                newValue);
    }

    /**
     * Absent clears orgTeacherId; an equal Optional returns this.
     */
    public final ImmutableJsonLesson withOrgTeacherId(Optional<String> optional) {
        Optional<String> value = optional;
        if (this.orgTeacherId.equals(value)) return this;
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
     * Equality compares all fourteen attributes by value and holds only against other
     * ImmutableJsonLesson instances, so a different JsonLesson implementation carrying the same
     * data is never equal.
     */
    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        return another instanceof ImmutableJsonLesson && equalTo((ImmutableJsonLesson) another);
    }

    /**
     * Fields are compared in declaration order and the check stops at the first difference; two
     * absent Optionals count as equal.
     */
    private boolean equalTo(ImmutableJsonLesson another) {
        return lessonNo == another.lessonNo
                && dayNo == another.dayNo
                && subject.equals(another.subject)
                && teacher.equals(another.teacher)
                && substitutionClass.equals(another.substitutionClass)
                && cancelled.equals(another.cancelled)
                && hourFrom.equals(another.hourFrom)
                && hourTo.equals(another.hourTo)
                && substitutionNote.equals(another.substitutionNote)
                && orgDate.equals(another.orgDate)
                && orgLessonNo.equals(another.orgLessonNo)
                && orgLesson.equals(another.orgLesson)
                && orgSubject.equals(another.orgSubject)
                && orgTeacherId.equals(another.orgTeacherId);
    }

    /**
     * Each step computes h = h * 33 + next, since h + (h << 5) equals 33 * h, starting from 5381.
     * Example: lessonNo 1 gives 5381 * 33 + 1 = 177574 before dayNo is mixed in. Overflow wraps in
     * int arithmetic. Optional attributes hash through Optional.hashCode, which is consistent with
     * equalTo.
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + lessonNo;
        h += (h << 5) + dayNo;
        h += (h << 5) + subject.hashCode();
        h += (h << 5) + teacher.hashCode();
        h += (h << 5) + substitutionClass.hashCode();
        h += (h << 5) + cancelled.hashCode();
        h += (h << 5) + hourFrom.hashCode();
        h += (h << 5) + hourTo.hashCode();
        h += (h << 5) + substitutionNote.hashCode();
        h += (h << 5) + orgDate.hashCode();
        h += (h << 5) + orgLessonNo.hashCode();
        h += (h << 5) + orgLesson.hashCode();
        h += (h << 5) + orgSubject.hashCode();
        h += (h << 5) + orgTeacherId.hashCode();
        return h;
    }

    /**
     * Labels the output JsonLesson. omitNullValues combined with orNull() drops every absent
     * Optional, so a lesson holding only the required attributes and the two flags prints six
     * entries.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("JsonLesson")
                .omitNullValues()
                .add("lessonNo", lessonNo)
                .add("dayNo", dayNo)
                .add("subject", subject)
                .add("teacher", teacher)
                .add("substitutionClass", substitutionClass)
                .add("cancelled", cancelled)
                .add("hourFrom", hourFrom.orNull())
                .add("hourTo", hourTo.orNull())
                .add("substitutionNote", substitutionNote.orNull())
                .add("orgDate", orgDate.orNull())
                .add("orgLessonNo", orgLessonNo.orNull())
                .add("orgLesson", orgLesson.orNull())
                .add("orgSubject", orgSubject.orNull())
                .add("orgTeacherId", orgTeacherId.orNull())
                .toString();
    }

    /**
     * Jackson's delegating creator: Jackson first binds the whole JSON object to the Json holder
     * and then passes the holder here. Only attributes that arrived are forwarded. Missing ones
     * keep builder defaults: absent Optionals, superclass values for the flags, or an
     * IllegalStateException from build() for the four required ones.
     */
    @Deprecated
    @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
    static ImmutableJsonLesson fromJson(Json json) {
        ImmutableJsonLesson.Builder builder = ImmutableJsonLesson.builder();
        // A primitive int cannot signal absence with null, so the IsSet flags set by the Json
        // setters show whether lessonNo and dayNo were present; a JSON value of 0 still counts as
        // set.
        if (json.lessonNoIsSet) {
            builder.lessonNo(json.lessonNo);
        }
        if (json.dayNoIsSet) {
            builder.dayNo(json.dayNo);
        }
        // A null subject or teacher is skipped here instead of failing checkNotNull, which leaves
        // its init bit set so build() reports it by name.
        if (json.subject != null) {
            builder.subject(json.subject);
        }
        if (json.teacher != null) {
            builder.teacher(json.teacher);
        }
        // A missing or null flag stays unset, so the constructor falls back to the superclass
        // default.
        if (json.substitutionClass != null) {
            builder.substitutionClass(json.substitutionClass);
        }
        if (json.cancelled != null) {
            builder.cancelled(json.cancelled);
        }
        // The Json holder starts each Optional as absent, so this test skips only a field whose
        // setter received null.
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
        if (json.orgTeacherId != null) {
            builder.orgTeacherId(json.orgTeacherId);
        }
        // Throws IllegalStateException listing whichever of lessonNo, dayNo, subject or teacher
        // the JSON lacked.
        return builder.build();
    }

    /**
     * Returns the argument unchanged when it is already an ImmutableJsonLesson, so no copy is
     * made. Any other implementation is read once through its accessors and rebuilt, so its
     * required attributes must be readable and non-null.
     */
    public static ImmutableJsonLesson copyOf(JsonLesson instance) {
        if (instance instanceof ImmutableJsonLesson) {
            return (ImmutableJsonLesson) instance;
        }
        return ImmutableJsonLesson.builder()
                .from(instance)
                .build();
    }

    /**
     * Each call returns a fresh builder with all four required bits set.
     */
    public static ImmutableJsonLesson.Builder builder() {
        return new ImmutableJsonLesson.Builder();
    }

    /**
     * Mutable builder whose setters overwrite earlier values. build() can be called more than
     * once, and each call produces a new instance from the current state.
     */
    public static final class Builder {
        /**
         * One bit per required attribute; the optional attributes and the two flags have no bit.
         */
        private static final long INIT_BIT_LESSON_NO = 0x1L;
        private static final long INIT_BIT_DAY_NO = 0x2L;
        private static final long INIT_BIT_SUBJECT = 0x4L;
        private static final long INIT_BIT_TEACHER = 0x8L;
        /**
         * 0xf has all four required bits set. Each required setter clears its bit, and build()
         * proceeds only when the value reaches zero. Example: after lessonNo and subject are set,
         * 0xf & ~0x1 & ~0x4 = 0xa, leaving dayNo and teacher missing.
         */
        private long initBits = 0xfL;

        private int lessonNo;
        private int dayNo;
        private LessonSubject subject;
        private LessonTeacher teacher;
        /**
         * Null means not set; the constructor then asks InitShim for the superclass default.
         */
        private Boolean substitutionClass;
        private Boolean cancelled;
        private Optional<LocalTime> hourFrom = Optional.absent();
        private Optional<LocalTime> hourTo = Optional.absent();
        private Optional<String> substitutionNote = Optional.absent();
        private Optional<LocalDate> orgDate = Optional.absent();
        private Optional<Integer> orgLessonNo = Optional.absent();
        private Optional<String> orgLesson = Optional.absent();
        private Optional<String> orgSubject = Optional.absent();
        private Optional<String> orgTeacherId = Optional.absent();

        private Builder() {
        }

        /**
         * Both public overloads reject null and hand the source to the same private copier, which
         * reads it through its accessors.
         */
        public final ImmutableJsonLesson.Builder from(BaseLesson instance) {
            Preconditions.checkNotNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        public final ImmutableJsonLesson.Builder from(JsonLesson instance) {
            Preconditions.checkNotNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Copies the required attributes and the flags unconditionally, so a null subject, teacher
         * or flag from the source throws NullPointerException. Each Optional is copied only when
         * present, so an absent one in the source leaves the builder's earlier value in place.
         * Nothing is copied when the object is not a BaseLesson.
         */
        private void from(Object object) {
            if (object instanceof BaseLesson) {
                BaseLesson instance = (BaseLesson) object;
                lessonNo(instance.lessonNo());
                Optional<String> orgSubjectOptional = instance.orgSubject();
                if (orgSubjectOptional.isPresent()) {
                    orgSubject(orgSubjectOptional);
                }
                subject(instance.subject());
                Optional<Integer> orgLessonNoOptional = instance.orgLessonNo();
                if (orgLessonNoOptional.isPresent()) {
                    orgLessonNo(orgLessonNoOptional);
                }
                substitutionClass(instance.substitutionClass());
                Optional<String> substitutionNoteOptional = instance.substitutionNote();
                if (substitutionNoteOptional.isPresent()) {
                    substitutionNote(substitutionNoteOptional);
                }
                dayNo(instance.dayNo());
                Optional<LocalTime> hourFromOptional = instance.hourFrom();
                if (hourFromOptional.isPresent()) {
                    hourFrom(hourFromOptional);
                }
                Optional<String> orgTeacherIdOptional = instance.orgTeacherId();
                if (orgTeacherIdOptional.isPresent()) {
                    orgTeacherId(orgTeacherIdOptional);
                }
                teacher(instance.teacher());
                Optional<LocalTime> hourToOptional = instance.hourTo();
                if (hourToOptional.isPresent()) {
                    hourTo(hourToOptional);
                }
                Optional<String> orgLessonOptional = instance.orgLesson();
                if (orgLessonOptional.isPresent()) {
                    orgLesson(orgLessonOptional);
                }
                cancelled(instance.cancelled());
                Optional<LocalDate> orgDateOptional = instance.orgDate();
                if (orgDateOptional.isPresent()) {
                    orgDate(orgDateOptional);
                }
            }
        }

        /**
         * Setting a required attribute clears its bit; setting it twice keeps the later value.
         */
        @JsonProperty("lessonNo")
        public final ImmutableJsonLesson.Builder lessonNo(int lessonNo) {
            this.lessonNo = lessonNo;
            initBits &= ~INIT_BIT_LESSON_NO;
            return this;
        }

        @JsonProperty("dayNo")
        public final ImmutableJsonLesson.Builder dayNo(int dayNo) {
            this.dayNo = dayNo;
            initBits &= ~INIT_BIT_DAY_NO;
            return this;
        }

        @JsonProperty("subject")
        public final ImmutableJsonLesson.Builder subject(LessonSubject subject) {
            this.subject = Preconditions.checkNotNull(subject, "subject");
            initBits &= ~INIT_BIT_SUBJECT;
            return this;
        }

        @JsonProperty("teacher")
        public final ImmutableJsonLesson.Builder teacher(LessonTeacher teacher) {
            this.teacher = Preconditions.checkNotNull(teacher, "teacher");
            initBits &= ~INIT_BIT_TEACHER;
            return this;
        }

        /**
         * Not tracked in initBits: leaving the flag unset is allowed and is resolved in the
         * constructor.
         */
        @JsonProperty("IsSubstitutionClass")
        public final ImmutableJsonLesson.Builder substitutionClass(Boolean substitutionClass) {
            this.substitutionClass = Preconditions.checkNotNull(substitutionClass, "substitutionClass");
            return this;
        }

        @JsonProperty("IsCanceled")
        public final ImmutableJsonLesson.Builder cancelled(Boolean cancelled) {
            this.cancelled = Preconditions.checkNotNull(cancelled, "cancelled");
            return this;
        }

        /**
         * The plain-value setters wrap with Optional.of and so reject null; the Optional overloads
         * accept absent to clear a value set earlier.
         */
        public final ImmutableJsonLesson.Builder hourFrom(LocalTime hourFrom) {
            this.hourFrom = Optional.of(hourFrom);
            return this;
        }

        /**
         * The unchecked cast holds because the Optional is only read.
         */
        @JsonProperty("hourFrom")
        public final ImmutableJsonLesson.Builder hourFrom(Optional<? extends LocalTime> hourFrom) {
            this.hourFrom = (Optional<LocalTime>) hourFrom;
            return this;
        }

        public final ImmutableJsonLesson.Builder hourTo(LocalTime hourTo) {
            this.hourTo = Optional.of(hourTo);
            return this;
        }

        @JsonProperty("hourTo")
        public final ImmutableJsonLesson.Builder hourTo(Optional<? extends LocalTime> hourTo) {
            this.hourTo = (Optional<LocalTime>) hourTo;
            return this;
        }

        public final ImmutableJsonLesson.Builder substitutionNote(String substitutionNote) {
            this.substitutionNote = Optional.of(substitutionNote);
            return this;
        }

        @JsonProperty("substitutionNote")
        public final ImmutableJsonLesson.Builder substitutionNote(Optional<String> substitutionNote) {
            this.substitutionNote = substitutionNote;
            return this;
        }

        public final ImmutableJsonLesson.Builder orgDate(LocalDate orgDate) {
            this.orgDate = Optional.of(orgDate);
            return this;
        }

        @JsonProperty("orgDate")
        public final ImmutableJsonLesson.Builder orgDate(Optional<? extends LocalDate> orgDate) {
            this.orgDate = (Optional<LocalDate>) orgDate;
            return this;
        }

        /**
         * Boxes the int into an Optional<Integer>.
         */
        public final ImmutableJsonLesson.Builder orgLessonNo(int orgLessonNo) {
            this.orgLessonNo = Optional.of(orgLessonNo);
            return this;
        }

        @JsonProperty("orgLessonNo")
        public final ImmutableJsonLesson.Builder orgLessonNo(Optional<Integer> orgLessonNo) {
            this.orgLessonNo = orgLessonNo;
            return this;
        }

        public final ImmutableJsonLesson.Builder orgLesson(String orgLesson) {
            this.orgLesson = Optional.of(orgLesson);
            return this;
        }

        /**
         * The Optional setters for orgLesson, orgSubject and orgTeacher carry the same
         * IdOptionalDeserializer as the accessors.
         */
        @JsonProperty("orgLesson")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public final ImmutableJsonLesson.Builder orgLesson(Optional<String> orgLesson) {
            this.orgLesson = orgLesson;
            return this;
        }

        public final ImmutableJsonLesson.Builder orgSubject(String orgSubject) {
            this.orgSubject = Optional.of(orgSubject);
            return this;
        }

        @JsonProperty("orgSubject")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public final ImmutableJsonLesson.Builder orgSubject(Optional<String> orgSubject) {
            this.orgSubject = orgSubject;
            return this;
        }

        public final ImmutableJsonLesson.Builder orgTeacherId(String orgTeacherId) {
            this.orgTeacherId = Optional.of(orgTeacherId);
            return this;
        }

        @JsonProperty("orgTeacher")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public final ImmutableJsonLesson.Builder orgTeacherId(Optional<String> orgTeacherId) {
            this.orgTeacherId = orgTeacherId;
            return this;
        }

        /**
         * Passes this builder to the private constructor, which copies the builder's field values,
         * so later changes to the builder do not alter the built instance.
         */
        public ImmutableJsonLesson build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableJsonLesson(this);
        }

        /**
         * Lists the missing required attributes in bit order; List.toString produces text such as
         * [dayNo, teacher].
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = Lists.newArrayList();
            if ((initBits & INIT_BIT_LESSON_NO) != 0) attributes.add("lessonNo");
            if ((initBits & INIT_BIT_DAY_NO) != 0) attributes.add("dayNo");
            if ((initBits & INIT_BIT_SUBJECT) != 0) attributes.add("subject");
            if ((initBits & INIT_BIT_TEACHER) != 0) attributes.add("teacher");
            return "Cannot build JsonLesson, some of required attributes are not set " + attributes;
        }
    }

    /**
     * Field auto-detection is off, so Jackson fills this holder only through its annotated
     * setters.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
    @JsonDeserialize
    @Deprecated
    static final class Json extends JsonLesson {
        /**
         * The IsSet flags exist because the int fields default to 0, which looks the same as a
         * JSON value of 0.
         */
        boolean lessonNoIsSet;
        int lessonNo;
        boolean dayNoIsSet;
        int dayNo;
        LessonSubject subject;
        LessonTeacher teacher;
        Boolean substitutionClass;
        Boolean cancelled;
        /**
         * The Optionals start as absent, so fromJson sees absent rather than null for keys that
         * are missing from the JSON.
         */
        Optional<LocalTime> hourFrom = Optional.absent();
        Optional<LocalTime> hourTo = Optional.absent();
        Optional<String> substitutionNote = Optional.absent();
        Optional<LocalDate> orgDate = Optional.absent();
        Optional<Integer> orgLessonNo = Optional.absent();
        Optional<String> orgLesson = Optional.absent();
        Optional<String> orgSubject = Optional.absent();
        Optional<String> orgTeacherId = Optional.absent();

        /**
         * Jackson calls this only when the key is present, and that call is what sets the flag.
         */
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
        public void setSubstitutionClass(Boolean substitutionClass) {
            this.substitutionClass = substitutionClass;
        }

        @JsonProperty("IsCanceled")
        public void setCancelled(Boolean cancelled) {
            this.cancelled = cancelled;
        }

        /**
         * Each Optional setter stores what Jackson produced for its key; a key that never appears
         * leaves the absent default in place.
         */
        @JsonProperty("hourFrom")
        public void setHourFrom(Optional<LocalTime> hourFrom) {
            this.hourFrom = hourFrom;
        }

        @JsonProperty("hourTo")
        public void setHourTo(Optional<LocalTime> hourTo) {
            this.hourTo = hourTo;
        }

        @JsonProperty("substitutionNote")
        public void setSubstitutionNote(Optional<String> substitutionNote) {
            this.substitutionNote = substitutionNote;
        }

        @JsonProperty("orgDate")
        public void setOrgDate(Optional<LocalDate> orgDate) {
            this.orgDate = orgDate;
        }

        @JsonProperty("orgLessonNo")
        public void setOrgLessonNo(Optional<Integer> orgLessonNo) {
            this.orgLessonNo = orgLessonNo;
        }

        /**
         * These three keys use IdOptionalDeserializer here, as on the immutable accessors, so both
         * binding paths read them the same way.
         */
        @JsonProperty("orgLesson")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public void setOrgLesson(Optional<String> orgLesson) {
            this.orgLesson = orgLesson;
        }

        @JsonProperty("orgSubject")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public void setOrgSubject(Optional<String> orgSubject) {
            this.orgSubject = orgSubject;
        }

        @JsonProperty("orgTeacher")
        @JsonDeserialize(using = IdOptionalDeserializer.class)
        public void setOrgTeacherId(Optional<String> orgTeacherId) {
            this.orgTeacherId = orgTeacherId;
        }

        /**
         * The holder only carries data to fromJson; every JsonLesson accessor on it throws
         * UnsupportedOperationException.
         */
        @Override
        public int lessonNo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public int dayNo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public LessonSubject subject() {
            throw new UnsupportedOperationException();
        }

        @Override
        public LessonTeacher teacher() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Boolean substitutionClass() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Boolean cancelled() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<LocalTime> hourFrom() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<LocalTime> hourTo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> substitutionNote() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<LocalDate> orgDate() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<Integer> orgLessonNo() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> orgLesson() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> orgSubject() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Optional<String> orgTeacherId() {
            throw new UnsupportedOperationException();
        }
    }

    // Resolves substitutionClass and cancelled during construction, falling back to the
    // superclass defaults and detecting initializer cycles.
    private final class InitShim {
        /**
         * Stage and cached value for substitutionClass. The stage starts UNINITIALIZED, moves to
         * INITIALIZING while the default is computed and ends INITIALIZED.
         */
        private int substitutionClassBuildStage = STAGE_UNINITIALIZED;
        private Boolean substitutionClass;

        /**
         * On the first read this computes the superclass value, which must be non-null. Marking
         * INITIALIZING beforehand means a default that calls substitutionClass() again re-enters
         * here and throws IllegalStateException instead of recursing without end. Later reads
         * return the cached value.
         */
        Boolean substitutionClass() {
            if (substitutionClassBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (substitutionClassBuildStage == STAGE_UNINITIALIZED) {
                substitutionClassBuildStage = STAGE_INITIALIZING;
                this.substitutionClass = Preconditions.checkNotNull(ImmutableJsonLesson.super.substitutionClass(), "substitutionClass");
                substitutionClassBuildStage = STAGE_INITIALIZED;
            }
            return this.substitutionClass;
        }

        /**
         * Seeds a value supplied by the builder and marks it INITIALIZED, so the superclass
         * default is never consulted for this flag.
         */
        void substitutionClass(Boolean substitutionClass) {
            this.substitutionClass = substitutionClass;
            substitutionClassBuildStage = STAGE_INITIALIZED;
        }

        /**
         * Separate stage and value for cancelled, following the same three-stage rules.
         */
        private int cancelledBuildStage = STAGE_UNINITIALIZED;
        private Boolean cancelled;

        Boolean cancelled() {
            if (cancelledBuildStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (cancelledBuildStage == STAGE_UNINITIALIZED) {
                cancelledBuildStage = STAGE_INITIALIZING;
                // Calls the superclass implementation explicitly, because calling cancelled() on
                // the outer instance would route back into this shim.
                this.cancelled = Preconditions.checkNotNull(ImmutableJsonLesson.super.cancelled(), "cancelled");
                cancelledBuildStage = STAGE_INITIALIZED;
            }
            return this.cancelled;
        }

        /**
         * Seeding path used by the builder constructor.
         */
        void cancelled(Boolean cancelled) {
            this.cancelled = cancelled;
            cancelledBuildStage = STAGE_INITIALIZED;
        }

        /**
         * Names every attribute that is currently INITIALIZING, so both appear when the two
         * defaults read each other. Example: if the substitutionClass default calls cancelled()
         * and the cancelled default calls substitutionClass(), the message lists
         * [substitutionClass, cancelled].
         */
        private String formatInitCycleMessage() {
            List<String> attributes = Lists.newArrayList();
            if (substitutionClassBuildStage == STAGE_INITIALIZING) attributes.add("substitutionClass");
            if (cancelledBuildStage == STAGE_INITIALIZING) attributes.add("cancelled");
            return "Cannot build JsonLesson, attribute initializers form cycle" + attributes;
        }
    }
}
