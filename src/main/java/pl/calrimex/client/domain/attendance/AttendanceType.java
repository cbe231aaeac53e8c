/*
 * Requery metadata for the immutable Attendance entity: each static QueryAttribute reads its value
 * through an Attendance accessor, and writes it only through an ImmutableAttendance.Builder.
 * Requery rebuilds an entity in a set order. The builder factory in $TYPE creates a fresh
 * AttendanceType, each attribute's builder property copies one column value into that instance's
 * builder, and the builder function then calls build(). Because Attendance can't change, every
 * entity-side setter throws, and every builder-side getter throws because a builder is only ever
 * written to.
 */
package pl.calrimex.client.domain.attendance;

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
 * Each instance is a short-lived holder for one row being rebuilt, and is discarded once its
 * builder has produced an Attendance.
 */
public class AttendanceType {
     /**
      * The only attribute marked as the key, so requery identifies and caches Attendance rows by
      * this value. It is not generated, so the id must already be set on the entity before it is
      * stored.
      */
     public static final QueryAttribute<Attendance, String> ID = 
                new AttributeBuilder<Attendance, String>("id", String.class)
                    .setProperty(new Property<Attendance, String>() {
    
                    // Reads straight from the immutable entity. The get/set pair on the entity
                    // side is what requery uses when it persists or queries an existing object.
                    public String get(Attendance entity) {
                        return entity.id();
                    }

                    // Attendance has no setters, so requery must never write into an entity
                    // directly; any such attempt fails here instead of being silently ignored.
                    public void set(Attendance entity, String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<AttendanceType, String>() {
                    
                    // The builder holds values that have not yet been built, so there is nothing
                    // to read back; only set is meaningful on this side.
                    public String get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, String value) {
                        // Writes into the builder owned by the AttendanceType that the builder
                        // factory created, so values from one row never reach another row's
                        // builder.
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
      * A class literal can't carry a type argument, so the raw Optional.class is cast to satisfy
      * the Optional<String> generic of the builder.
      */
     public static final QueryAttribute<Attendance, Optional<String>> LESSON_ID = 
                new AttributeBuilder<Attendance, Optional<String>>("lessonId", (Class) Optional.class)
                    .setProperty(new Property<Attendance, Optional<String>>() {
    
                    public Optional<String> get(Attendance entity) {
                        return entity.lessonId();
                    }

                    public void set(Attendance entity, Optional<String> value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("lessonId")
                    .setBuilderProperty(new Property<AttendanceType, Optional<String>>() {
                    
                    public Optional<String> get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, Optional<String> value) {
                        entity.builder.lessonId(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     public static final QueryAttribute<Attendance, Optional<String>> ADDED_BY_ID = 
                new AttributeBuilder<Attendance, Optional<String>>("addedById", (Class) Optional.class)
                    .setProperty(new Property<Attendance, Optional<String>>() {
    
                    public Optional<String> get(Attendance entity) {
                        return entity.addedById();
                    }

                    public void set(Attendance entity, Optional<String> value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("addedById")
                    .setBuilderProperty(new Property<AttendanceType, Optional<String>>() {
                    
                    public Optional<String> get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, Optional<String> value) {
                        entity.builder.addedById(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     public static final QueryAttribute<Attendance, String> CATEGORY_ID = 
                new AttributeBuilder<Attendance, String>("categoryId", String.class)
                    .setProperty(new Property<Attendance, String>() {
    
                    public String get(Attendance entity) {
                        return entity.categoryId();
                    }

                    public void set(Attendance entity, String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("categoryId")
                    .setBuilderProperty(new Property<AttendanceType, String>() {
                    
                    public String get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, String value) {
                        entity.builder.categoryId(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     /**
      * The column name includes its own double quotes, so SQL sees a quoted identifier, while the
      * property name stays plain date for the entity and builder accessors.
      */
     public static final QueryAttribute<Attendance, LocalDate> DATE = 
                new AttributeBuilder<Attendance, LocalDate>("\"date\"", LocalDate.class)
                    .setProperty(new Property<Attendance, LocalDate>() {
    
                    public LocalDate get(Attendance entity) {
                        return entity.date();
                    }

                    public void set(Attendance entity, LocalDate value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("date")
                    .setBuilderProperty(new Property<AttendanceType, LocalDate>() {
                    
                    public LocalDate get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, LocalDate value) {
                        entity.builder.date(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     public static final QueryAttribute<Attendance, LocalDateTime> ADD_DATE = 
                new AttributeBuilder<Attendance, LocalDateTime>("addDate", LocalDateTime.class)
                    .setProperty(new Property<Attendance, LocalDateTime>() {
    
                    public LocalDateTime get(Attendance entity) {
                        return entity.addDate();
                    }

                    public void set(Attendance entity, LocalDateTime value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("addDate")
                    .setBuilderProperty(new Property<AttendanceType, LocalDateTime>() {
                    
                    public LocalDateTime get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, LocalDateTime value) {
                        entity.builder.addDate(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     /**
      * Integer.TYPE declares a primitive int column, and IntProperty lets requery read and write
      * it without boxing. Both the boxed and primitive paths below must agree with each other.
      */
     public static final QueryAttribute<Attendance, Integer> LESSON_NUMBER = 
                new AttributeBuilder<Attendance, Integer>("lessonNumber", Integer.TYPE)
                    .setProperty(new IntProperty<Attendance>() {
    
                    public Integer get(Attendance entity) {
                        return entity.lessonNumber();
                    }

                    public void set(Attendance entity, Integer value) {
                        throw new UnsupportedOperationException();
                    }
    
                    // Primitive read used instead of get when requery handles the value as an int,
                    // for example when it binds a lessonNumber of 3 without first creating an
                    // Integer.
                    public int getInt(Attendance entity) {
                        return entity.lessonNumber();
                    }

                    public void setInt(Attendance entity, int value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("lessonNumber")
                    .setBuilderProperty(new IntProperty<AttendanceType>() {
                    
                    public Integer get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    // The boxed setter unboxes into the same builder method as setInt, so a null
                    // value here would throw a NullPointerException during unboxing.
                    public void set(AttendanceType entity, Integer value) {
                        entity.builder.lessonNumber(value);
                    }
    
                    public int getInt(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    // Same builder call as the boxed setter above, so rows loaded through either
                    // path produce the same lessonNumber.
                    public void setInt(AttendanceType entity, int value) {
                        entity.builder.lessonNumber(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
     /**
      * Follows the same primitive-int pattern as LESSON_NUMBER; a maintainer adding another int
      * column should copy both the boxed and primitive methods on both sides.
      */
     public static final QueryAttribute<Attendance, Integer> SEMESTER = 
                new AttributeBuilder<Attendance, Integer>("semester", Integer.TYPE)
                    .setProperty(new IntProperty<Attendance>() {
    
                    public Integer get(Attendance entity) {
                        return entity.semester();
                    }

                    public void set(Attendance entity, Integer value) {
                        throw new UnsupportedOperationException();
                    }
    
                    public int getInt(Attendance entity) {
                        return entity.semester();
                    }

                    public void setInt(Attendance entity, int value) {
                        throw new UnsupportedOperationException();
                    }
                })
                    .setPropertyName("semester")
                    .setBuilderProperty(new IntProperty<AttendanceType>() {
                    
                    public Integer get(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void set(AttendanceType entity, Integer value) {
                        entity.builder.semester(value);
                    }
    
                    public int getInt(AttendanceType entity) {
                        throw new UnsupportedOperationException();
                    }

                    public void setInt(AttendanceType entity, int value) {
                        entity.builder.semester(value);
                    }
                })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();
        
         /**
          * Immutable together with a builder factory and builder function tells requery to
          * construct entities through AttendanceType, not by setting fields. Stateless means no
          * change-tracking state is kept per entity.
          */
         public static final Type<Attendance> $TYPE =
            new TypeBuilder<Attendance>(Attendance.class, "Attendance")
                .setBaseType(Attendance.class)
                    .setCacheable(true)
                    .setImmutable(true)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                .setBuilderFactory(new Supplier<AttendanceType>() {
                    // Called once per row being materialised; the private constructor means this
                    // is the only way an AttendanceType is created.
                    public AttendanceType get() {
                        return new AttendanceType();
                    }
                })
                .setBuilderFunction(new Function<AttendanceType, Attendance>() {
                    // Runs after every attribute's builder property has been set. If an attribute
                    // the builder requires was never filled in, build() fails at this point.
                    public Attendance apply(AttendanceType value) {
                        return value.builder.build();
                    }
                })
                .setProxyProvider(new Function<Attendance, EntityProxy<Attendance>>() {
                    // Refers to $TYPE from inside its own initializer. This works because apply
                    // only runs after the static field has been assigned, not while the
                    // TypeBuilder chain is still being evaluated.
                    public EntityProxy<Attendance> apply(Attendance entity) {
                        return new EntityProxy<Attendance>(entity, $TYPE);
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

      /**
       * A fresh builder for each instance; it is protected so the anonymous builder properties can
       * reach it through the entity parameter they receive.
       */
      protected ImmutableAttendance.Builder builder = ImmutableAttendance.builder();

      /**
       * Instances are created only by the builder factory in $TYPE.
       */
      private AttendanceType() {
      }
    
  }
