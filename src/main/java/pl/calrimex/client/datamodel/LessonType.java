/*
 * Describes an immutable Lesson entity to the requery mapping library: how each column is read
 * from a finished Lesson and how it is written while a Lesson is being built. Each static
 * attribute pairs a read-only Property on Lesson with a write-only builder Property on a
 * LessonType instance. The subject and teacher columns are stored flat in the lesson row but
 * staged in two separate nested builders. To turn a row into a Lesson, requery gets a fresh
 * LessonType from the builder factory, pushes each column value through the builder properties,
 * and then calls the builder function, which assembles subject and teacher before the Lesson
 * itself.
 */
package pl.calrimex.client.datamodel;

import pl.calrimex.client.sql.LocalTimeConverter;

public class LessonType {
    /**
     * The private constructor means only the builder factory in $TYPE creates instances, so every
     * row being built gets its own set of builders.
     */
    private LessonType() {
    }

    /**
     * These attribute fields have no initializer here; the static block below assigns each one
     * exactly once before $TYPE is built.
     */
    public static final io.requery.meta.QueryAttribute<Lesson, org.joda.time.LocalDate> DATE;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Integer> LESSON_NO;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> SUBJECT_ID;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> SUBJECT_NAME;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> TEACHER_ID;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> TEACHER_FIRST_NAME;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> TEACHER_LAST_NAME;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Boolean> TEACHER_SCHOOL_ADMINISTRATOR;
    public static final io.requery.meta.QueryAttribute<Lesson, org.joda.time.LocalTime> HOUR_FROM;
    public static final io.requery.meta.QueryAttribute<Lesson, org.joda.time.LocalTime> HOUR_TO;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Integer> DAY_NO;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Boolean> SUBSTITUTION_CLASS;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Boolean> CANCELLED;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> SUBSTITUTION_NOTE;
    public static final io.requery.meta.QueryAttribute<Lesson, org.joda.time.LocalDate> ORG_DATE;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.Integer> ORG_LESSON_NO;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> ORG_LESSON;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> ORG_SUBJECT;
    public static final io.requery.meta.QueryAttribute<Lesson, java.lang.String> ORG_TEACHER;

