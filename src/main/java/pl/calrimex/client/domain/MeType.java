/*
 * Query metadata for Me that flattens the nested account into three columns prefixed with
 * account_, next to classId. Reading a row fills two builders on one MeType holder: the account
 * columns go into accountBuilder and classId goes into builder. The builder function must build
 * the account and attach it before building Me, because the outer build sees only what was set on
 * builder. Entity-side setters and holder-side getters all throw.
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

public class MeType {

    /**
     * The column is account_lastName but the property name is just lastName. The reader reaches
     * through account(), so it relies on account() returning a value.
     */
    public static final QueryAttribute<Me, String> ACCOUNT_LAST_NAME = new AttributeBuilder<Me, String>("account_lastName",
            String.class).setProperty(new Property<Me, String>() {

        @Override()
        public String get(Me obj) {
            return obj.account().lastName();
        }

        @Override()
        public void set(Me obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("lastName").setBuilderProperty(new Property<MeType, String>() {

        @Override()
        public String get(MeType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(MeType obj, String value) {
            // This writes to accountBuilder, not builder. The value reaches Me only when the
            // builder function attaches the built account.
            obj.accountBuilder.lastName(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final QueryAttribute<Me, String> ACCOUNT_FIRST_NAME = new AttributeBuilder<Me, String>("account_firstName",
            String.class).setProperty(new Property<Me, String>() {

        @Override()
        public String get(Me obj) {
            return obj.account().firstName();
        }

        @Override()
        public void set(Me obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("firstName").setBuilderProperty(new Property<MeType, String>() {

        @Override()
        public String get(MeType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(MeType obj, String value) {
            obj.accountBuilder.firstName(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * The login of the nested account is the key for Me, so two rows with the same login identify
     * the same record.
     */
    public static final QueryAttribute<Me, String> ACCOUNT_LOGIN = new AttributeBuilder<Me, String>("account_login",
            String.class).setProperty(new Property<Me, String>() {

        @Override()
        public String get(Me obj) {
            return obj.account().login();
        }

        @Override()
        public void set(Me obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("login").setBuilderProperty(new Property<MeType, String>() {

        @Override()
        public String get(MeType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(MeType obj, String value) {
            obj.accountBuilder.login(value);
        }
    }).setKey(true).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    public static final QueryAttribute<Me, String> CLASS_ID = new AttributeBuilder<Me, String>("classId", String.class).setProperty(new Property<Me, String>() {

        @Override()
        public String get(Me obj) {
            return obj.classId();
        }

        @Override()
        public void set(Me obj, String value) {
            throw new UnsupportedOperationException();
        }
    }).setPropertyName("classId").setBuilderProperty(new Property<MeType, String>() {

        @Override()
        public String get(MeType obj) {
            throw new UnsupportedOperationException();
        }

        @Override()
        public void set(MeType obj, String value) {
            // classId is the only column set directly on the outer builder.
            obj.builder.classId(value);
        }
    }).setGenerated(false).setLazy(false).setNullable(true).setUnique(false).build();

    /**
     * Immutable and stateless, so each loaded row gets a new MeType from the factory and the two
     * builders are never shared between rows.
     */
    public static final Type<Me> $TYPE = new TypeBuilder<Me>(Me.class, "Me").setBaseType(Me.class).setCacheable(true).setImmutable(true).setReadOnly(
            false).setStateless(true).setView(false).setBuilderFactory(new Supplier<MeType>() {

                @Override()
                public MeType get() {
                    return new MeType();
                }
            }).setBuilderFunction(new Function<MeType, Me>() {

                @Override()
                public Me apply(MeType obj) {
                    // This must run before the outer build. Skipping it would leave the account
                    // unset on builder even after its three columns were read.
                    obj.builder.account(obj.accountBuilder.build());

                    return obj.builder.build();
                }
            }).setProxyProvider(new Function<Me, EntityProxy<Me>>() {

                @Override()
                public EntityProxy<Me> apply(Me obj) {
                    return new EntityProxy<Me>(obj, $TYPE);
                }
            }).addAttribute(ACCOUNT_LOGIN).addAttribute(ACCOUNT_LAST_NAME).addAttribute(ACCOUNT_FIRST_NAME).addAttribute(CLASS_ID).build();

    protected ImmutableMe.Builder builder = ImmutableMe.builder();

    /**
     * Declared as ImmutableCalrimexAccount.Builder but obtained through CalrimexAccount.builder(),
     * which must return that builder type.
     */
    protected ImmutableCalrimexAccount.Builder accountBuilder = CalrimexAccount.builder();

    private MeType() {}
}
