/*
 * Describes to requery how to read, write and rebuild the immutable Lesson value, which cannot be
 * changed after it is built. Each QueryAttribute pairs a reader that pulls one value out of a
 * finished Lesson with a writer that pushes that value into a LessonType holder while a row is
 * being assembled. To create a Lesson, requery asks $TYPE's builder factory for a fresh LessonType
 * and sends each column value through the matching builder property. It then calls the builder
 * function, which finishes the subject and teacher builders before building the Lesson itself.
 * Subject and teacher fields are stored as flat columns and regrouped only at that final step.
 */
package pl.calrimex.client.datamodel.lesson;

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
import org.joda.time.LocalTime;

/**
 * Type definition for {@link Lesson}
 * class which defines the type meta-data.
 */
public class LessonType {

    /**
     * Only the builder factory in $TYPE creates instances, so each row being assembled gets its
     * own set of three builders and no values leak from one row to the next.
     */
    private LessonType() {
    }

    /**
     * DATE is one of the two attributes marked as key (the other is LESSON_NO), so together they
     * form the identity requery uses for a Lesson. DATE is still declared nullable here, unlike
     * LESSON_NO.
     */
    public static final QueryAttribute<Lesson, LocalDate> DATE =
        new AttributeBuilder<Lesson, LocalDate>("date", LocalDate.class)
            .setProperty(new Property<Lesson, LocalDate>() {
                // Reads straight from the built value. Requery uses this when it needs a Lesson's
                // data, for example to bind query parameters or key values.
                @Override
                public LocalDate get(Lesson entity) {
                    return entity.date();
                }

                // Lesson is immutable, so requery is never meant to write into an existing
                // instance. Every entity-side setter in this class throws for the same reason.
                @Override
                public void set(Lesson entity, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("date")
            .setBuilderProperty(new Property<LessonType, LocalDate>() {
                // The holder is write-only. Values go into the Immutables builder and are read
                // back only as a finished Lesson, so every builder-side getter in this class
                // throws.
                @Override
                public LocalDate get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                // Stores the column value on the Lesson builder. Nothing is built yet; the value
                // waits there until the builder function in $TYPE runs.
                @Override
                public void set(LessonType entity, LocalDate value) {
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
     * The type is registered as int.class and uses IntProperty, so requery can move the value
     * through getInt and setInt without boxing. The boxed get and set stay in step with them.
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

                // Returns the same value as get above, unboxed. The two paths must agree, or a key
                // comparison could see two different lesson numbers.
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

                // Both set and setInt forward to the same builder call, so whichever path requery
                // takes, the builder receives the value once.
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
     * Flattens the nested subject into the column subject_id. The property name is "id", the field
     * name inside the subject, not the column name. SUBJECT_NAME follows the same pattern.
     */
    public static final QueryAttribute<Lesson, String> SUBJECT_ID =
        new AttributeBuilder<Lesson, String>("subject_id", String.class)
            .setProperty(new Property<Lesson, String>() {
                @Override
                public String get(Lesson entity) {
                    // Reaches through the nested subject object, so reading this attribute depends
                    // on subject() returning a built subject.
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

                // Writes to subjectBuilder, not to the Lesson builder. The subject is assembled
                // separately and only attached to the Lesson in the builder function, after every
                // subject column has arrived.
                @Override
                public void set(LessonType entity, String value) {
                    entity.subjectBuilder.id(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Second flattened subject column. Its value also collects in subjectBuilder until the builder
     * function builds the subject.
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
                    entity.subjectBuilder.name(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * First of four flattened teacher columns, all prefixed "teacher_". Their writers all target
     * teacherBuilder, so the teacher is built once with every field present.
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

                // Like the subject writers, this fills the separate teacher builder rather than
                // the Lesson builder.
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
     * The cast to the raw Class is needed because Java has no class literal for the parameterized
     * Optional<String>. Without it, the constructor call would not match the attribute's declared
     * type. The same cast appears on every Optional-typed attribute below.
     */
    public static final QueryAttribute<Lesson, Optional<String>> TEACHER_FIRST_NAME =
        new AttributeBuilder<Lesson, Optional<String>>("teacher_firstName", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.teacher().firstName();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("firstName")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.teacherBuilder.firstName(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Optional-typed teacher field, handled the same way as firstName. Its value passes through
     * unchanged as a Guava Optional.
     */
    public static final QueryAttribute<Lesson, Optional<String>> TEACHER_LAST_NAME =
        new AttributeBuilder<Lesson, Optional<String>>("teacher_lastName", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.teacher().lastName();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lastName")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.teacherBuilder.lastName(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Boxed Boolean rather than a primitive property, so the reader returns whatever object
     * teacher().schoolAdministrator() gives back.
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
     * Another int.class attribute with an IntProperty. Unlike LESSON_NO, it is not a key and is
     * declared nullable.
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
                    entity.builder.dayNo(value);
                }

                @Override
                public int getInt(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                // As with LESSON_NO, the boxed and unboxed writers both go to the same builder
                // method.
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
     * Plain Boolean flag on the Lesson itself, written to the main builder. The same goes for
     * CANCELLED below.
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
     * Same shape as SUBSTITUTION_CLASS: a read from the built Lesson and a write into the main
     * builder.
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
     * Start time of the lesson as a Joda LocalTime wrapped in a Guava Optional. HOUR_TO below
     * mirrors it.
     */
    public static final QueryAttribute<Lesson, Optional<LocalTime>> HOUR_FROM =
        new AttributeBuilder<Lesson, Optional<LocalTime>>("hourFrom", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<LocalTime>>() {
                @Override
                public Optional<LocalTime> get(Lesson entity) {
                    return entity.hourFrom();
                }

                @Override
                public void set(Lesson entity, Optional<LocalTime> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("hourFrom")
            .setBuilderProperty(new Property<LessonType, Optional<LocalTime>>() {
                @Override
                public Optional<LocalTime> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<LocalTime> value) {
                    entity.builder.hourFrom(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * End time, handled exactly like HOUR_FROM. No ordering between the two times is checked here.
     */
    public static final QueryAttribute<Lesson, Optional<LocalTime>> HOUR_TO =
        new AttributeBuilder<Lesson, Optional<LocalTime>>("hourTo", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<LocalTime>>() {
                @Override
                public Optional<LocalTime> get(Lesson entity) {
                    return entity.hourTo();
                }

                @Override
                public void set(Lesson entity, Optional<LocalTime> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("hourTo")
            .setBuilderProperty(new Property<LessonType, Optional<LocalTime>>() {
                @Override
                public Optional<LocalTime> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<LocalTime> value) {
                    entity.builder.hourTo(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Optional text on the Lesson, passed through as is to builder.substitutionNote.
     */
    public static final QueryAttribute<Lesson, Optional<String>> SUBSTITUTION_NOTE =
        new AttributeBuilder<Lesson, Optional<String>>("substitutionNote", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.substitutionNote();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("substitutionNote")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.builder.substitutionNote(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * First of the "org" attributes. Each holds an Optional value on the Lesson and goes through
     * the main builder, like the other non-nested fields.
     */
    public static final QueryAttribute<Lesson, Optional<LocalDate>> ORG_DATE =
        new AttributeBuilder<Lesson, Optional<LocalDate>>("orgDate", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<LocalDate>>() {
                @Override
                public Optional<LocalDate> get(Lesson entity) {
                    return entity.orgDate();
                }

                @Override
                public void set(Lesson entity, Optional<LocalDate> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgDate")
            .setBuilderProperty(new Property<LessonType, Optional<LocalDate>>() {
                @Override
                public Optional<LocalDate> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<LocalDate> value) {
                    entity.builder.orgDate(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Optional<Integer>, so it uses an ordinary Property with the raw Optional class rather than
     * IntProperty. No primitive fast path applies.
     */
    public static final QueryAttribute<Lesson, Optional<Integer>> ORG_LESSON_NO =
        new AttributeBuilder<Lesson, Optional<Integer>>("orgLessonNo", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<Integer>>() {
                @Override
                public Optional<Integer> get(Lesson entity) {
                    return entity.orgLessonNo();
                }

                @Override
                public void set(Lesson entity, Optional<Integer> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgLessonNo")
            .setBuilderProperty(new Property<LessonType, Optional<Integer>>() {
                @Override
                public Optional<Integer> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<Integer> value) {
                    entity.builder.orgLessonNo(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Optional text field on the main builder, with the same raw Optional class registration as
     * the other Optional attributes.
     */
    public static final QueryAttribute<Lesson, Optional<String>> ORG_LESSON =
        new AttributeBuilder<Lesson, Optional<String>>("orgLesson", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.orgLesson();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgLesson")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.builder.orgLesson(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Same pattern as ORG_LESSON: read from the Lesson, written to the main builder.
     */
    public static final QueryAttribute<Lesson, Optional<String>> ORG_SUBJECT =
        new AttributeBuilder<Lesson, Optional<String>>("orgSubject", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.orgSubject();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgSubject")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.builder.orgSubject(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Last attribute field. It must stay declared above $TYPE, because static fields initialize in
     * source order and addAttribute would otherwise receive null.
     */
    public static final QueryAttribute<Lesson, Optional<String>> ORG_TEACHER =
        new AttributeBuilder<Lesson, Optional<String>>("orgTeacher", (Class) Optional.class)
            .setProperty(new Property<Lesson, Optional<String>>() {
                @Override
                public Optional<String> get(Lesson entity) {
                    return entity.orgTeacher();
                }

                @Override
                public void set(Lesson entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("orgTeacher")
            .setBuilderProperty(new Property<LessonType, Optional<String>>() {
                @Override
                public Optional<String> get(LessonType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LessonType entity, Optional<String> value) {
                    entity.builder.orgTeacher(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Ties the attributes to the Lesson class. Immutable and stateless mean requery builds
     * instances through the builder factory and function below instead of setting fields on an
     * existing object.
     */
    public static final Type<Lesson> $TYPE =
        new TypeBuilder<>(Lesson.class, "Lesson")
            .setBaseType(Lesson.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<LessonType>() {
                // Called once per Lesson that requery assembles. Each call yields a fresh holder
                // with three unused builders.
                @Override
                public LessonType get() {
                    return new LessonType();
                }
            })
            .setBuilderFunction(new Function<LessonType, Lesson>() {
                // Runs after all attribute writers have filled the holder, and turns the three
                // partial builders into one Lesson.
                @Override
                public Lesson apply(LessonType value) {
                    // Subject and teacher must be built and handed to the Lesson builder before
                    // the Lesson is built, or the Lesson would be created without them.
                    value.builder.subject(value.subjectBuilder.build());
                    value.builder.teacher(value.teacherBuilder.build());
                    // The returned Lesson is the finished immutable value. The holder is not
                    // reused after this.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<Lesson, EntityProxy<Lesson>>() {
                // Wraps a Lesson so requery can reach its attributes through the type's
                // properties.
                @Override
                public EntityProxy<Lesson> apply(Lesson entity) {
                    // Referring to $TYPE here is legal even though $TYPE is still being
                    // initialized, because this body only runs later, when a proxy is requested.
                    return new EntityProxy<>(entity, $TYPE);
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
     * Collects the Lesson's own fields, meaning every attribute except the subject_ and teacher_
     * columns, until the builder function calls build.
     */
    protected ImmutableLesson.Builder builder = ImmutableLesson.builder();
    /**
     * Collects the subject_ columns. It is obtained through LessonSubject.builder(), and its
     * result is attached to the Lesson only in the builder function.
     */
    protected ImmutableLessonSubject.Builder subjectBuilder = LessonSubject.builder();
    /**
     * Collects the teacher_ columns in the same way. It is built together with the subject just
     * before the Lesson.
     */
    protected ImmutableLessonTeacher.Builder teacherBuilder = LessonTeacher.builder();
}
