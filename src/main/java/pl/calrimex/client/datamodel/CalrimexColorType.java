/*
 * Describes CalrimexColor to requery. Each attribute reads its value from an entity through that
 * entity's accessor. To load a row, requery creates a fresh CalrimexColorType through the builder
 * factory, pushes each column value into its ImmutableCalrimexColor builder through the builder
 * properties, and then calls the builder function to get the entity. Nothing can be set on an
 * existing CalrimexColor; every write goes through the builder.
 */
package pl.calrimex.client.datamodel;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class CalrimexColorType {
    /**
     * Key attribute, read through id(). The entity-side set throws UnsupportedOperationException
     * because a CalrimexColor cannot change once it is built.
     */
    public static final QueryAttribute<CalrimexColor, String> ID = new AttributeBuilder<>("id", String.class)
            .setProperty(new Property<CalrimexColor, String>() {
                @Override
                public String get(CalrimexColor object) {
                    return object.id();
                }

                @Override
                public void set(CalrimexColor object, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("id")
            .setBuilderProperty(new Property<CalrimexColorType, String>() {
                @Override
                public String get(CalrimexColorType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(CalrimexColorType object, String value) {
                    object.builder.id(value);
                }
            }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Non-key attribute for name, read through name() and loaded into the builder in the same way
     * as ID.
     */
    public static final QueryAttribute<CalrimexColor, String> NAME = new AttributeBuilder<>("name", String.class)
            .setProperty(new Property<CalrimexColor, String>() {
                @Override
                public String get(CalrimexColor object) {
                    return object.name();
                }

                @Override
                public void set(CalrimexColor object, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("name")
            .setBuilderProperty(new Property<CalrimexColorType, String>() {
                @Override
                public String get(CalrimexColorType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(CalrimexColorType object, String value) {
                    object.builder.name(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Holds the colour string without the leading '#', which CalrimexColor.colorInt() adds when it
     * converts the value.
     */
    public static final QueryAttribute<CalrimexColor, String> RAW_COLOR = new AttributeBuilder<>("rawColor", String.class)
            .setProperty(new Property<CalrimexColor, String>() {
                @Override
                public String get(CalrimexColor object) {
                    return object.rawColor();
                }

                @Override
                public void set(CalrimexColor object, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("rawColor")
            .setBuilderProperty(new Property<CalrimexColorType, String>() {
                @Override
                public String get(CalrimexColorType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(CalrimexColorType object, String value) {
                    object.builder.rawColor(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();


    /**
     * Must stay below ID, NAME and RAW_COLOR: static fields initialise in source order, so moving
     * it above them would pass null attributes to addAttribute.
     */
    public static final Type<CalrimexColor> $TYPE = new TypeBuilder<>(CalrimexColor.class, "CalrimexColor")
            .setBaseType(CalrimexColor.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false).setBuilderFactory(new Supplier<CalrimexColorType>() {
                @Override
                public CalrimexColorType get() {
                    return new CalrimexColorType();
                }
            }).setBuilderFunction(new Function<CalrimexColorType, CalrimexColor>() {
                @Override
                public CalrimexColor apply(CalrimexColorType object) {
                    return object.builder.build();
                }
            }).setProxyProvider(new Function<CalrimexColor, EntityProxy<CalrimexColor>>() {
                @Override
                public EntityProxy<CalrimexColor> apply(CalrimexColor object) {
                    // $TYPE is read inside apply, only when a proxy is requested, so by then it
                    // has already been initialised.
                    return new EntityProxy<>(object, CalrimexColorType.$TYPE);
                }
            })
            .addAttribute(ID)
            .addAttribute(RAW_COLOR)
            .addAttribute(NAME)
            .build();
    /**
     * Each CalrimexColorType owns one builder, so every loaded row fills its own builder and rows
     * never share state.
     */
    protected ImmutableCalrimexColor.Builder builder = ImmutableCalrimexColor.builder();

    /**
     * Private, so instances come only from the builder factory in $TYPE.
     */
    private CalrimexColorType() {
    }
}
