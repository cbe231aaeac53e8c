/*
 * Scope annotation, retained at runtime, that marks bindings kept once per MainActivityComponent
 * instance.
 */
package pl.calrimex.client;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainActivityScope {
}
