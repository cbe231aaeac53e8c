/*
 * Holds an immutable pair of lists, one labelled fromDb and one fromServer, as the concrete value
 * behind UpdateHelper.ListTuple. Instances come from of(), copyOf() or the nested Builder, and the
 * with* methods return altered copies instead of changing the current one. Every path stores Guava
 * ImmutableLists, so neither field is ever null or changed after construction, and equals and
 * hashCode depend on list contents alone.
 */
package pl.calrimex.client.data;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Immutable implementation of {@link UpdateHelper.ListTuple}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableListTuple.builder()}.
 * Use the static factory method to create immutable instances:
 * {@code ImmutableListTuple.of()}.
 */
@SuppressWarnings({"all"})
final class ImmutableListTuple<T> implements UpdateHelper.ListTuple<T> {
  // Both lists are final and immutable, so the accessors hand them out directly and no caller can
  // alter a tuple through them.
  private final ImmutableList<T> fromDb;
  private final ImmutableList<T> fromServer;

  private ImmutableListTuple(
      Iterable<? extends T> fromDb,
      Iterable<? extends T> fromServer) {
    // Any Iterable, such as a mutable List, is turned into an ImmutableList here, so later changes
    // to the caller's collection do not show through; a null iterable or a null element makes
    // ImmutableList.copyOf throw NullPointerException.
    this.fromDb = ImmutableList.copyOf(fromDb);
    this.fromServer = ImmutableList.copyOf(fromServer);
  }

  private ImmutableListTuple(
      ImmutableListTuple<T> original,
      ImmutableList<T> fromDb,
      ImmutableList<T> fromServer) {
    // This constructor takes lists that are already immutable and stores them as they are, which
    // is how the with* methods and Builder.build avoid copying a second time.
    this.fromDb = fromDb;
    this.fromServer = fromServer;
  }

  /**
   * @return The value of the {@code fromDb} attribute
   */
  @Override
  public ImmutableList<T> fromDb() {
    return fromDb;
  }

