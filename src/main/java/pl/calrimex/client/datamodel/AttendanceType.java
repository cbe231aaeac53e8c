/*
 * Describes the Attendance entity to the requery library through one static QueryAttribute per
 * entity accessor, plus the $TYPE descriptor that registers them all. Each attribute pairs an
 * entity-side Property with a builder-side Property. The entity side reads through the Attendance
 * accessor and refuses writes. The builder side writes into the Attendance.Builder held by an
 * AttendanceType and refuses reads. Building an entity from stored values runs in a fixed order:
 * $TYPE's builder factory makes a fresh AttendanceType, the builder-side setters fill its builder
 * one attribute at a time, and the builder function calls build() to produce the finished
 * Attendance.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * The class which acts as a mediator between meta-model and user-defined type.
 * It contains type information, attribute definitions, entity factory methods,
 * property getters, setters and a {@link Supplier} implementation which allows
 * the library to construct this type.
 */
public class AttendanceType {

    /**
     * The attribute referencing: {@link Attendance#addDate()}.
     */
    public static final QueryAttribute<Attendance, LocalDateTime> ADD_DATE = new AttributeBuilder<>("addDate", LocalDateTime.class)
        .setProperty(new Property<Attendance, LocalDateTime>() {
            // Read path for addDate: the library calls this whenever it needs the current value
            // from an existing entity, and it simply returns the accessor's result, null included,
            // since the attribute is nullable.
            public LocalDateTime get(Attendance entity) {
                return entity.addDate();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, LocalDateTime addDate) {
                // Attendance offers no way to change a field in place, so this side always throws.
                // This matches setImmutable(true) on $TYPE: a changed value has to reach a new
                // entity through the builder path below.
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("addDate")
        .setBuilderProperty(new Property<AttendanceType, LocalDateTime>() {
            public LocalDateTime get(AttendanceType builder) {
                // The builder only collects values until build() runs, so reading a value back
                // from it is not supported and always throws.
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, LocalDateTime addDate) {
                // Write path used while an entity is being assembled: the value goes into this
                // AttendanceType's own Attendance.Builder and only appears on an entity once the
                // builder function calls build().
                builder.builder.addDate(addDate);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#addedBy()}.
     */
    public static final QueryAttribute<Attendance, String> ADDED_BY = new AttributeBuilder<>("addedBy", String.class)
        .setProperty(new Property<Attendance, String>() {
            public String get(Attendance entity) {
                // Returns the addedBy value as held by the entity, with no conversion.
                return entity.addedBy();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, String addedBy) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("addedBy")
        .setBuilderProperty(new Property<AttendanceType, String>() {
            public String get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, String addedBy) {
                // Stores addedBy on the builder; like every builder-side setter here, it has no
                // effect on entities that already exist.
                builder.builder.addedBy(addedBy);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#date()}.
     */
    public static final QueryAttribute<Attendance, LocalDate> DATE = new AttributeBuilder<>("date", LocalDate.class)
        .setProperty(new Property<Attendance, LocalDate>() {
            public LocalDate get(Attendance entity) {
                // date carries a calendar day as a Joda LocalDate with no time part, unlike
                // addDate, which is a LocalDateTime.
                return entity.date();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, LocalDate date) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("date")
        .setBuilderProperty(new Property<AttendanceType, LocalDate>() {
            public LocalDate get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, LocalDate date) {
                builder.builder.date(date);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#id()}.
     */
    public static final QueryAttribute<Attendance, String> ID = new AttributeBuilder<>("id", String.class)
        .setProperty(new Property<Attendance, String>() {
            public String get(Attendance entity) {
                // ID is the only attribute in this class marked with setKey(true), so it is the
                // value requery treats as the identity of an Attendance.
                return entity.id();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, String id) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("id")
        .setBuilderProperty(new Property<AttendanceType, String>() {
            public String get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, String id) {
                // The key goes into the builder like any other value; nothing here checks it for
                // null or duplicates before build().
                builder.builder.id(id);
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#lesson()}.
     */
    public static final QueryAttribute<Attendance, String> LESSON = new AttributeBuilder<>("lesson", String.class)
        .setProperty(new Property<Attendance, String>() {
            public String get(Attendance entity) {
                return entity.lesson();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, String lesson) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("lesson")
        .setBuilderProperty(new Property<AttendanceType, String>() {
            public String get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, String lesson) {
                builder.builder.lesson(lesson);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#lessonNumber()}.
     */
    public static final QueryAttribute<Attendance, Integer> LESSON_NUMBER = new AttributeBuilder<>("lessonNumber", int.class)
        .setProperty(new IntProperty<Attendance>() {
            // lessonNumber is declared with int.class and setNullable(false). IntProperty adds
            // getInt and setInt so the library can move the value as a primitive int instead of a
            // boxed Integer.
            public Integer get(Attendance entity) {
                return entity.lessonNumber();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, Integer lessonNumber) {
                throw new UnsupportedOperationException();
            }

            // The primitive overload throws for the same reason as set: the entity cannot be
            // changed in place.
            public void setInt(Attendance entity, int lessonNumber) {
                throw new UnsupportedOperationException();
            }

            // Reads the same accessor as get; get returns it boxed, while getInt returns a plain
            // int.
            public int getInt(Attendance entity) {
                return entity.lessonNumber();
            }
        })
        .setPropertyName("lessonNumber")
        .setBuilderProperty(new IntProperty<AttendanceType>() {
            public Integer get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, Integer lessonNumber) {
                // The boxed and primitive setters both forward to the same builder method, so a
                // value written through either one ends up in the same builder field.
                builder.builder.lessonNumber(lessonNumber);
            }

            public void setInt(AttendanceType builder, int lessonNumber) {
                builder.builder.lessonNumber(lessonNumber);
            }

            public int getInt(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#semester()}.
     */
    public static final QueryAttribute<Attendance, Integer> SEMESTER = new AttributeBuilder<>("semester", int.class)
        .setProperty(new IntProperty<Attendance>() {
            // semester follows the same pattern as lessonNumber: a non-nullable int attribute with
            // primitive accessors on both the entity and the builder side.
            public Integer get(Attendance entity) {
                return entity.semester();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, Integer semester) {
                throw new UnsupportedOperationException();
            }

            public void setInt(Attendance entity, int semester) {
                throw new UnsupportedOperationException();
            }

            public int getInt(Attendance entity) {
                return entity.semester();
            }
        })
        .setPropertyName("semester")
        .setBuilderProperty(new IntProperty<AttendanceType>() {
            public Integer get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, Integer semester) {
                builder.builder.semester(semester);
            }

            public void setInt(AttendanceType builder, int semester) {
                builder.builder.semester(semester);
            }

            public int getInt(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /**
     * The attribute referencing: {@link Attendance#type()}.
     */
    public static final QueryAttribute<Attendance, String> TYPE = new AttributeBuilder<>("type", String.class)
        .setProperty(new Property<Attendance, String>() {
            public String get(Attendance entity) {
                // This is the entity's own type field, read through Attendance.type(). It is a
                // separate thing from the AttendanceType class that holds these definitions.
                return entity.type();
            }

            @SuppressWarnings("unchecked")
            public void set(Attendance entity, String type) {
                throw new UnsupportedOperationException();
            }
        })
        .setPropertyName("type")
        .setBuilderProperty(new Property<AttendanceType, String>() {
            public String get(AttendanceType builder) {
                throw new UnsupportedOperationException();
            }

            @SuppressWarnings("unchecked")
            public void set(AttendanceType builder, String type) {
                // Stores the type string on the builder for the entity under construction.
                builder.builder.type(type);
            }
        })
        .setGenerated(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /**
     * The constant $TYPE references the meta type descriptor system class.
     * The meta type can be used to get property references and provides class
     * meta data used by the requery library.
     */
    public static final Type<Attendance> $TYPE = new TypeBuilder<>(Attendance.class, "Attendance")
        .setBaseType(Attendance.class)
        .setCacheable(true)
        .setImmutable(true)
        .setReadOnly(false)
        .setStateless(true)
        .setView(false)
        .setBuilderFactory(new Supplier<AttendanceType>() {
            // Runs once for every entity the library assembles. Each call returns a new
            // AttendanceType whose builder field starts empty, so two builds in progress never
            // share partial values.
            public AttendanceType get() {
                return new AttendanceType();
            }
        })
        .setBuilderFunction(new Function<AttendanceType, Attendance>() {
            public Attendance apply(AttendanceType attendanceType) {
                // The last step of a build: it turns the collected values into an Attendance. It
                // runs after the builder-side setters, so any attribute not set by then is absent
                // from the result.
                return attendanceType.builder.build();
            }
        })
        .setProxyProvider(new Function<Attendance, EntityProxy<Attendance>>() {
            // $TYPE is still being assigned while this TypeBuilder chain runs, but this body only
            // reads it later, when the library wraps an entity, and by then it holds the finished
            // descriptor. The attribute constants are declared above $TYPE, so Java's
            // top-to-bottom static initialization hands non-null values to addAttribute. Moving
            // $TYPE above them would register nulls.
            public EntityProxy<Attendance> apply(Attendance entity) {
                return new EntityProxy<Attendance>(entity, $TYPE);
            }
        })
        .addAttribute(SEMESTER)
        .addAttribute(DATE)
        .addAttribute(LESSON_NUMBER)
        .addAttribute(ADD_DATE)
        .addAttribute(ID)
        .addAttribute(LESSON)
        .addAttribute(ADDED_BY)
        .addAttribute(TYPE)
        .build();

    // pass our builder instance to an instance of a type
    protected Attendance.Builder builder = new Attendance.Builder();

    /**
     * Private, so instances come only from $TYPE's builder factory. The builder-side properties
     * reach each instance's own builder field as builder.builder.
     */
    private AttendanceType() {
    }
}
