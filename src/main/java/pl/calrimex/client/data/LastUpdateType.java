/*
 * Describes LastUpdate to requery: each attribute pairs a reader on the entity with a writer into
 * an ImmutableLastUpdate.Builder. When loading a row, requery gets a fresh LastUpdateType from the
 * builder factory, pushes each column value through the builder properties, then the builder
 * function builds the immutable entity, so every value must be set before that last step.
 */
package pl.calrimex.client.data;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.LocalDate;

public class LastUpdateType {
    private LastUpdateType() {
    }

    /**
     * Each LastUpdateType owns its own builder, so values set while loading one row never carry
     * over into another.
     */
    protected ImmutableLastUpdate.Builder builder = ImmutableLastUpdate.builder();
    /**
     * NAME is the key; entities are read through name() but never written, because set throws
     * UnsupportedOperationException and the type is marked immutable.
     */
    public static final QueryAttribute<LastUpdate,String> NAME =
        new AttributeBuilder<LastUpdate,String>("name", String.class)
            .setProperty(new Property<LastUpdate, String>() {
                    
                    @Override
                    public String get(LastUpdate entity) {
                        return entity.name();
                    }
                    
                    @Override
                    public void set(LastUpdate entity, String value) {
                        throw new UnsupportedOperationException();
                    }
                })
            .setPropertyName("name")
            .setBuilderProperty(new Property<LastUpdateType, String>() {
                @Override
                public String get(LastUpdateType entity) {
                    // Builder-side values are only written during loading and never read back, so
                    // get throws.
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LastUpdateType entity, String value) {
                    entity.builder.name(value);
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    public static final QueryAttribute<LastUpdate,LocalDate> DATE =
        new AttributeBuilder<LastUpdate,LocalDate>("\"date\"", LocalDate.class)
            .setProperty(new Property<LastUpdate, LocalDate>() {
                    
                    @Override
                    public LocalDate get(LastUpdate entity) {
                        return entity.date();
                    }
                    
                    @Override
                    public void set(LastUpdate entity, LocalDate value) {
                        throw new UnsupportedOperationException();
                    }
                })
            .setPropertyName("date")
            .setBuilderProperty(new Property<LastUpdateType, LocalDate>() {
                @Override
                public LocalDate get(LastUpdateType entity) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(LastUpdateType entity, LocalDate value) {
                    entity.builder.date(value);
                }
            })
            .setGenerated(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    /**
     * DATE and NAME are declared above this field because static fields initialise in textual
     * order; placed below, addAttribute would receive null.
     */
    public static final Type<LastUpdate> $TYPE = new TypeBuilder<LastUpdate>(LastUpdate.class, "LastUpdate")
        .setBaseType(LastUpdate.class)
        .setCacheable(true)
        .setImmutable(true)
        .setReadOnly(false)
        .setStateless(true)
        .setView(false)
        .setBuilderFactory(new Supplier<LastUpdateType>() {
                    @Override
                    public LastUpdateType get() {
                        return new LastUpdateType();
                    }
                })
        .setBuilderFunction(new Function<LastUpdateType, LastUpdate>() {
                    @Override
                    public LastUpdate apply(LastUpdateType value) {
                        // Builds the entity from whatever the attribute setters stored in this
                        // instance's builder.
                        return value.builder.build();
                    }
                })
        .setProxyProvider(new Function<LastUpdate, EntityProxy<LastUpdate>>() {
                    @Override
                    public EntityProxy<LastUpdate> apply(LastUpdate entity) {
                        // Referring to $TYPE here works because this runs only when a proxy is
                        // requested, after the static field has been assigned.
                        return new EntityProxy<LastUpdate>(entity, $TYPE);
                    }
                })
        .addAttribute(DATE)
        .addAttribute(NAME)
        .build();
}