    static {

        // Column "date", read through Lesson.date(). It is a key together with LESSON_NO, so a
        // lesson is identified by its date plus its lesson number. During a load, the value goes
        // only into the main Lesson builder.
        DATE =
            new io.requery.meta.AttributeBuilder<>("date", org.joda.time.LocalDate.class)
                .setProperty(new io.requery.proxy.Property<Lesson, org.joda.time.LocalDate>() {
                    @Override
                    public org.joda.time.LocalDate get(Lesson instance) {
                        return instance.date();
                    }

                    @Override
                    public void set(Lesson instance, org.joda.time.LocalDate value) {
                        // Lesson is declared immutable in $TYPE, so a built instance is never
                        // written through this property. Values reach a Lesson only through the
                        // builder property below.
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("date")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, org.joda.time.LocalDate>() {
                    @Override
                    public org.joda.time.LocalDate get(LessonType instance) {
                        // The builder side is write-only: values staged in a LessonType are never
                        // read back, and they only become visible after the builder function
                        // builds the Lesson.
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, org.joda.time.LocalDate value) {
                        instance.builder.date(value);
                    }
                })
                .setKey(true)
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "lessonNo" is the second half of the key with DATE. It is the only attribute here
        // marked non-nullable, and it is mapped as primitive int.
        LESSON_NO =
            new io.requery.meta.AttributeBuilder<>("lessonNo", int.class)
                .setProperty(new io.requery.proxy.IntProperty<Lesson>() {
                    @Override
                    public java.lang.Integer get(Lesson instance) {
                        return instance.lessonNo();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Integer value) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public int getInt(Lesson instance) {
                        return instance.lessonNo();
                    }

                    @Override
                    public void setInt(Lesson instance, int value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("lessonNo")
                .setBuilderProperty(new io.requery.proxy.IntProperty<LessonType>() {
                    @Override
                    public java.lang.Integer get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Integer value) {
                        // The boxed setter unboxes into the builder call, so a null Integer here
                        // would throw NullPointerException; the column is non-nullable in any
                        // case.
                        instance.builder.lessonNo(value);
                    }

                    @Override
                    public int getInt(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setInt(LessonType instance, int value) {
                        // setInt and set both forward to builder.lessonNo. A stored 3 ends up as
                        // builder.lessonNo(3) whichever path the caller uses.
                        instance.builder.lessonNo(value);
                    }
                })
                .setKey(true)
                .setGenerated(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // Column "subject_id" is read through the nested subject object, which stores it flat in
        // the lesson row. The property name "id" names the LessonSubject field, not the column,
        // and TEACHER_ID uses the same property name.
        SUBJECT_ID =
            new io.requery.meta.AttributeBuilder<>("subject_id", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        // This goes through subject() first, so a Lesson whose subject() is null
                        // makes this read throw NullPointerException.
                        return instance.subject().id();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("id")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        // This writes to subjectBuilder, not to the Lesson builder. The value only
                        // reaches the Lesson when the builder function builds the subject and
                        // hands it over.
                        instance.subjectBuilder.id(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "subject_name" follows the same flattening as SUBJECT_ID. It reads
        // subject().name() and stages the value into subjectBuilder.name.
        SUBJECT_NAME =
            new io.requery.meta.AttributeBuilder<>("subject_name", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.subject().name();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("name")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.subjectBuilder.name(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "teacher_id" is the first of four teacher columns stored flat in the lesson row.
        // All four are read through teacher() and staged into teacherBuilder.
        TEACHER_ID =
            new io.requery.meta.AttributeBuilder<>("teacher_id", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.teacher().id();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("id")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.teacherBuilder.id(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        TEACHER_FIRST_NAME =
            new io.requery.meta.AttributeBuilder<>("teacher_firstName", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        // Like the other teacher readers, this goes through teacher() before
                        // reading the field, so it needs teacher() to be non-null.
                        return instance.teacher().firstName();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("firstName")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.teacherBuilder.firstName(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "teacher_lastName" is staged into teacherBuilder.lastName and combined with the
        // other teacher fields only when the teacher is built.
        TEACHER_LAST_NAME =
            new io.requery.meta.AttributeBuilder<>("teacher_lastName", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.teacher().lastName();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("lastName")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.teacherBuilder.lastName(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // The column is mapped as boxed Boolean with a plain Property, unlike SUBSTITUTION_CLASS
        // and CANCELLED, so a null value can pass through to teacherBuilder.schoolAdministrator
        // unchanged.
        TEACHER_SCHOOL_ADMINISTRATOR =
            new io.requery.meta.AttributeBuilder<>("teacher_schoolAdministrator", java.lang.Boolean.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.Boolean>() {
                    @Override
                    public java.lang.Boolean get(Lesson instance) {
                        return instance.teacher().schoolAdministrator();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Boolean value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("schoolAdministrator")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.Boolean>() {
                    @Override
                    public java.lang.Boolean get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Boolean value) {
                        instance.teacherBuilder.schoolAdministrator(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "hourFrom" holds a Joda LocalTime. LocalTimeConverter converts between LocalTime
        // and the stored form in both directions, so this property and the builder property only
        // ever handle LocalTime values.
        HOUR_FROM =
            new io.requery.meta.AttributeBuilder<>("hourFrom", org.joda.time.LocalTime.class)
                .setProperty(new io.requery.proxy.Property<Lesson, org.joda.time.LocalTime>() {
                    @Override
                    public org.joda.time.LocalTime get(Lesson instance) {
                        return instance.hourFrom();
                    }

                    @Override
                    public void set(Lesson instance, org.joda.time.LocalTime value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("hourFrom")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, org.joda.time.LocalTime>() {
                    @Override
                    public org.joda.time.LocalTime get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, org.joda.time.LocalTime value) {
                        instance.builder.hourFrom(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setConverter(new LocalTimeConverter())
                .build();

        // Column "hourTo" uses the same LocalTimeConverter as HOUR_FROM; the two must convert the
        // same way for start and end times to be comparable in the stored form.
        HOUR_TO =
            new io.requery.meta.AttributeBuilder<>("hourTo", org.joda.time.LocalTime.class)
                .setProperty(new io.requery.proxy.Property<Lesson, org.joda.time.LocalTime>() {
                    @Override
                    public org.joda.time.LocalTime get(Lesson instance) {
                        return instance.hourTo();
                    }

                    @Override
                    public void set(Lesson instance, org.joda.time.LocalTime value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("hourTo")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, org.joda.time.LocalTime>() {
                    @Override
                    public org.joda.time.LocalTime get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, org.joda.time.LocalTime value) {
                        instance.builder.hourTo(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .setConverter(new LocalTimeConverter())
                .build();

        // Column "dayNo" is mapped as primitive int through IntProperty, like LESSON_NO. It is
        // declared nullable, and it is not part of the key.
        DAY_NO =
            new io.requery.meta.AttributeBuilder<>("dayNo", int.class)
                .setProperty(new io.requery.proxy.IntProperty<Lesson>() {
                    @Override
                    public java.lang.Integer get(Lesson instance) {
                        return instance.dayNo();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Integer value) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public int getInt(Lesson instance) {
                        return instance.dayNo();
                    }

                    @Override
                    public void setInt(Lesson instance, int value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("dayNo")
                .setBuilderProperty(new io.requery.proxy.IntProperty<LessonType>() {
                    @Override
                    public java.lang.Integer get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Integer value) {
                        // The boxed and primitive setters both call builder.dayNo. A value of 2
                        // read as int or as Integer stages dayNo(2) either way.
                        instance.builder.dayNo(value);
                    }

                    @Override
                    public int getInt(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setInt(LessonType instance, int value) {
                        instance.builder.dayNo(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "substitutionClass" is mapped as primitive boolean. BooleanProperty adds
        // getBoolean and setBoolean next to the boxed accessors, and both readers return
        // substitutionClass().
        SUBSTITUTION_CLASS =
            new io.requery.meta.AttributeBuilder<>("substitutionClass", boolean.class)
                .setProperty(new io.requery.proxy.BooleanProperty<Lesson>() {
                    @Override
                    public java.lang.Boolean get(Lesson instance) {
                        return instance.substitutionClass();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Boolean value) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public boolean getBoolean(Lesson instance) {
                        return instance.substitutionClass();
                    }

                    @Override
                    public void setBoolean(Lesson instance, boolean value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("substitutionClass")
                .setBuilderProperty(new io.requery.proxy.BooleanProperty<LessonType>() {
                    @Override
                    public java.lang.Boolean get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Boolean value) {
                        // The boxed setter unboxes into the builder call, so a null Boolean passed
                        // here would throw NullPointerException rather than stage a value.
                        instance.builder.substitutionClass(value);
                    }

                    @Override
                    public boolean getBoolean(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setBoolean(LessonType instance, boolean value) {
                        instance.builder.substitutionClass(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "cancelled" is a primitive boolean mapped the same way as SUBSTITUTION_CLASS.
        // Both the boxed and the primitive writers stage builder.cancelled.
        CANCELLED =
            new io.requery.meta.AttributeBuilder<>("cancelled", boolean.class)
                .setProperty(new io.requery.proxy.BooleanProperty<Lesson>() {
                    @Override
                    public java.lang.Boolean get(Lesson instance) {
                        return instance.cancelled();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Boolean value) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public boolean getBoolean(Lesson instance) {
                        return instance.cancelled();
                    }

                    @Override
                    public void setBoolean(Lesson instance, boolean value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("cancelled")
                .setBuilderProperty(new io.requery.proxy.BooleanProperty<LessonType>() {
                    @Override
                    public java.lang.Boolean get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Boolean value) {
                        instance.builder.cancelled(value);
                    }

                    @Override
                    public boolean getBoolean(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void setBoolean(LessonType instance, boolean value) {
                        instance.builder.cancelled(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "substitutionNote" is a plain nullable string read from substitutionNote() and
        // staged into the main Lesson builder.
        SUBSTITUTION_NOTE =
            new io.requery.meta.AttributeBuilder<>("substitutionNote", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.substitutionNote();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("substitutionNote")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.builder.substitutionNote(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "orgDate" is a second LocalDate, stored beside DATE. It is not part of the key,
        // so rows are not looked up by it.
        ORG_DATE =
            new io.requery.meta.AttributeBuilder<>("orgDate", org.joda.time.LocalDate.class)
                .setProperty(new io.requery.proxy.Property<Lesson, org.joda.time.LocalDate>() {
                    @Override
                    public org.joda.time.LocalDate get(Lesson instance) {
                        return instance.orgDate();
                    }

                    @Override
                    public void set(Lesson instance, org.joda.time.LocalDate value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("orgDate")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, org.joda.time.LocalDate>() {
                    @Override
                    public org.joda.time.LocalDate get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, org.joda.time.LocalDate value) {
                        instance.builder.orgDate(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "orgLessonNo" is mapped as boxed Integer with a plain Property, unlike LESSON_NO
        // and DAY_NO, so it can hold null without going through an int accessor.
        ORG_LESSON_NO =
            new io.requery.meta.AttributeBuilder<>("orgLessonNo", java.lang.Integer.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.Integer>() {
                    @Override
                    public java.lang.Integer get(Lesson instance) {
                        return instance.orgLessonNo();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.Integer value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("orgLessonNo")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.Integer>() {
                    @Override
                    public java.lang.Integer get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.Integer value) {
                        instance.builder.orgLessonNo(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "orgLesson" is a nullable string staged into builder.orgLesson. It belongs to the
        // same org* group as ORG_DATE and ORG_LESSON_NO.
        ORG_LESSON =
            new io.requery.meta.AttributeBuilder<>("orgLesson", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.orgLesson();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("orgLesson")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.builder.orgLesson(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "orgSubject" is a plain string on Lesson itself, separate from the flattened
        // subject_id and subject_name columns, and it is staged into the main builder.
        ORG_SUBJECT =
            new io.requery.meta.AttributeBuilder<>("orgSubject", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.orgSubject();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("orgSubject")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.builder.orgSubject(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

        // Column "orgTeacher" is a plain string on Lesson, separate from the four flattened
        // teacher columns. It is staged into the main builder.
        ORG_TEACHER =
            new io.requery.meta.AttributeBuilder<>("orgTeacher", java.lang.String.class)
                .setProperty(new io.requery.proxy.Property<Lesson, java.lang.String>() {
                    @Override
                    public java.lang.String get(Lesson instance) {
                        return instance.orgTeacher();
                    }

                    @Override
                    public void set(Lesson instance, java.lang.String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("orgTeacher")
                .setBuilderProperty(new io.requery.proxy.Property<LessonType, java.lang.String>() {
                    @Override
                    public java.lang.String get(LessonType instance) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(LessonType instance, java.lang.String value) {
                        instance.builder.orgTeacher(value);
                    }
                })
                .setGenerated(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false)
                .build();

    }

    /**
     * This initializer runs after the static block because Java runs static initializers in
     * textual order. If it were moved above the block, every addAttribute call would receive null.
     * The type is marked immutable, stateless and cacheable, and it is built through LessonType
     * rather than by setting fields on a Lesson.
     */
    public static final io.requery.meta.Type<Lesson> $TYPE =
    new io.requery.meta.TypeBuilder<>(Lesson.class, "Lesson")
    .setBaseType(Lesson.class)
    .setCacheable(true)
    .setImmutable(true)
    .setReadOnly(false)
    .setStateless(true)
    .setView(false)
    .setBuilderFactory(new io.requery.util.function.Supplier<LessonType>() {
        @Override
        public LessonType get() {
            return new LessonType();
        }
    })
    .setBuilderFunction(new io.requery.util.function.Function<LessonType, Lesson>() {
        @Override
        public Lesson apply(LessonType b) {
            // The subject and teacher must be built and passed to the Lesson builder before
            // builder.build(). Otherwise the values staged into subjectBuilder and teacherBuilder
            // would never reach the Lesson.
            b.builder.subject(b.subjectBuilder.build());
            b.builder.teacher(b.teacherBuilder.build());
            // Only the main builder produces the result; the nested builders matter only through
            // the two calls above.
            return b.builder.build();
        }
    })
    .setProxyProvider(new io.requery.util.function.Function<Lesson, io.requery.proxy.EntityProxy<Lesson>>() {
        @Override
        public io.requery.proxy.EntityProxy<Lesson> apply(Lesson entity) {
            // $TYPE is read when apply runs, not when the anonymous class is created, so by then
            // class initialization has already assigned it.
            return new io.requery.proxy.EntityProxy<Lesson>(entity, $TYPE);
        }
    })
    .addAttribute(TEACHER_SCHOOL_ADMINISTRATOR)
    .addAttribute(ORG_LESSON_NO)
    .addAttribute(DAY_NO)
    .addAttribute(ORG_TEACHER)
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
     * These are per-instance staging builders owned by one LessonType. The builder properties
     * write into them, and the builder function reads them once at the end.
     */
    protected Lesson.Builder builder =
        new Lesson.Builder();
    /**
     * This builder receives only the subject_id and subject_name columns, through SUBJECT_ID and
     * SUBJECT_NAME.
     */
    protected LessonSubject.Builder subjectBuilder =
        new LessonSubject.Builder();
    /**
     * This builder receives the four teacher_* columns and is built into the Lesson's teacher in
     * the builder function.
     */
    protected LessonTeacher.Builder teacherBuilder =
        new LessonTeacher.Builder();
}
