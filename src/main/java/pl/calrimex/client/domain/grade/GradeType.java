/*
 * Describes the Grade entity to requery with fifteen QueryAttributes, one per column, and a Type
 * that registers them. Values leave a Grade through each attribute's entity Property, which calls
 * the matching Grade accessor. Values from a row arrive through the builder Property, which passes
 * them into the ImmutableGrade builder held by a fresh GradeType, and the builder function then
 * builds the Grade. Setters on Grade and getters on GradeType always throw, so data moves in only
 * one direction each way. All attributes sit above $TYPE because static fields initialise in text
 * order and addAttribute would otherwise receive null.
 */
package pl.calrimex.client.domain.grade;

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

import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import pl.calrimex.client.data.db.StringListConverter;

public class GradeType {
    /**
     * Key column of Grade: it is the only attribute here marked setKey(true), and it is still
     * declared nullable.
     */
    public static final QueryAttribute<Grade, String> ID = new AttributeBuilder<Grade, String>("id", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    // Used when writing or querying: the value comes straight from the immutable
                    // entity's accessor.
                    return entity.id();
                }

                @Override
                public void set(Grade entity, String value) {
                    // Grade is immutable, so writing a column on a built instance throws; loading
                    // must go through the builder property below.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    // The builder only collects values and nothing reads them back from a
                    // GradeType, so this getter throws.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    // Puts the loaded id into the ImmutableGrade builder owned by this GradeType;
                    // the Grade itself exists only after the builder function runs.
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
     * List<String>.class cannot be written because of type erasure, so the raw List class is cast
     * and the unchecked warning suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final QueryAttribute<Grade, List<String>> COMMENT_IDS = new AttributeBuilder<Grade, List<String>>("commentIds", (Class) List.class)
            .setProperty(new Property<Grade, List<String>>() {
                @Override
                public List<String> get(Grade entity) {
                    // Returns the entity's list as it is; the converter set on this attribute
                    // turns it into the stored form and back.
                    return entity.commentIds();
                }

                @Override
                public void set(Grade entity, List<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("commentIds")
            .setBuilderProperty(new Property<GradeType, List<String>>() {
                @Override
                public List<String> get(GradeType entity) {
                    // Same one-way rule as every builder property: values go into the builder and
                    // are never read back out.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, List<String> value) {
                    // Receives the list after StringListConverter has turned the stored value back
                    // into a List<String>.
                    entity.builder.commentIds(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setConverter(new StringListConverter())
            .build();
    /**
     * lessonId, subjectId, categoryId and studentId all follow the pattern of id: plain String
     * columns read from the Grade accessor and loaded through the builder, but none of them is a
     * key.
     */
    public static final QueryAttribute<Grade, String> LESSON_ID = new AttributeBuilder<Grade, String>("lessonId", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    return entity.lessonId();
                }

                @Override
                public void set(Grade entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lessonId")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    // Forwards the loaded lesson id into the pending builder.
                    entity.builder.lessonId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, String> SUBJECT_ID = new AttributeBuilder<Grade, String>("subjectId", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    return entity.subjectId();
                }

                @Override
                public void set(Grade entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("subjectId")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    // Forwards the loaded subject id into the pending builder.
                    entity.builder.subjectId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, String> CATEGORY_ID = new AttributeBuilder<Grade, String>("categoryId", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    return entity.categoryId();
                }

                @Override
                public void set(Grade entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("categoryId")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    // Forwards the loaded category id into the pending builder.
                    entity.builder.categoryId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, String> STUDENT_ID = new AttributeBuilder<Grade, String>("studentId", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    return entity.studentId();
                }

                @Override
                public void set(Grade entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("studentId")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    // Forwards the loaded student id into the pending builder.
                    entity.builder.studentId(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * The raw Optional class is cast for the same erasure reason as commentIds; the whole Optional
     * is handed to and from the builder without being unwrapped.
     */
    @SuppressWarnings("unchecked")
    public static final QueryAttribute<Grade, Optional<String>> ADDED_BY_ID = new AttributeBuilder<Grade, Optional<String>>("addedById", (Class) Optional.class)
            .setProperty(new Property<Grade, Optional<String>>() {
                @Override
                public Optional<String> get(Grade entity) {
                    // Returns the Optional itself, not its contained String.
                    return entity.addedById();
                }

                @Override
                public void set(Grade entity, Optional<String> value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addedById")
            .setBuilderProperty(new Property<GradeType, Optional<String>>() {
                @Override
                public Optional<String> get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Optional<String> value) {
                    // Passes the Optional unchanged to the builder's addedById method.
                    entity.builder.addedById(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * The grade value, kept as a String column.
     */
    public static final QueryAttribute<Grade, String> GRADE = new AttributeBuilder<Grade, String>("grade", String.class)
            .setProperty(new Property<Grade, String>() {
                @Override
                public String get(Grade entity) {
                    return entity.grade();
                }

                @Override
                public void set(Grade entity, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("grade")
            .setBuilderProperty(new Property<GradeType, String>() {
                @Override
                public String get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, String value) {
                    entity.builder.grade(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * The column name carries literal double quotes, so the SQL uses a quoted identifier, while
     * the property name stays plain date to match the accessor; change the two together only with
     * care.
     */
    public static final QueryAttribute<Grade, LocalDate> DATE = new AttributeBuilder<Grade, LocalDate>("\"date\"", LocalDate.class)
            .setProperty(new Property<Grade, LocalDate>() {
                @Override
                public LocalDate get(Grade entity) {
                    return entity.date();
                }

                @Override
                public void set(Grade entity, LocalDate value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("date")
            .setBuilderProperty(new Property<GradeType, LocalDate>() {
                @Override
                public LocalDate get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, LocalDate value) {
                    // Receives the date as a Joda LocalDate, which has no time part.
                    entity.builder.date(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Unlike DATE, this holds a Joda LocalDateTime, so the time of day is kept as well as the
     * date.
     */
    public static final QueryAttribute<Grade, LocalDateTime> ADD_DATE = new AttributeBuilder<Grade, LocalDateTime>("addDate", LocalDateTime.class)
            .setProperty(new Property<Grade, LocalDateTime>() {
                @Override
                public LocalDateTime get(Grade entity) {
                    return entity.addDate();
                }

                @Override
                public void set(Grade entity, LocalDateTime value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("addDate")
            .setBuilderProperty(new Property<GradeType, LocalDateTime>() {
                @Override
                public LocalDateTime get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, LocalDateTime value) {
                    // Forwards the loaded timestamp into the pending builder.
                    entity.builder.addDate(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * Declared with the primitive int class and an IntProperty, so requery can read and write the
     * value through getInt and setInt without boxing; the boxed get and set remain for callers
     * that use Integer.
     */
    public static final QueryAttribute<Grade, Integer> SEMESTER = new AttributeBuilder<Grade, Integer>("semester", int.class)
            .setProperty(new IntProperty<Grade>() {
                @Override
                public Integer get(Grade entity) {
                    // The int accessor's value is boxed to Integer here; getInt below returns the
                    // same accessor unboxed.
                    return entity.semester();
                }

                @Override
                public void set(Grade entity, Integer value) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public int getInt(Grade entity) {
                    return entity.semester();
                }

                @Override
                public void setInt(Grade entity, int value) {
                    // The primitive setter throws as well, because Grade stays immutable on every
                    // path.
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("semester")
            .setBuilderProperty(new IntProperty<GradeType>() {
                @Override
                public Integer get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Integer value) {
                    // The boxed path forwards to the same builder method as setInt below, so
                    // either one loads the semester.
                    entity.builder.semester(value);
                }

                @Override
                public int getInt(GradeType entity) {
                    // Like the boxed getter, the primitive getter on the builder side throws
                    // because values are never read back from a GradeType.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void setInt(GradeType entity, int value) {
                    entity.builder.semester(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * First of four Boolean flag columns (semesterType, semesterPropositionType, finalType,
     * finalPropositionType); each uses the boxed Boolean class and follows the same
     * read-from-accessor, load-through-builder pattern.
     */
    public static final QueryAttribute<Grade, Boolean> SEMESTER_TYPE = new AttributeBuilder<Grade, Boolean>("semesterType", Boolean.class)
            .setProperty(new Property<Grade, Boolean>() {
                @Override
                public Boolean get(Grade entity) {
                    return entity.semesterType();
                }

                @Override
                public void set(Grade entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("semesterType")
            .setBuilderProperty(new Property<GradeType, Boolean>() {
                @Override
                public Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Boolean value) {
                    // Forwards the loaded flag into the pending builder.
                    entity.builder.semesterType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, Boolean> SEMESTER_PROPOSITION_TYPE = new AttributeBuilder<Grade, Boolean>("semesterPropositionType", Boolean.class)
            .setProperty(new Property<Grade, Boolean>() {
                @Override
                public Boolean get(Grade entity) {
                    return entity.semesterPropositionType();
                }

                @Override
                public void set(Grade entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("semesterPropositionType")
            .setBuilderProperty(new Property<GradeType, Boolean>() {
                @Override
                public Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Boolean value) {
                    // Forwards the loaded flag into the pending builder.
                    entity.builder.semesterPropositionType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, Boolean> FINAL_TYPE = new AttributeBuilder<Grade, Boolean>("finalType", Boolean.class)
            .setProperty(new Property<Grade, Boolean>() {
                @Override
                public Boolean get(Grade entity) {
                    return entity.finalType();
                }

                @Override
                public void set(Grade entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("finalType")
            .setBuilderProperty(new Property<GradeType, Boolean>() {
                @Override
                public Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Boolean value) {
                    // Forwards the loaded flag into the pending builder.
                    entity.builder.finalType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<Grade, Boolean> FINAL_PROPOSITION_TYPE = new AttributeBuilder<Grade, Boolean>("finalPropositionType", Boolean.class)
            .setProperty(new Property<Grade, Boolean>() {
                @Override
                public Boolean get(Grade entity) {
                    return entity.finalPropositionType();
                }

                @Override
                public void set(Grade entity, Boolean value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("finalPropositionType")
            .setBuilderProperty(new Property<GradeType, Boolean>() {
                @Override
                public Boolean get(GradeType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(GradeType entity, Boolean value) {
                    // Forwards the loaded flag into the pending builder.
                    entity.builder.finalPropositionType(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * The Type is cacheable, immutable and stateless, not read-only and not a view. Its builder
     * factory and builder function are how requery creates Grade instances, since every entity
     * setter throws.
     */
    public static final Type<Grade> $TYPE = new TypeBuilder<Grade>(Grade.class, "Grade")
            .setBaseType(Grade.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false)
            .setBuilderFactory(new Supplier<GradeType>() {
                @Override
                public GradeType get() {
                    // Each Grade built gets a new GradeType and so a new empty builder; instances
                    // are never reused, so values from one row cannot leak into the next.
                    return new GradeType();
                }
            })
            .setBuilderFunction(new Function<GradeType, Grade>() {
                @Override
                public Grade apply(GradeType value) {
                    // Calls build() on the builder filled by the builder properties; any check for
                    // missing values belongs to ImmutableGrade.
                    return value.builder.build();
                }
            })
            .setProxyProvider(new Function<Grade, EntityProxy<Grade>>() {
                @Override
                public EntityProxy<Grade> apply(Grade entity) {
                    // This runs only after static initialisation, so $TYPE is already assigned
                    // when the proxy is created.
                    return new EntityProxy<Grade>(entity, $TYPE);
                }
            })
            .addAttribute(CATEGORY_ID)
            .addAttribute(SEMESTER_TYPE)
            .addAttribute(SEMESTER_PROPOSITION_TYPE)
            .addAttribute(LESSON_ID)
            .addAttribute(ADDED_BY_ID)
            .addAttribute(COMMENT_IDS)
            .addAttribute(SEMESTER)
            .addAttribute(DATE)
            .addAttribute(ADD_DATE)
            .addAttribute(SUBJECT_ID)
            .addAttribute(FINAL_TYPE)
            .addAttribute(GRADE)
            .addAttribute(FINAL_PROPOSITION_TYPE)
            .addAttribute(ID)
            .addAttribute(STUDENT_ID)
            .build();
    /**
     * The builder that collects one row's values; the anonymous property classes above reach it
     * through their GradeType argument.
     */
    protected ImmutableGrade.Builder builder;

    /**
     * Private, so only the builder factory in $TYPE creates instances, each starting with a fresh
     * ImmutableGrade builder.
     */
    private GradeType() {
        builder = ImmutableGrade.builder();
    }


}
