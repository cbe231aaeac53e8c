/*
 * Describes Me to requery by flattening its nested account into three columns whose attribute
 * names carry an account_ prefix. On reads, each property goes through account(). On loads, the
 * column values go into accountBuilder rather than the Me builder, and the builder function
 * assembles the account before building Me. The key is the account login.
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

public class MeType {
        /**
         * Key attribute. The column name has the account_ prefix, while the property name is the
         * bare login; both get and set go through the account.
         */
        public static final QueryAttribute<Me, String> ACCOUNT_LOGIN = new AttributeBuilder<>("account_login", String.class)
                .setProperty(new Property<Me, String>() {
                    @Override
                    public String get(Me object) {
                        return object.account().login();
                    }

                    @Override
                    public void set(Me object, String value) {
                        throw new UnsupportedOperationException();
                    }
                })
                .setPropertyName("login")
                .setBuilderProperty(new Property<MeType, String>() {
                    @Override
                    public String get(MeType object) {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void set(MeType object, String value) {
                        // Writes into accountBuilder, not builder, because login belongs to the
                        // nested account.
                        object.accountBuilder.login(value);
                    }
                }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Read from account().firstName(), and on load written into accountBuilder like the login.
     */
    public static final QueryAttribute<Me, String> ACCOUNT_FIRST_NAME = new AttributeBuilder<>("account_firstName", String.class)
            .setProperty(new Property<Me, String>() {
                @Override
                public String get(Me object) {
                    return object.account().firstName();
                }

                @Override
                public void set(Me object, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("firstName")
            .setBuilderProperty(new Property<MeType, String>() {
                @Override
                public String get(MeType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(MeType object, String value) {
                    object.accountBuilder.firstName(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Read from account().lastName(), and on load written into accountBuilder in the same way.
     */
    public static final QueryAttribute<Me, String> ACCOUNT_LAST_NAME = new AttributeBuilder<>("account_lastName", String.class)
            .setProperty(new Property<Me, String>() {
                @Override
                public String get(Me object) {
                    return object.account().lastName();
                }

                @Override
                public void set(Me object, String value) {
                    throw new UnsupportedOperationException();
                }
            })
            .setPropertyName("lastName")
            .setBuilderProperty(new Property<MeType, String>() {
                @Override
                public String get(MeType object) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void set(MeType object, String value) {
                    object.accountBuilder.lastName(value);
                }
            }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();


    /**
     * Declared after the three attributes, because static initialisers run in source order and
     * addAttribute would otherwise receive null.
     */
    public static final Type<Me> $TYPE = new TypeBuilder<>(Me.class, "Me")
            .setBaseType(Me.class)
            .setCacheable(true)
            .setImmutable(true)
            .setReadOnly(false)
            .setStateless(true)
            .setView(false).setBuilderFactory(new Supplier<MeType>() {
                @Override
                public MeType get() {
                    return new MeType();
                }
            }).setBuilderFunction(new Function<MeType, Me>() {
                @Override
                public Me apply(MeType object) {
                    // The account must be built and placed into the Me builder before Me itself is
                    // built, or Me would be built without the column values held in
                    // accountBuilder.
                    object.builder.account(object.accountBuilder.build());
                    return object.builder.build();
                }
            }).setProxyProvider(new Function<Me, EntityProxy<Me>>() {
                @Override
                public EntityProxy<Me> apply(Me object) {
                    return new EntityProxy<>(object, MeType.$TYPE);
                }

            })
            .addAttribute(ACCOUNT_LOGIN)
            .addAttribute(ACCOUNT_LAST_NAME)
            .addAttribute(ACCOUNT_FIRST_NAME)
            .build();
    /**
     * Each MeType pairs one Me builder with one account builder, so the values of a single row
     * stay together.
     */
    protected ImmutableMe.Builder builder = ImmutableMe.builder();
    /**
     * Created through CalrimexAccount.builder(); only the builder function reads it, when it builds
     * the account for Me.
     */
    protected ImmutableCalrimexAccount.Builder accountBuilder = CalrimexAccount.builder();

    /**
     * Private, so only the builder factory in $TYPE creates instances.
     */
    private MeType() {
    }
}
