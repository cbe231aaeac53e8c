/*
 * Describes the immutable Lesson value to the requery mapping layer: each static QueryAttribute
 * names a column, reads its value from a built Lesson through the Lesson accessors, and writes
 * incoming values into a mutable LessonType holder instead of the Lesson itself. Reading a row
 * follows a fixed path: the $TYPE builder factory makes a fresh LessonType, the attributes'
 * builder properties fill its three Immutables builders, and the builder function assembles
 * subject and teacher and then the Lesson. Subject and teacher are flattened into prefixed columns
 * of the same row. Every Lesson-side setter and every LessonType-side getter throws, so on each
 * side data flows only one way.
 */
package pl.calrimex.client.domain.lesson;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.LocalTime;

/**
 * Mutable holder for one row while it is being read; only the builder factory of $TYPE creates
 * instances, since the constructor is private.
 */
public class LessonType {

    /**
     * First half of the composite key together with LESSON_NO, as both call setKey(true). The
     * column name carries embedded double quotes, so it is emitted as a quoted SQL identifier and
     * not read as the DATE keyword; the property name stays a plain date.
     */
    public static final QueryAttribute<Lesson, org.joda.time.LocalDate> DATE =
        new AttributeBuilder<Lesson, org.joda.time.LocalDate>("\"date\"", org.joda.time.LocalDate.class)
            .setProperty(new Property<Lesson, org.joda.time.LocalDate>() {
                @Override
                public org.joda.time.LocalDate get(Lesson entity) {
                    return entity.date();
                }

                @Override
                public void set(Lesson entity, org.joda.time.LocalDate value) {

                    // Lesson is immutable, so an existing entity can never be changed through the
                    // attribute; new values arrive only through the builder property below.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("date")
            .setBuilderProperty(new Property<LessonType, org.joda.time.LocalDate>() {
                @Override
                public org.joda.time.LocalDate get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity,
                                org.joda.time.LocalDate value) {
                    entity.builder.date(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Second key column. It is declared with int.class and an IntProperty, so the primitive getInt
     * and setInt paths work without boxing while get and set serve boxed callers. Unlike most
     * attributes here it is marked not nullable.
     */
    public static final QueryAttribute<Lesson, Integer> LESSON_NO =
        new AttributeBuilder<Lesson, Integer>("lessonNo", int.class)
            .setProperty(new IntProperty<Lesson>() {
                @Override
                public Integer get(Lesson entity) {
                    return entity.lessonNo();
                }

                @Override
                public void set(Lesson entity, Integer value) {

                    throw new UnsupportedOperationException();
                }

                @Override
                public int getInt(Lesson entity) {
                    return entity.lessonNo();
                }

                @Override
                public void setInt(Lesson entity, int value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lessonNo")
            .setBuilderProperty(new IntProperty<LessonType>() {
                @Override
                public Integer get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Integer value) {
                    entity.builder.lessonNo(value);
                }

                @Override
                public int getInt(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                // Both set and setInt end in the same builder call, so either path produces the
                // same Lesson.
                @Override
                public void setInt(LessonType entity, int value) {
                    entity.builder.lessonNo(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Reads through the nested LessonSubject, so subject() must be non-null on any Lesson passed
     * in or the read throws. The property name is the nested field name id, the same one
     * TEACHER_ID uses; only the column names subject_id and teacher_id differ.
     */
    public static final QueryAttribute<Lesson, String> SUBJECT_ID =
        new AttributeBuilder<Lesson, String>("subject_id", String.class)
            .setProperty(new Property<Lesson, String>() {
                @Override
                public String get(Lesson entity) {
                    return entity.subject().id();
                }

                @Override
                public void set(Lesson entity, String value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<LessonType, String>() {
                @Override
                public String get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, String value) {
                    // Writes to subjectBuilder, not builder; the value reaches the Lesson only
                    // when the builder function builds the subject and attaches it.
                    entity.subjectBuilder.id(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Uses the same flattening as SUBJECT_ID: the name lives in the Lesson row under a subject_
     * prefix and is read through subject().name().
     */
    public static final QueryAttribute<Lesson, String> SUBJECT_NAME =
        new AttributeBuilder<Lesson, String>("subject_name", String.class)
            .setProperty(new Property<Lesson, String>() {
                @Override
                public String get(Lesson entity) {
                    return entity.subject().name();
                }

                @Override
                public void set(Lesson entity, String value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new Property<LessonType, String>() {
                @Override
                public String get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, String value) {
                    // Like SUBJECT_ID, this waits in subjectBuilder until the builder function
                    // runs.
                    entity.subjectBuilder.name(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Teacher fields follow the subject pattern: teacher_ prefixed columns, reads through
     * teacher(), writes into teacherBuilder.
     */
    public static final QueryAttribute<Lesson, String> TEACHER_ID =
        new AttributeBuilder<Lesson, String>("teacher_id", String.class)
            .setProperty(new Property<Lesson, String>() {
                @Override
                public String get(Lesson entity) {
                    return entity.teacher().id();
                }

                @Override
                public void set(Lesson entity, String value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<LessonType, String>() {
                @Override
                public String get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, String value) {
                    entity.teacherBuilder.id(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Declared with the raw Optional class because Java has no class literal for Optional<String>;
     * the String element type exists only in the attribute's generic parameter. Read and write
     * both pass the Guava Optional through unchanged, absent included.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> TEACHER_FIRST_NAME =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("teacher_firstName", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.teacher().firstName();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("firstName")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    // Lands in teacherBuilder, so it has no effect on the Lesson until the builder
                    // function builds the teacher.
                    entity.teacherBuilder.firstName(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> TEACHER_LAST_NAME =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("teacher_lastName", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.teacher().lastName();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lastName")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    entity.teacherBuilder.lastName(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Uses a boxed Boolean rather than boolean, so it has no primitive accessors, and whatever
     * value arrives, null included, is handed to teacherBuilder unchanged.
     */
    public static final QueryAttribute<Lesson, Boolean> TEACHER_SCHOOL_ADMINISTRATOR =
        new AttributeBuilder<Lesson, Boolean>("teacher_schoolAdministrator", Boolean.class)
            .setProperty(new Property<Lesson, Boolean>() {
                @Override
                public Boolean get(Lesson entity) {
                    return entity.teacher().schoolAdministrator();
                }

                @Override
                public void set(Lesson entity, Boolean value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("schoolAdministrator")
            .setBuilderProperty(new Property<LessonType, Boolean>() {
                @Override
                public Boolean get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Boolean value) {
                    entity.teacherBuilder.schoolAdministrator(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Built like LESSON_NO with int.class and primitive accessors. Unlike LESSON_NO, it is not
     * part of the key and is marked nullable.
     */
    public static final QueryAttribute<Lesson, Integer> DAY_NO =
        new AttributeBuilder<Lesson, Integer>("dayNo", int.class)
            .setProperty(new IntProperty<Lesson>() {
                @Override
                public Integer get(Lesson entity) {
                    return entity.dayNo();
                }

                @Override
                public void set(Lesson entity, Integer value) {

                    throw new UnsupportedOperationException();
                }

                @Override
                public int getInt(Lesson entity) {
                    return entity.dayNo();
                }

                @Override
                public void setInt(Lesson entity, int value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("dayNo")
            .setBuilderProperty(new IntProperty<LessonType>() {
                @Override
                public Integer get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Integer value) {
                    // Same builder call as setInt below, so the boxed and primitive write paths
                    // agree.
                    entity.builder.dayNo(value);
                }

                @Override
                public int getInt(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setInt(LessonType entity, int value) {
                    entity.builder.dayNo(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * A plain Boolean flag copied straight from substitutionClass() on read and into the Lesson
     * builder on write.
     */
    public static final QueryAttribute<Lesson, Boolean> SUBSTITUTION_CLASS =
        new AttributeBuilder<Lesson, Boolean>("substitutionClass", Boolean.class)
            .setProperty(new Property<Lesson, Boolean>() {
                @Override
                public Boolean get(Lesson entity) {
                    return entity.substitutionClass();
                }

                @Override
                public void set(Lesson entity, Boolean value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("substitutionClass")
            .setBuilderProperty(new Property<LessonType, Boolean>() {
                @Override
                public Boolean get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Boolean value) {
                    entity.builder.substitutionClass(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Shares the shape of SUBSTITUTION_CLASS but is its own column and builder call, so the two
     * flags are set independently.
     */
    public static final QueryAttribute<Lesson, Boolean> CANCELLED =
        new AttributeBuilder<Lesson, Boolean>("cancelled", Boolean.class)
            .setProperty(new Property<Lesson, Boolean>() {
                @Override
                public Boolean get(Lesson entity) {
                    return entity.cancelled();
                }

                @Override
                public void set(Lesson entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("cancelled")
            .setBuilderProperty(new Property<LessonType, Boolean>() {
                @Override
                public Boolean get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Boolean value) {
                    entity.builder.cancelled(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * HOUR_FROM and HOUR_TO carry Optional<LocalTime>, so a lesson without a known time passes
     * through as an absent Optional rather than a null.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<LocalTime>> HOUR_FROM =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<LocalTime>>("hourFrom", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<LocalTime>>() {
                @Override
                public com.google.common.base.Optional<LocalTime> get(Lesson entity) {
                    return entity.hourFrom();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<LocalTime> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("hourFrom")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<LocalTime>>() {
                @Override
                public com.google.common.base.Optional<LocalTime> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<LocalTime> value) {
                    // Writes the Optional as given; the builder receives absent or present exactly
                    // as the row supplied it.
                    entity.builder.hourFrom(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<Lesson, com.google.common.base.Optional<LocalTime>> HOUR_TO =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<LocalTime>>("hourTo", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<LocalTime>>() {
                @Override
                public com.google.common.base.Optional<LocalTime> get(Lesson entity) {
                    return entity.hourTo();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<LocalTime> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("hourTo")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<LocalTime>>() {
                @Override
                public com.google.common.base.Optional<LocalTime> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<LocalTime> value) {
                    entity.builder.hourTo(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Optional note text, handled like the other Optional attributes: the raw class literal, and
     * the value copied through untouched in both directions.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> SUBSTITUTION_NOTE =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("substitutionNote", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.substitutionNote();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("substitutionNote")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    entity.builder.substitutionNote(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * The org attributes hold a second date, lesson number, lesson, subject and teacher id beside
     * the main ones. Each is an Optional written straight into the Lesson builder, so an absent
     * value stays absent and never falls back to the main fields.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<org.joda.time.LocalDate>> ORG_DATE =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<org.joda.time.LocalDate>>("orgDate", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<org.joda.time.LocalDate>>() {
                @Override
                public com.google.common.base.Optional<org.joda.time.LocalDate> get(Lesson entity) {
                    return entity.orgDate();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<org.joda.time.LocalDate> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgDate")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<org.joda.time.LocalDate>>() {
                @Override
                public com.google.common.base.Optional<org.joda.time.LocalDate> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity,
                                com.google.common.base.Optional<org.joda.time.LocalDate> value) {
                    entity.builder.orgDate(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Unlike LESSON_NO, this number is an Optional<Integer> with no primitive accessors, so it can
     * be absent.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<Integer>> ORG_LESSON_NO =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<Integer>>("orgLessonNo", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<Integer>>() {
                @Override
                public com.google.common.base.Optional<Integer> get(Lesson entity) {
                    return entity.orgLessonNo();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<Integer> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgLessonNo")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<Integer>>() {
                @Override
                public com.google.common.base.Optional<Integer> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<Integer> value) {
                    entity.builder.orgLessonNo(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Same Optional<String> pattern as ORG_SUBJECT and ORG_TEACHER_ID; only the column, property
     * name and builder method differ.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> ORG_LESSON =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("orgLesson", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.orgLesson();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgLesson")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    entity.builder.orgLesson(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> ORG_SUBJECT =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("orgSubject", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.orgSubject();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgSubject")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    entity.builder.orgSubject(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * This is the last attribute declared; none of the org columns is part of the key.
     */
    public static final QueryAttribute<Lesson, com.google.common.base.Optional<String>> ORG_TEACHER_ID =
        new AttributeBuilder<Lesson, com.google.common.base.Optional<String>>("orgTeacherId", (Class) com.google.common.base.Optional.class)
            .setProperty(new Property<Lesson, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(Lesson entity) {
                    return entity.orgTeacherId();
                }

                @Override
                public void set(Lesson entity, com.google.common.base.Optional<String> value) {

                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgTeacherId")
            .setBuilderProperty(new Property<LessonType, com.google.common.base.Optional<String>>() {
                @Override
                public com.google.common.base.Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, com.google.common.base.Optional<String> value) {
                    entity.builder.orgTeacherId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Must stay below every attribute. Static finals initialise in textual order, so moving $TYPE
     * above them would pass null attributes to addAttribute.
     */
    public static final Type<Lesson> $TYPE = new TypeBuilder<>(Lesson.class, "Lesson")
        .setBaseType(Lesson.class)
        .setCacheable(true)
        .setImmutable(true)
        .setReadOnly(false)
        .setStateless(true)
        .setView(false)
        .setBuilderFactory(new Supplier<LessonType>() {
            @Override
            public LessonType get() {
                return new LessonType();
            }
        })
        .setBuilderFunction(new Function<LessonType, Lesson>() {
            @Override
            public Lesson apply(LessonType value) {
                // Order matters: subject and teacher must be built and attached before
                // builder.build(), or the values written through the SUBJECT_ and TEACHER_
                // attributes would never reach the Lesson.
                value.builder.subject(value.subjectBuilder.build());
                value.builder.teacher(value.teacherBuilder.build());
                // This is the only place a Lesson leaves a LessonType.
                return value.builder.build();
            }
        })
        .setProxyProvider(new Function<Lesson, EntityProxy<Lesson>>() {
            @Override
            public EntityProxy<Lesson> apply(Lesson entity) {
                return new EntityProxy<>(entity, $TYPE);
            }
        })
        .addAttribute(TEACHER_SCHOOL_ADMINISTRATOR)
        .addAttribute(ORG_LESSON_NO)
        .addAttribute(DAY_NO)
        .addAttribute(ORG_TEACHER_ID)
        .addAttribute(SUBSTITUTION_CLASS)
        .addAttribute(ORG_SUBJECT)
        .addAttribute(SUBSTITUTION_NOTE)
        .addAttribute(LESSON_NO)
        .addAttribute(ORG_LESSON)
        .addAttribute(TEACHER_ID)
        .addAttribute(DATE)
        .addAttribute(CANCELLED)
        .addAttribute(TEACHER_LAST_NAME)
        .addAttribute(HOUR_TO)
        .addAttribute(HOUR_FROM)
        .addAttribute(SUBJECT_NAME)
        .addAttribute(SUBJECT_ID)
        .addAttribute(ORG_DATE)
        .addAttribute(TEACHER_FIRST_NAME)
        .build();

    /**
     * Collects the top-level Lesson columns for one row; the builder function adds subject and
     * teacher to it last.
     */
    protected ImmutableLesson.Builder builder = ImmutableLesson.builder();

    /**
     * Collects the subject_ columns; it becomes a LessonSubject only inside the builder function.
     */
    protected ImmutableLessonSubject.Builder subjectBuilder = LessonSubject.builder();

    /**
     * Collects the teacher_ columns, which includes both names and the administrator flag.
     */
    protected ImmutableLessonTeacher.Builder teacherBuilder = LessonTeacher.builder();

    /**
     * Private, so $TYPE's builder factory is the only source of instances.
     */
    private LessonType() {}
}
