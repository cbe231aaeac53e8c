/*
 * Describes the Grade entity to the requery mapping library, so rows can be turned into Grade
 * objects and Grade objects into rows. Each static QueryAttribute pairs a read path, which calls
 * the matching accessor on an existing Grade, with a write path, which feeds a value into the
 * Grade.Builder held by a GradeType instance. When a Grade is built from stored data, $TYPE's
 * builder factory makes a fresh GradeType, each attribute's builder property pushes its value into
 * that instance's builder, and the builder function then calls build() to get the finished Grade.
 * Grade itself is never written to through these attributes, because every entity-side setter
 * throws.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Holds the Grade column metadata in static fields and, per instance, one Grade.Builder that
 * collects values while a single Grade is being assembled. The attribute fields must be
 * initialized before $TYPE, because $TYPE registers them by reference and a static field still
 * null at that point would be added as null.
 */
public class GradeType {
    /**
     * Primary key attribute and the only one marked with setKey(true); its value comes from
     * Grade.id() when reading and goes to Builder.id when building.
     */
    public static final QueryAttribute<Grade, String> ID = new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    // Reads go straight to the entity's accessor, so whatever Grade.id() returns,
                    // including null, is what requery sees.
                    return entity.id();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    // Grade gets its values only through the builder, so writing to an existing
                    // entity is refused; requery is expected to use the builder property below
                    // instead.
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("id")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    // A half-filled GradeType is never read back; builder properties exist only to
                    // receive values, so this getter throws.
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Stores the id in this GradeType's own builder; nothing reaches a Grade until
                    // the builder function calls build().
                    entity.builder.id(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Lesson column, nullable String, same pattern as ID but without the key flag: read from
     * Grade.lesson(), written to Builder.lesson.
     */
    public static final QueryAttribute<Grade, String> LESSON = new AttributeBuilder<>("lesson", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.lesson();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    // Entity-side write is refused for the same reason as every other attribute
                    // here: Grade has no setters.
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("lesson")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Each GradeType has its own builder, so values from two rows being built at
                    // once never mix.
                    entity.builder.lesson(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Subject column, nullable String, read from Grade.subject() and written to Builder.subject.
     */
    public static final QueryAttribute<Grade, String> SUBJECT = new AttributeBuilder<>("subject", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.subject();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("subject")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Stored only in the pending builder; the Grade is created later by the
                    // builder function in $TYPE.
                    entity.builder.subject(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Category column, nullable String, read from Grade.category() and written to
     * Builder.category.
     */
    public static final QueryAttribute<Grade, String> CATEGORY = new AttributeBuilder<>("category", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.category();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("category")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Passes the value through unchanged; a null category is allowed because the
                    // attribute is nullable.
                    entity.builder.category(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Student column, nullable String, read from Grade.student() and written to Builder.student.
     */
    public static final QueryAttribute<Grade, String> STUDENT = new AttributeBuilder<>("student", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.student();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("student")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Forwards the student value to the builder with no conversion.
                    entity.builder.student(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Column named addedBy, nullable String, read from Grade.addedBy() and written to
     * Builder.addedBy; the constant name ADDED_BY differs from the column name, so queries must
     * use the string addedBy.
     */
    public static final QueryAttribute<Grade, String> ADDED_BY = new AttributeBuilder<>("addedBy", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.addedBy();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("addedBy")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Forwards the addedBy value to the builder unchanged.
                    entity.builder.addedBy(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Grade value column, held as a nullable String rather than a number, so any grade text is
     * kept exactly as given.
     */
    public static final QueryAttribute<Grade, String> GRADE = new AttributeBuilder<>("grade", String.class)
            .setProperty(new Property<Grade, String>() {
                @java.lang.Override
                public java.lang.String get(Grade entity) {
                    return entity.grade();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.String value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("grade")
            .setBuilderProperty(new Property<GradeType, String>() {
                @java.lang.Override
                public java.lang.String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.String value) {
                    // Forwards the grade text to the builder unchanged.
                    entity.builder.grade(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Date column typed as Joda LocalDate, a calendar date with no time of day; compare ADD_DATE,
     * which keeps date and time.
     */
    public static final QueryAttribute<Grade, LocalDate> DATE = new AttributeBuilder<>("date", LocalDate.class)
            .setProperty(new Property<Grade, LocalDate>() {
                @java.lang.Override
                public org.joda.time.LocalDate get(Grade entity) {
                    return entity.date();
                }

                @java.lang.Override
                public void set(Grade entity, org.joda.time.LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("date")
            .setBuilderProperty(new Property<GradeType, LocalDate>() {
                @java.lang.Override
                public org.joda.time.LocalDate get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, org.joda.time.LocalDate value) {
                    // Passes the Joda LocalDate object to the builder as is.
                    entity.builder.date(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * addDate column typed as Joda LocalDateTime, so unlike DATE it holds a time of day as well,
     * with no time zone.
     */
    public static final QueryAttribute<Grade, LocalDateTime> ADD_DATE = new AttributeBuilder<>("addDate", LocalDateTime.class)
            .setProperty(new Property<Grade, LocalDateTime>() {
                @java.lang.Override
                public org.joda.time.LocalDateTime get(Grade entity) {
                    return entity.addDate();
                }

                @java.lang.Override
                public void set(Grade entity, org.joda.time.LocalDateTime value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("addDate")
            .setBuilderProperty(new Property<GradeType, LocalDateTime>() {
                @java.lang.Override
                public org.joda.time.LocalDateTime get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, org.joda.time.LocalDateTime value) {
                    // Passes the Joda LocalDateTime object to the builder as is.
                    entity.builder.addDate(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Semester column declared with the primitive int.class and IntProperty, so requery can read
     * it through getInt without boxing; it is the one non-nullable column besides the four boolean
     * flags.
     */
    public static final QueryAttribute<Grade, Integer> SEMESTER = new AttributeBuilder<>("semester", int.class)
            .setProperty(new IntProperty<Grade>() {
                @java.lang.Override
                public java.lang.Integer get(Grade entity) {
                    // Boxed read path; returns the same value as getInt below, just wrapped as an
                    // Integer.
                    return entity.semester();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.Integer value) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public int getInt(Grade entity) {
                    // Primitive read path used when requery asks for an int directly, giving the
                    // same number as get above.
                    return entity.semester();
                }

                @java.lang.Override
                public void setInt(Grade entity, int value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("semester")
            .setBuilderProperty(new IntProperty<GradeType>() {
                @java.lang.Override
                public java.lang.Integer get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.Integer value) {
                    // Boxed write path; both this and setInt feed the same builder method, so
                    // either route leaves the builder in the same state.
                    entity.builder.semester(value);
                }

                @java.lang.Override
                public int getInt(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void setInt(GradeType entity, int value) {
                    // Primitive write path into the builder; a semester of 1 arrives here as the
                    // int 1 with no boxing.
                    entity.builder.semester(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    /**
     * Comments column holding a list of strings; the attribute class is the raw List.class, so the
     * String element type appears only in the Property generics and not in the column's class.
     */
    public static final QueryAttribute<Grade, List<String>> COMMENTS = new AttributeBuilder<>("comments", List.class)
            .setProperty(new Property<Grade, List<String>>() {
                @java.lang.Override
                public java.util.List<java.lang.String> get(Grade entity) {
                    // Returns the list exactly as Grade.comments() gives it; this code makes no
                    // copy.
                    return entity.comments();
                }

                @java.lang.Override
                public void set(Grade entity, java.util.List<java.lang.String> value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("comments")
            .setBuilderProperty(new Property<GradeType, List<String>>() {
                @java.lang.Override
                public java.util.List<java.lang.String> get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.util.List<java.lang.String> value) {
                    // Hands the list object itself to the builder; whatever Builder.comments does
                    // with it decides whether later changes to the caller's list reach the Grade.
                    entity.builder.comments(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * First of four non-nullable boolean flag columns, each using BooleanProperty so requery can
     * read and write a primitive boolean without boxing.
     */
    public static final QueryAttribute<Grade, Boolean> SEMESTER_TYPE = new AttributeBuilder<>("semesterType", boolean.class)
            .setProperty(new BooleanProperty<Grade>() {
                @java.lang.Override
                public java.lang.Boolean get(Grade entity) {
                    // Boxed read of the flag; getBoolean below returns the same value unboxed.
                    return entity.semesterType();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.Boolean value) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public boolean getBoolean(Grade entity) {
                    return entity.semesterType();
                }

                @java.lang.Override
                public void setBoolean(Grade entity, boolean value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("semesterType")
            .setBuilderProperty(new BooleanProperty<GradeType>() {
                @java.lang.Override
                public java.lang.Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.Boolean value) {
                    // Boxed and primitive writes both end in Builder.semesterType, so the two
                    // routes cannot disagree.
                    entity.builder.semesterType(value);
                }

                @java.lang.Override
                public boolean getBoolean(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void setBoolean(GradeType entity, boolean value) {
                    entity.builder.semesterType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    /**
     * Second boolean flag column, semesterPropositionType, non-nullable, following the same
     * read-from-entity and write-to-builder pattern.
     */
    public static final QueryAttribute<Grade, Boolean> SEMESTER_PROPOSITION_TYPE = new AttributeBuilder<>("semesterPropositionType", boolean.class)
            .setProperty(new BooleanProperty<Grade>() {
                @java.lang.Override
                public java.lang.Boolean get(Grade entity) {
                    return entity.semesterPropositionType();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.Boolean value) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public boolean getBoolean(Grade entity) {
                    return entity.semesterPropositionType();
                }

                @java.lang.Override
                public void setBoolean(Grade entity, boolean value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("semesterPropositionType")
            .setBuilderProperty(new BooleanProperty<GradeType>() {
                @java.lang.Override
                public java.lang.Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.Boolean value) {
                    // Forwards the boxed flag to the builder; setBoolean below does the same for
                    // the primitive form.
                    entity.builder.semesterPropositionType(value);
                }

                @java.lang.Override
                public boolean getBoolean(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void setBoolean(GradeType entity, boolean value) {
                    entity.builder.semesterPropositionType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    /**
     * Third boolean flag column, finalType, non-nullable, read from Grade.finalType() and written
     * to Builder.finalType.
     */
    public static final QueryAttribute<Grade, Boolean> FINAL_TYPE = new AttributeBuilder<>("finalType", boolean.class)
            .setProperty(new BooleanProperty<Grade>() {
                @java.lang.Override
                public java.lang.Boolean get(Grade entity) {
                    return entity.finalType();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.Boolean value) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public boolean getBoolean(Grade entity) {
                    return entity.finalType();
                }

                @java.lang.Override
                public void setBoolean(Grade entity, boolean value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("finalType")
            .setBuilderProperty(new BooleanProperty<GradeType>() {
                @java.lang.Override
                public java.lang.Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.Boolean value) {
                    // Both write paths for finalType end in the same builder call.
                    entity.builder.finalType(value);
                }

                @java.lang.Override
                public boolean getBoolean(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void setBoolean(GradeType entity, boolean value) {
                    entity.builder.finalType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    /**
     * Fourth boolean flag column, finalPropositionType, non-nullable, read from
     * Grade.finalPropositionType() and written to Builder.finalPropositionType.
     */
    public static final QueryAttribute<Grade, Boolean> FINAL_PROPOSITION_TYPE = new AttributeBuilder<>("finalPropositionType", boolean.class)
            .setProperty(new BooleanProperty<Grade>() {
                @java.lang.Override
                public java.lang.Boolean get(Grade entity) {
                    return entity.finalPropositionType();
                }

                @java.lang.Override
                public void set(Grade entity, java.lang.Boolean value) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public boolean getBoolean(Grade entity) {
                    return entity.finalPropositionType();
                }

                @java.lang.Override
                public void setBoolean(Grade entity, boolean value) {
                    throw new UnsupportedOperationException();
                }
            }).setPropertyName("finalPropositionType")
            .setBuilderProperty(new BooleanProperty<GradeType>() {
                @java.lang.Override
                public java.lang.Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void set(GradeType entity, java.lang.Boolean value) {
                    // Both write paths for finalPropositionType end in the same builder call.
                    entity.builder.finalPropositionType(value);
                }

                @java.lang.Override
                public boolean getBoolean(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @java.lang.Override
                public void setBoolean(GradeType entity, boolean value) {
                    entity.builder.finalPropositionType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    /**
     * Entity description for Grade: marked immutable, so values go through the builder factory and
     * builder function rather than entity setters; stateless, so Grade carries no proxy of its
     * own; cacheable, and not read-only, so Grade objects may still be written out as rows. Only
     * the fifteen attributes passed to addAttribute are mapped, and an attribute declared above
     * but left out of this list would be ignored.
     */
    public static final io.requery.meta.Type<Grade> $TYPE = new TypeBuilder<>(Grade.class, "Grade").setBaseType(Grade.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new io.requery.util.function.Supplier<GradeType>() {
                // Called once for each Grade requery builds, so every row gets a new GradeType and
                // a clean builder.
                @java.lang.Override
                public pl.calrimex.client.datamodel.GradeType get() {
                    // Can call the private constructor because it sits inside GradeType.
                    return new GradeType();
                }
            })
            .setBuilderFunction(new io.requery.util.function.Function<GradeType, Grade>() {
                @java.lang.Override
                public pl.calrimex.client.datamodel.Grade apply(GradeType value) {
                    // Final step of building: after all builder properties have stored their
                    // values in this instance's builder, build() produces the Grade.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new io.requery.util.function.Function<Grade, io.requery.proxy.EntityProxy<Grade>>() {
                @java.lang.Override
                public io.requery.proxy.EntityProxy<pl.calrimex.client.datamodel.Grade> apply(Grade entity) {
                    // Since a stateless Grade holds no proxy, a new EntityProxy wrapping the
                    // entity and this type is made on each request. Referring to $TYPE here is
                    // fine because the method runs only after the static field has been assigned.
                    return new io.requery.proxy.EntityProxy<>(entity, GradeType.$TYPE);
                }
            })
            .addAttribute(SEMESTER_TYPE)
            .addAttribute(SEMESTER_PROPOSITION_TYPE)
            .addAttribute(COMMENTS)
            .addAttribute(SEMESTER)
            .addAttribute(STUDENT)
            .addAttribute(DATE)
            .addAttribute(ADD_DATE)
            .addAttribute(CATEGORY)
            .addAttribute(FINAL_TYPE)
            .addAttribute(SUBJECT)
            .addAttribute(GRADE)
            .addAttribute(FINAL_PROPOSITION_TYPE)
            .addAttribute(ID)
            .addAttribute(LESSON)
            .addAttribute(ADDED_BY)
            .build();
    /**
     * Per-instance state that the builder properties above write to through entity.builder; it is
     * protected so those nested classes and the builder function can reach it.
     */
    protected Grade.Builder builder = new Grade.Builder();

    /**
     * Private so that GradeType instances come only from the builder factory in $TYPE.
     */
    private GradeType() {

    }
}