  /**
   * @return The value of the {@code fromServer} attribute
   */
  @Override
  public ImmutableList<T> fromServer() {
    return fromServer;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateHelper.ListTuple#fromDb() fromDb} attribute.
   * @param value A new value for fromDb
   * @return A modified copy of the {@code this} object
   */
  @SafeVarargs
  public final ImmutableListTuple<T> withFromDb(T... value) {
    // A fresh list is built from the array, so changing the array afterwards does not affect the
    // result; fromServer is carried over unchanged.
    ImmutableList<T> newValue = ImmutableList.copyOf(value);
    return new ImmutableListTuple<>(this, newValue, this.fromServer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateHelper.ListTuple#fromDb() fromDb} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromDb
   * @return A modified copy of {@code this} object
   */
  public final ImmutableListTuple<T> withFromDb(Iterable<? extends T> value) {
    // Passing the exact list returned by fromDb() hits this reference check and gives back the
    // same instance; an equal but distinct list still produces a new object.
    if (this.fromDb == value) return this;
    ImmutableList<T> newValue = ImmutableList.copyOf(value);
    return new ImmutableListTuple<>(this, newValue, this.fromServer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateHelper.ListTuple#fromServer() fromServer} attribute.
   * @param value A new value for fromServer
   * @return A modified copy of the {@code this} object
   */
  @SafeVarargs
  public final ImmutableListTuple<T> withFromServer(T... value) {
    // Mirrors the fromDb variant: fromDb is kept and only fromServer is replaced.
    ImmutableList<T> newValue = ImmutableList.copyOf(value);
    return new ImmutableListTuple<>(this, this.fromDb, newValue);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UpdateHelper.ListTuple#fromServer() fromServer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for fromServer
   * @return A modified copy of {@code this} object
   */
  public final ImmutableListTuple<T> withFromServer(Iterable<? extends T> value) {
    // Same reference shortcut as withFromDb, applied to the fromServer list.
    if (this.fromServer == value) return this;
    ImmutableList<T> newValue = ImmutableList.copyOf(value);
    return new ImmutableListTuple<>(this, this.fromDb, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableListTuple} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    // Only another ImmutableListTuple can compare equal, so a different UpdateHelper.ListTuple
    // implementation holding the same lists returns false.
    return another instanceof ImmutableListTuple<?>
        && equalTo((ImmutableListTuple<?>) another);
  }

  private boolean equalTo(ImmutableListTuple<?> another) {
    // List equality is ordered, so the same elements in a different order make two tuples unequal.
    return fromDb.equals(another.fromDb)
        && fromServer.equals(another.fromServer);
  }

  /**
   * Computes a hash code from attributes: {@code fromDb}, {@code fromServer}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Each step computes h = h * 33 + next hash, since h + (h << 5) equals 33h, with int overflow
    // wrapping silently; for two empty lists, whose List hashCode is 1, h goes 5381, then 177574,
    // then 5859943.
    int h = 5381;
    h += (h << 5) + fromDb.hashCode();
    h += (h << 5) + fromServer.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code ListTuple} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The label is "ListTuple" rather than the class name, giving output such as
    // ListTuple{fromDb=[a], fromServer=[]}; omitNullValues drops nothing because neither field can
    // be null.
    return MoreObjects.toStringHelper("ListTuple")
        .omitNullValues()
        .add("fromDb", fromDb)
        .add("fromServer", fromServer)
        .toString();
  }

  /**
   * Construct a new immutable {@code ListTuple} instance.
   * @param <T> generic parameter T
   * @param fromDb The value for the {@code fromDb} attribute
   * @param fromServer The value for the {@code fromServer} attribute
   * @return An immutable ListTuple instance
   */
  public static <T> ImmutableListTuple<T> of(List<T> fromDb, List<T> fromServer) {
    // The cast makes the call resolve to the Iterable overload; without it this method would call
    // itself until a StackOverflowError.
    return of(fromDb, (Iterable<? extends T>) fromServer);
  }

  /**
   * Construct a new immutable {@code ListTuple} instance.
   * @param <T> generic parameter T
   * @param fromDb The value for the {@code fromDb} attribute
   * @param fromServer The value for the {@code fromServer} attribute
   * @return An immutable ListTuple instance
   */
  public static <T> ImmutableListTuple<T> of(Iterable<? extends T> fromDb, Iterable<? extends T> fromServer) {
    return new ImmutableListTuple<>(fromDb, fromServer);
  }

  /**
   * Creates an immutable copy of a {@link UpdateHelper.ListTuple} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param <T> generic parameter T
   * @param instance The instance to copy
   * @return A copied immutable ListTuple instance
   */
  public static <T> ImmutableListTuple<T> copyOf(UpdateHelper.ListTuple<T> instance) {
    // An existing ImmutableListTuple is returned without copying because it cannot change; any
    // other implementation is read through its accessors into a Builder, which collects both lists
    // afresh.
    if (instance instanceof ImmutableListTuple<?>) {
      return (ImmutableListTuple<T>) instance;
    }
    return ImmutableListTuple.<T>builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableListTuple ImmutableListTuple}.
   * <pre>
   * ImmutableListTuple.&lt;T&gt;builder()
   *    .addFromDb|addAllFromDb(T) // {@link UpdateHelper.ListTuple#fromDb() fromDb} elements
   *    .addFromServer|addAllFromServer(T) // {@link UpdateHelper.ListTuple#fromServer() fromServer} elements
   *    .build();
   * </pre>
   * @param <T> generic parameter T
   * @return A new ImmutableListTuple builder
   */
  public static <T> ImmutableListTuple.Builder<T> builder() {
    // Each call gives an independent builder with both lists empty.
    return new ImmutableListTuple.Builder<>();
  }

  /**
   * Builds instances of type {@link ImmutableListTuple ImmutableListTuple}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  static final class Builder<T> {
    /**
     * Elements collect in Guava list builders in insertion order and are only frozen into
     * ImmutableLists when build() runs.
     */
    private ImmutableList.Builder<T> fromDb = ImmutableList.builder();
    private ImmutableList.Builder<T> fromServer = ImmutableList.builder();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code ListTuple} instance.
     * Collection elements will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> from(UpdateHelper.ListTuple<T> instance) {
      // A null instance fails here with a NullPointerException whose message is "instance";
      // otherwise its lists are appended after anything already in this builder rather than
      // replacing it.
      Preconditions.checkNotNull(instance, "instance");
      addAllFromDb(instance.fromDb());
      addAllFromServer(instance.fromServer());
      return this;
    }

    /**
     * Adds one element to {@link UpdateHelper.ListTuple#fromDb() fromDb} list.
     * @param element A fromDb element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> addFromDb(T element) {
      // Guava list builders reject null elements, so a null here throws NullPointerException
      // immediately.
      fromDb.add(element);
      return this;
    }

    /**
     * Adds elements to {@link UpdateHelper.ListTuple#fromDb() fromDb} list.
     * @param elements An array of fromDb elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    public final Builder<T> addFromDb(T... elements) {
      fromDb.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link UpdateHelper.ListTuple#fromDb() fromDb} list.
     * @param elements An iterable of fromDb elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> fromDb(Iterable<? extends T> elements) {
      // Swapping in a new list builder discards every element added earlier, which is what
      // separates this setter from addAllFromDb.
      this.fromDb = ImmutableList.builder();
      return addAllFromDb(elements);
    }

    /**
     * Adds elements to {@link UpdateHelper.ListTuple#fromDb() fromDb} list.
     * @param elements An iterable of fromDb elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> addAllFromDb(Iterable<? extends T> elements) {
      this.fromDb.addAll(elements);
      return this;
    }

    /**
     * Adds one element to {@link UpdateHelper.ListTuple#fromServer() fromServer} list.
     * @param element A fromServer element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> addFromServer(T element) {
      fromServer.add(element);
      return this;
    }

    /**
     * Adds elements to {@link UpdateHelper.ListTuple#fromServer() fromServer} list.
     * @param elements An array of fromServer elements
     * @return {@code this} builder for use in a chained invocation
     */
    @SafeVarargs
    public final Builder<T> addFromServer(T... elements) {
      fromServer.add(elements);
      return this;
    }


    /**
     * Sets or replaces all elements for {@link UpdateHelper.ListTuple#fromServer() fromServer} list.
     * @param elements An iterable of fromServer elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> fromServer(Iterable<? extends T> elements) {
      // Same reset as fromDb(Iterable), applied to the fromServer list.
      this.fromServer = ImmutableList.builder();
      return addAllFromServer(elements);
    }

    /**
     * Adds elements to {@link UpdateHelper.ListTuple#fromServer() fromServer} list.
     * @param elements An iterable of fromServer elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder<T> addAllFromServer(Iterable<? extends T> elements) {
      this.fromServer.addAll(elements);
      return this;
    }

    /**
     * Builds a new {@link ImmutableListTuple ImmutableListTuple}.
     * @return An immutable instance of ListTuple
     */
    public ImmutableListTuple<T> build() {
      // Freezes the two collected lists and passes them to the constructor that stores immutable
      // lists without copying; an untouched builder yields two empty lists.
      return new ImmutableListTuple<>(null, fromDb.build(), fromServer.build());
    }
  }
}
