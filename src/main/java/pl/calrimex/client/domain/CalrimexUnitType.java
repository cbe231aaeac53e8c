/*
 * Requery metadata for the immutable CalrimexUnit: an id key attribute, a lessonRanges attribute
 * converted by LessonRangesConverter, and the entity Type. A row is read into a CalrimexUnitType
 * holder whose ImmutableCalrimexUnit builder collects each value and is then built. Stored entities
 * are read through their getters, and the entity setters throw because instances cannot change.
 */
package pl.calrimex.client.domain;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

import pl.calrimex.client.data.db.LessonRangesConverter;

public class CalrimexUnitType {
	/**
	 * One builder per holder, so each row is assembled separately.
	 */
	protected ImmutableCalrimexUnit.Builder builder = ImmutableCalrimexUnit.builder();

    private CalrimexUnitType() {
    }

    /**
     * Attribute for <tt>id</tt> property of {@link CalrimexUnit}.
     */
    public static final QueryAttribute<CalrimexUnit, String> ID =
            new AttributeBuilder<CalrimexUnit, String>("id", String.class)
                    .setProperty(new Property<CalrimexUnit, String>() {
                        // setKey(true) below makes id the primary key; this getter supplies it
                        // when a unit is stored.
                        @Override
                        public String get(CalrimexUnit entity) {
                            return entity.id();
                        }

                        @Override
                        public void set(CalrimexUnit entity, String value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("id")
                    .setBuilderProperty(new Property<CalrimexUnitType, String>() {
                        @Override
                        public String get(CalrimexUnitType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexUnitType entity, String value) {
                            entity.builder.id(value);
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /**
     * Attribute for <tt>lessonRanges</tt> property of {@link CalrimexUnit}.
     */
    public static final QueryAttribute<CalrimexUnit, List<LessonRange>> LESSON_RANGES =
            new AttributeBuilder<CalrimexUnit, List<LessonRange>>("lessonRanges", (Class<List<LessonRange>>)(Class) List.class)
                    .setProperty(new Property<CalrimexUnit, List<LessonRange>>() {
                        // A class literal cannot carry a type argument, so the attribute type is
                        // List.class cast through the raw Class to Class<List<LessonRange>>; the
                        // cast is unchecked and has no effect at run time.
                        @Override
                        public List<LessonRange> get(CalrimexUnit entity) {
                            return entity.lessonRanges();
                        }

                        @Override
                        public void set(CalrimexUnit entity, List<LessonRange> value) {
                            throw new UnsupportedOperationException();
                        }
                    })
                    .setPropertyName("lessonRanges")
                    .setBuilderProperty(new Property<CalrimexUnitType, List<LessonRange>>() {
                        @Override
                        public List<LessonRange> get(CalrimexUnitType entity) {
                            throw new UnsupportedOperationException();
                        }

                        @Override
                        public void set(CalrimexUnitType entity, List<LessonRange> value) {
                            // With setConverter below, requery stores the list through
                            // LessonRangesConverter rather than as a plain column type; this
                            // setter hands the resulting list to the builder.
                            entity.builder.lessonRanges(value) ;
                        }
                    })
                    .setGenerated(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setConverter(new LessonRangesConverter()).build();

    /**
     * {@code Type} of {@link CalrimexUnit}.
     */
    public static final Type<CalrimexUnit> $TYPE =
            new TypeBuilder<>(CalrimexUnit.class, "CalrimexUnit")
                    .setBaseType(CalrimexUnit.class)
                    .setCacheable(true)
                    .setImmutable(true)
                    .setReadOnly(false)
                    .setStateless(true)
                    .setView(false)
                    .setBuilderFactory(new Supplier<CalrimexUnitType>() {
                        // $TYPE follows the attribute constants because static fields initialize
                        // in source order; if it came first, addAttribute would receive null. Each
                        // call gives a fresh holder for one row.
                        @Override
                        public CalrimexUnitType get() {
                            return new CalrimexUnitType();
                        }
                    })
                    .setBuilderFunction(new Function<CalrimexUnitType, CalrimexUnit>() {
                        @Override
                        public CalrimexUnit apply(CalrimexUnitType value) {
                            // Builds the immutable CalrimexUnit after the builder property setters
                            // have filled the holder's builder.
                            return value.builder.build();
                        }
                    })
                    .setProxyProvider(new Function<CalrimexUnit, EntityProxy<CalrimexUnit>>() {
                        @Override
                        public EntityProxy<CalrimexUnit> apply(CalrimexUnit entity) {
                            // $TYPE is read only when a proxy is requested, after class
                            // initialization, so it is not null here.
                            return new EntityProxy<>(entity, $TYPE);
                        }
                    })
                    .addAttribute(LESSON_RANGES)
                    .addAttribute(ID).build();
}
