/*
 * Requery metadata for Attendance, built the same way as the category metadata. Each static
 * attribute pairs a read-only Property over an Attendance accessor with a write-only builder
 * property over an ImmutableAttendance builder, and $TYPE lists them all. When requery writes a
 * row, it reads values straight from the immutable object. When it loads a row, it creates an
 * AttendanceType holder, pushes every column into the holder's builder and then calls build().
 * Optional string ids, Joda dates and primitive int columns each need a slightly different
 * attribute setup. CATEGORY_ID points to an AttendanceCategory only by value, since this metadata
 * declares no relation.
 */
package pl.calrimex.client.datamodel.attendance;

import com.google.common.base.Optional;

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
 * The class representing the entity 'Attendance'.
 */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public class AttendanceType {

    // Primary key; setKey(true) appears only on this attribute, so requery identifies Attendance
    // rows by id.
    public static final QueryAttribute<Attendance, String> ID =
        new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<Attendance, String>() {
                @Override
                public String get(Attendance entity) {
                    return entity.id();
                }

                @Override
                public void set(Attendance entity, String value) {
                    // Attendance has no setters, so writes straight to the entity are refused and
                    // values can only enter through the builder side.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<AttendanceType, String>() {
                @Override
                public String get(AttendanceType entity) {
                    // Reading from the holder is not supported; the holder exists only to gather
                    // values for build().
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, String value) {
                    // Copies the key into the holder's builder. Every load uses its own holder, so
                    // ids from different rows cannot mix.
                    entity.builder.id(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Optional lesson reference. The raw Optional.class is used because Optional<String> has no
    // class literal. The Optional object itself is what get returns and what the builder receives,
    // so an absent value stays absent.
    public static final QueryAttribute<Attendance, Optional<String>> LESSON_ID =
        new AttributeBuilder<>("lessonId", Optional.class)
            .setProperty(new Property<Attendance, Optional<String>>() {
                @Override
                public Optional<String> get(Attendance entity) {
                    return entity.lessonId();
                }

                @Override
                public void set(Attendance entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lessonId")
            .setBuilderProperty(new Property<AttendanceType, Optional<String>>() {
                @Override
                public Optional<String> get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, Optional<String> value) {
                    entity.builder.lessonId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Optional id of whoever added the record, handled exactly like LESSON_ID.
    public static final QueryAttribute<Attendance, Optional<String>> ADDED_BY_ID =
        new AttributeBuilder<>("addedById", Optional.class)
            .setProperty(new Property<Attendance, Optional<String>>() {
                @Override
                public Optional<String> get(Attendance entity) {
                    return entity.addedById();
                }

                @Override
                public void set(Attendance entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addedById")
            .setBuilderProperty(new Property<AttendanceType, Optional<String>>() {
                @Override
                public Optional<String> get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, Optional<String> value) {
                    entity.builder.addedById(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Category reference stored as a plain String. It matches AttendanceCategory ids by value
    // only, since no relation is declared here.
    public static final QueryAttribute<Attendance, String> CATEGORY_ID =
        new AttributeBuilder<>("categoryId", String.class)
            .setProperty(new Property<Attendance, String>() {
                @Override
                public String get(Attendance entity) {
                    return entity.categoryId();
                }

                @Override
                public void set(Attendance entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("categoryId")
            .setBuilderProperty(new Property<AttendanceType, String>() {
                @Override
                public String get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, String value) {
                    entity.builder.categoryId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Calendar day of the entry as a Joda LocalDate; it holds no time of day.
    public static final QueryAttribute<Attendance, LocalDate> DATE =
        new AttributeBuilder<>("date", LocalDate.class)
            .setProperty(new Property<Attendance, LocalDate>() {
                @Override
                public LocalDate get(Attendance entity) {
                    return entity.date();
                }

                @Override
                public void set(Attendance entity, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("date")
            .setBuilderProperty(new Property<AttendanceType, LocalDate>() {
                @Override
                public LocalDate get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, LocalDate value) {
                    entity.builder.date(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Timestamp from addDate() as a Joda LocalDateTime with no time zone, unlike DATE, which holds
    // only the day.
    public static final QueryAttribute<Attendance, LocalDateTime> ADD_DATE =
        new AttributeBuilder<>("addDate", LocalDateTime.class)
            .setProperty(new Property<Attendance, LocalDateTime>() {
                @Override
                public LocalDateTime get(Attendance entity) {
                    return entity.addDate();
                }

                @Override
                public void set(Attendance entity, LocalDateTime value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addDate")
            .setBuilderProperty(new Property<AttendanceType, LocalDateTime>() {
                @Override
                public LocalDateTime get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, LocalDateTime value) {
                    entity.builder.addDate(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Declared with int.class and an IntProperty so requery can read the value as a primitive
    // through getInt without boxing; get returns the same value boxed.
    public static final QueryAttribute<Attendance, Integer> LESSON_NUMBER =
        new AttributeBuilder<>("lessonNumber", int.class)
            .setProperty(new IntProperty<Attendance>() {
                @Override
                public Integer get(Attendance entity) {
                    return entity.lessonNumber();
                }

                @Override
                public void set(Attendance entity, Integer value) {
                    // Both boxed and primitive writes to the entity throw, so the object stays
                    // immutable whichever path is used.
                    throw new UnsupportedOperationException();
                }

                @Override
                public int getInt(Attendance entity) {
                    return entity.lessonNumber();
                }

                @Override
                public void setInt(Attendance entity, int value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lessonNumber")
            .setBuilderProperty(new IntProperty<AttendanceType>() {
                @Override
                public Integer get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, Integer value) {
                    // The boxed set and the primitive setInt both call builder.lessonNumber, so
                    // whichever path requery takes while loading, the builder ends up in the same
                    // state.
                    entity.builder.lessonNumber(value);
                }

                @Override
                public int getInt(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setInt(AttendanceType entity, int value) {
                    entity.builder.lessonNumber(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Semester number, handled through the same primitive int path as LESSON_NUMBER.
    public static final QueryAttribute<Attendance, Integer> SEMESTER =
        new AttributeBuilder<>("semester", int.class)
            .setProperty(new IntProperty<Attendance>() {
                @Override
                public Integer get(Attendance entity) {
                    return entity.semester();
                }

                @Override
                public void set(Attendance entity, Integer value) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public int getInt(Attendance entity) {
                    return entity.semester();
                }

                @Override
                public void setInt(Attendance entity, int value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("semester")
            .setBuilderProperty(new IntProperty<AttendanceType>() {
                @Override
                public Integer get(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(AttendanceType entity, Integer value) {
                    entity.builder.semester(value);
                }

                @Override
                public int getInt(AttendanceType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setInt(AttendanceType entity, int value) {
                    entity.builder.semester(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    // Built after every attribute because static initialisers run in textual order, and
    // addAttribute would otherwise receive null. Cacheable lets requery reuse loaded objects.
    // Immutable plus stateless makes it create objects through the builder factory and builder
    // function rather than by changing instances.
    public static final Type<Attendance> $TYPE =
        new TypeBuilder<>(Attendance.class, "Attendance")
            .setBaseType(Attendance.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<AttendanceType>() {
                @Override
                public AttendanceType get() {
                    // A fresh holder with an empty builder for each Attendance being loaded.
                    return new AttendanceType();
                }
            })
            .setBuilderFunction(new Function<AttendanceType, Attendance>() {
                @Override
                public Attendance apply(AttendanceType value) {
                    // Produces the ImmutableAttendance. Immutables' build() throws
                    // IllegalStateException when a mandatory attribute was never set, so a load
                    // that lacks a required column fails at this point.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<Attendance, io.requery.proxy.EntityProxy<Attendance>>() {
                @Override
                public io.requery.proxy.EntityProxy<Attendance> apply(Attendance entity) {
                    // Makes a new proxy on each call; the reference to $TYPE is resolved when the
                    // call runs, once static initialisation is complete.
                    return new EntityProxy<>(entity, $TYPE);
                }
            })
            .addAttribute(CATEGORY_ID)
            .addAttribute(SEMESTER)
            .addAttribute(DATE)
            .addAttribute(LESSON_NUMBER)
            .addAttribute(ADD_DATE)
            .addAttribute(LESSON_ID)
            .addAttribute(ADDED_BY_ID)
            .addAttribute(ID)
            .build();

    // State that collects values for one entity while it is being built; the builder properties
    // fill it and the builder function turns it into an Attendance.
    protected ImmutableAttendance.Builder builder = ImmutableAttendance.builder();

    // Private constructor: holders come only from the builder factory in $TYPE.
    private AttendanceType() {
    }
}
